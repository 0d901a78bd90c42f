/*
 * Editable factory that runs each source through the owner's linkifyUrls before building the
 * Editable, so the new editable text carries what that method adds.
 */
package com.bm.ui.components;

import android.text.Editable;

class UrlEditableFactory extends Editable.Factory {

    final UrlClickableTextView owner;

    UrlEditableFactory(UrlClickableTextView urlClickableTextView) {
        super();
        this.owner = urlClickableTextView;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        source = this.owner.linkifyUrls(source);
        return super.newEditable(source);
    }
}
