/*
 * A TextView that, on each setText with non-empty text, copies the text into a
 * SpannableStringBuilder and passes it to EmojiUtils.addEmojis together with the size, alignment,
 * limit and system-default flag held in its fields. The constructors read those fields from styled
 * attributes and then set the current text again so it picks them up.
 */
package com.bm.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bm.ui.util.emoji.EmojiUtils;
import com.tornenix.yixin.R;

public class EmojiableTextView extends TextView {

	private int emojiSize;
	private int emojiAlignment = 0;
	private int emojiLimit = -1;
	private int defaultTextSize;
	private boolean useSystemDefault = false;

	public EmojiableTextView(Context context) {
		super(context);
		initAttributes(null);
	}

	public EmojiableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs);
	}

	public EmojiableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs);
	}
	
	/**
	 * defaultTextSize is captured once here, and later text-size changes do not refresh it. The
	 * TextView constructor can run the setText override before these fields hold their read
	 * values, so the closing setText(getText()) rebuilds the spans.
	 */
	private void initAttributes(AttributeSet attrs) {
		defaultTextSize = (int) getTextSize();
		if (attrs == null) {
			emojiSize = (int) getTextSize();
			
		} else {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
			emojiSize = (int) a.getDimension(0, getTextSize());
			emojiAlignment = a.getInteger(1, 0);
			emojiLimit = a.getInteger(2, -1);
			useSystemDefault = a.getBoolean(3, false);
			a.recycle();
		}
		setText(getText());
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		if (!TextUtils.isEmpty(text)) {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			EmojiUtils.addEmojis(getContext(), builder, emojiSize, defaultTextSize, emojiAlignment, emojiLimit, useSystemDefault);
			text = builder;
		}
		super.setText(text, type);
	}
	
	public void setEmojiconSize(int pixels) {
		emojiSize = pixels;
		super.setText(getText());
	}

	/**
	 * Affects only later setText calls; the current text keeps its spans until it is set again.
	 */
	public void setUseSystemDefault(boolean useSystemDefault) {
		this.useSystemDefault = useSystemDefault;
	}
}
