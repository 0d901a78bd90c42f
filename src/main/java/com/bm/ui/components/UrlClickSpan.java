package com.bm.ui.components;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Click span that passes its URLSpan's address to the owner's linkClickListener. The listener is
 * read at click time, so one set after the span was created still receives clicks, and with no
 * listener set nothing happens.
 */
class UrlClickSpan extends ClickableSpan {

    final UrlClickableTextView owner;
    final URLSpan span;

    UrlClickSpan(UrlClickableTextView urlClickableTextView, URLSpan urlSpan) {
        super();
        this.owner = urlClickableTextView;
        this.span = urlSpan;
    }

    @Override
    public void onClick(View widget) {
        if (this.owner.linkClickListener != null) {
            this.owner.linkClickListener.onUrlClick(widget, this.span.getURL());
        }
    }

}
