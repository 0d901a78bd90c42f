/*
 * Animation listener that, when an animation ends, starts PatientListSearchActivity_ for a result
 * only while the host's guideHelper is in EntryMode.IN.
 */
package com.app.ui.main;

import android.content.Intent;

import com.app.ui.chat.PatientListSearchActivity_;
import com.bm.ui.util.EntryMode;
import com.bm.ui.util.NoOpListener;
import com.nineoldandroids.animation.Animator;

class PatientSearchListener extends NoOpListener {
    final ContactListFragment host;

    PatientSearchListener(ContactListFragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator event) {
        super.onAnimationEnd(event);
        // In any other state the animation end does nothing beyond the base class call.
        if (host.guideHelper.getState() == EntryMode.IN) {
            Intent   novyi = new Intent(host.activity, PatientListSearchActivity_.class);
            // 256 is the request code the result comes back with, and the two resource ids set the
            // transition shown.
            host.activity.startActivityForResult(novyi, 256);
            host.activity.overridePendingTransition(0x7f04001d, 0x7f04001f);
        }
    }
}
