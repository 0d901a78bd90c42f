/*
 * Opens the detail page for the interview item stored in the clicked view's tag, through the
 * owning fragment.
 */
package com.app.ui.study;

import android.view.View;

import com.bm.data.entity.Interview;

class InterviewItemClickListener
    implements android.view.View.OnClickListener
{

    final InterviewListFragment owner;

    InterviewItemClickListener(InterviewListFragment interviewlistfragment)
    {
        owner = interviewlistfragment;
    }

    public void onClick(View view)
    {
        // The tag must hold an InterviewItem, or the cast throws; a null tag reaches
        // openItemDetail, which then does nothing.
        Interview.InterviewItem interviewitem = (Interview.InterviewItem)view.getTag();
        owner.openItemDetail(interviewitem);
    }
}
