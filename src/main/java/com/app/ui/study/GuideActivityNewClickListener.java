/*
 * Sends clicks on any view it is attached to into the owner's onBackClick, along with the clicked
 * view.
 */
package com.app.ui.study;

import android.view.View;

class GuideActivityNewClickListener
    implements android.view.View.OnClickListener
{

    final GuideActivityNew_ owner;

    GuideActivityNewClickListener(GuideActivityNew_ guideactivitynew_)
    {
        owner = guideactivitynew_;
    }

    public void onClick(View view)
    {
        owner.onBackClick(view);
    }
}
