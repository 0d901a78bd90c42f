package com.bm.service;

import com.bm.data.entity.events.UmengUpdateEvent;

/**
 * Runs the inherited showUpdateDialog of the given UpdateService_ with the event captured at
 * construction.
 */
class UpdateEventRunnable implements Runnable {
    final UpdateService_ service;
    final UmengUpdateEvent event;

    UpdateEventRunnable(UpdateService_ updateService_, UmengUpdateEvent umengUpdateEvent) {
        this.service = updateService_;
        this.event = umengUpdateEvent;
    }

    @Override
    public void run() {
        this.service.callSuperShowUpdateDialog(this.event);
    }
}
