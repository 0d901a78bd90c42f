/*
 * Builds a ContentRepository from an Android Context by assigning five inherited converter fields
 * from Context-based factories: conference, conference header, drug, video and guide. setContext
 * replaces the Context and recreates all five together, so the converters never mix Contexts.
 */
package com.bm.data.remote;

import android.content.Context;

import com.bm.data.mapper.ConferenceConverterBean;
import com.bm.data.mapper.ConferenceHeaderConverterBean;
import com.bm.data.mapper.DrugConverterBean;
import com.bm.data.mapper.GuideConverterBean;
import com.bm.data.mapper.VideoMapperFactory;

public final class MainDataServices extends ContentRepository {

    private Context context;

    private MainDataServices(Context context) {
        // The Context is assigned before initServices, which passes it to every factory.
        this.context = context;
        initServices();
    }

    public static MainDataServices create(Context context) {
        return new MainDataServices(context);
    }

    private void initServices() {
        conferenceConverter = ConferenceConverterBean.create(context);
        conferenceHeaderConverter = ConferenceHeaderConverterBean.create(context);
        drugConverter = DrugConverterBean.create(context);
        videoConverter = VideoMapperFactory.create(context);
        guideConverter = GuideConverterBean.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initServices();
    }
}
