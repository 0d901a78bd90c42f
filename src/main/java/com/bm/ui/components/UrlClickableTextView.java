/*
 * Text view that auto-links web URLs and reroutes clicks on them. All constructors chain to the
 * three-argument one, which sets the link colour and the web URL mask so the framework adds
 * URLSpans. onTextChanged then swaps each URLSpan for an underline-free span carrying the listener
 * from setOnLinkClickListener. linkifyUrls builds a separate copy of the given text where each
 * URLSpan is also covered by a click span.
 */
package com.bm.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bm.common.Debugger;

/**
 * 识别url并且根据回调给予不同处理
 */
public class UrlClickableTextView extends TextView {

	private Spannable.Factory spannableFactory;
	private Editable.Factory editableFactory;

	public UrlClickableTextView(Context context) {
		this(context, null);
	}

	public UrlClickableTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UrlClickableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Opaque blue, the same ARGB value linkifyUrls uses.
		this.setLinkTextColor(Color.argb(255, 93, 164, 230));
		this.setAutoLinkMask(Linkify.WEB_URLS);
	}

	private void initFactories() {
		spannableFactory = new UrlSpannableFactory(this);
		editableFactory = new UrlEditableFactory(this);
	}

	private void replaceSpan(SpannableStringBuilder ssb, URLSpan urlSpan) {
		int start = ssb.getSpanStart(urlSpan);
		int end = ssb.getSpanEnd(urlSpan);
		int flags = ssb.getSpanFlags(urlSpan);
		// The new span covers the same range with the same flags; the original URLSpan is not
		// removed, so both remain on the builder.
		ssb.setSpan(new UrlClickSpan(this, urlSpan), start, end, flags);
	}

	final CharSequence linkifyUrls(CharSequence text) {
		// Copying into a new SpannableString and builder leaves the caller's text unchanged, while
		// its spans come along with the copy.
		Spanned content = new SpannableString(text);
		SpannableStringBuilder ssb = new SpannableStringBuilder(content);
		// 获取URLSpan对象
		URLSpan[] urls = ssb.getSpans(0, content.length(), URLSpan.class);
		Debugger.verbose("urls.lenght:" + urls.length);
		for (URLSpan url : urls) {
			Debugger.verbose("URLSpan------------------------------");
			TextPaint tp = new TextPaint();
			tp.setColor(Color.argb(255, 93, 164, 230));
			url.updateDrawState(tp);
			replaceSpan(ssb, url);
		}
		return ssb;

	}

	/**
	 * Read only when spans are replaced in onTextChanged, so a listener set later does not reach
	 * spans already created.
	 */
	UrlClickListener linkClickListener;

	public void setOnLinkClickListener(UrlClickListener listener) {
		linkClickListener = listener;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		System.out.println("onTextChange:" + text.toString() + "/class:" + text.getClass());
		if (text instanceof Spannable) {
			Spannable spannable = (Spannable) text;
			URLSpan spans[] = spannable.getSpans(0, text.length(), URLSpan.class);

			for (URLSpan span : spans) {
				// The range is read before removal because getSpanStart returns -1 once the span
				// is gone.
				int _s = spannable.getSpanStart(span);
				int _e = spannable.getSpanEnd(span);
				spannable.removeSpan(span);

				UrlClickableTextView$URLSpanNoUnderline ns = new UrlClickableTextView$URLSpanNoUnderline(this,
						span.getURL());
				if (linkClickListener != null)
					ns.setClickListener(linkClickListener);

				// Inclusive-inclusive flags let the span grow over text inserted at either end of
				// the link.
				spannable.setSpan(ns, _s, _e, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			super.onTextChanged(text, start, lengthBefore, lengthAfter);
		}

	}

}
