/*
 * Spannable factory that logs each creation and runs the source through the owner's linkifyUrls
 * before building the Spannable, so the new spannable text carries what that method adds.
 */
package com.bm.ui.components;

import android.text.Spannable;

import com.bm.common.Debugger;

class UrlSpannableFactory extends Spannable.Factory {

    final UrlClickableTextView owner;

    UrlSpannableFactory(UrlClickableTextView urlClickableTextView) {
        super();
        this.owner = urlClickableTextView;
    }

    @Override
    public Spannable newSpannable(CharSequence source) {
        Debugger.verbose("new Spannable------------------------------");
        source = this.owner.linkifyUrls(source);
        return super.newSpannable(source);
    }
}
