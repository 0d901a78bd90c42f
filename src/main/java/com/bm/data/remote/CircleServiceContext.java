/*
 * Builds a CircleService from an Android Context instead of annotation injection, assigning all
 * three converter fields from Context-based factories. setContext replaces the Context and
 * rebuilds the three converters together, so they always share one Context.
 */
package com.bm.data.remote;

import android.content.Context;

import com.bm.data.mapper.CommentConverterBean;
import com.bm.data.mapper.DoctorCircleConverterBean;
import com.bm.data.mapper.WeiboUserConverterBean;

public final class CircleServiceContext extends CircleService {

    private Context context;

    private CircleServiceContext(Context context) {
        // The field is set before initRepositories because each factory call reads it.
        this.context = context;
        initRepositories();
    }

    public static CircleServiceContext create(Context context) {
        return new CircleServiceContext(context);
    }

    private void initRepositories() {
        circleRepo = DoctorCircleConverterBean.create(context);
        commentRepo = CommentConverterBean.create(context);
        attentionRepo = WeiboUserConverterBean.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initRepositories();
    }
}
