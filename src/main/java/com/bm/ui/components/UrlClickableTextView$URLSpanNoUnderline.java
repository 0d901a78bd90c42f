/*
 * URL span that draws its link without an underline and passes clicks to an optional listener
 * rather than opening the URL. The listener is set after construction, and until one is set a
 * click only logs.
 */
package com.bm.ui.components;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.bm.common.Debugger;

public class UrlClickableTextView$URLSpanNoUnderline extends URLSpan {
    private UrlClickListener clickListener;
    final UrlClickableTextView owner;

    public UrlClickableTextView$URLSpanNoUnderline(UrlClickableTextView owner, String url) {
        super(url);
        this.owner = owner;
    }

    public UrlClickableTextView$URLSpanNoUnderline(UrlClickableTextView owner, Parcel src) {
        super(src);
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        Debugger.verbose(new StringBuilder("onClick------------------------:").append(this.clickListener).toString());
        // The superclass click is not invoked, so the URL is handled only by the listener.
        if (this.clickListener != null)
            this.clickListener.onUrlClick(widget, getURL());
    }

    public void setClickListener(UrlClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after super so the inherited link colour stays while the underline is cleared.
        ds.setUnderlineText(false);
    }
}
