/*
 * Forwards every click on the view it is attached to straight to the activity's handleClick,
 * passing the clicked view along.
 */
package com.app.ui.setting;

import android.view.View;

class PublishClickListener implements View.OnClickListener {
    final ExpertServicePublishActivity_ activity;

    PublishClickListener(ExpertServicePublishActivity_ activity_) {
        this.activity = activity_;
    }
    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
