/*
 * Holds the three text views of one InterviewAdapter row, along with the adapter that created it.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

class ViewTag {
    public TextView title;
    public TextView amount;
    public TextView status;
    final InterviewAdapter adapter;

    ViewTag(InterviewAdapter adapter) {
        this.adapter = adapter;
    }
}
