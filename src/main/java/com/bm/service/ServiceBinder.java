/*
 * Binder that keeps a reference to the CommunicationService it was created for.
 */
package com.bm.service;

import android.os.Binder;

public class ServiceBinder extends Binder {

    final CommunicationService service;

    public ServiceBinder(CommunicationService service) {
        this.service = service;
    }
}
