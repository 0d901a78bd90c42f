package com.bm.service;

import android.os.Binder;

/**
 * 更新服务Binder类
 */
public class UpdateBinder extends Binder {

    /**
     * Fixed at construction, so every client of this binder gets the same service.
     */
    final UpdateService service;

    public UpdateBinder(UpdateService service) {
        this.service = service;
    }

    public UpdateService getService() {
        // Return this instance of the service so clients can call public methods
        return service;
    }
}
