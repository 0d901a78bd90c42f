package com.bm.service;

import android.os.Binder;

public class ContactSyncBinder extends Binder {

    /**
     * Fixed at construction, so every client of this binder gets the same service.
     */
    final ContactSyncService service;

    public ContactSyncBinder(ContactSyncService service) {
        this.service = service;
    }

    public ContactSyncService getService() {
        // Return this instance of the service so clients can call public methods
        return service;
    }
}
