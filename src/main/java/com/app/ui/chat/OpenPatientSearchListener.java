/*
 * Animation listener for PatientListFragment. When an animation ends while the fragment's
 * sharePopup is in the IN state, it opens PatientListSearchActivity for result with request code
 * 256 and a slide-left transition. In any other state, the end of the animation triggers nothing
 * further.
 */
package com.app.ui.chat;

import android.content.Intent;

import com.bm.ui.util.EntryMode;
import com.bm.ui.util.NoOpListener;
import com.nineoldandroids.animation.Animator;

class OpenPatientSearchListener extends NoOpListener {

    final PatientListFragment contactActivity;

    OpenPatientSearchListener(PatientListFragment contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (contactActivity.sharePopup.getState() == EntryMode.IN) {
            Intent intent = new Intent(contactActivity.activity, PatientListSearchActivity_.class);
            contactActivity.activity.startActivityForResult(intent, 256);
            contactActivity.activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }
}
