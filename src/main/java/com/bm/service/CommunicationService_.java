/*
 * Service subclass that installs a CommunicationBean as bean before the base onCreate starts it;
 * createInstance returns an intent builder for this service.
 */
package com.bm.service;

import android.content.Context;

public final class CommunicationService_ extends CommunicationServiceBase {


    public static CommunicationServiceIntentBuilder createInstance(Context context) {
        return new CommunicationServiceIntentBuilder(context);
    }

    private void checkAutoLogin() {
        bean = CommunicationBean.createInstance(this);
    }

    @Override
    public void onCreate() {
        checkAutoLogin();
        super.onCreate();
    }

}
