package com.bm.presentation.adapter;

import android.widget.TextView;

/**
 * Per-row cache of title, amount and status views, tied to its adapter.
 */
class ViewTag {
	public TextView title;
	public TextView amount;
	public TextView status;
    final InterviewAdapter adapter;

    ViewTag(InterviewAdapter adapter) {
        this.adapter = adapter;
    }
}
