package com.bm.service;

import android.os.Binder;

public class CommunicationBinder extends Binder {

    /**
     * Fixed at construction, so every client of this binder gets the same service.
     */
    final CommunicationServiceBase service;

    public CommunicationBinder(CommunicationServiceBase service) {
        this.service = service;
    }

    public CommunicationServiceBase getService() {
        // Return this instance of the service so clients can call public methods
        return service;
    }
}
