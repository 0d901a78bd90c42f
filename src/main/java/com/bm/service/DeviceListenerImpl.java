package com.bm.service;

import com.hisun.phone.core.voice.DeviceListener;

/**
 * The VoIP device events of CommunicationService, added to CallServiceHelper while it runs.
 */
class DeviceListenerImpl implements DeviceListener {
    final CommunicationService service;

    DeviceListenerImpl(CommunicationService service) {
        this.service = service;
    }
}
