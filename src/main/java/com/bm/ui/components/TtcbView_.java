/*
 * Inflates a single layout into a TitleContentView and binds its title and content text views into
 * inherited fields. init_ registers this object on a private notifier and fetches the layout
 * inflater service. onFinishInflate inflates once and fires the notifier, and onViewChanged
 * performs the lookups. The create factories call onFinishInflate themselves, since views built in
 * code don't receive it from the framework.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tornenix.yixin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TtcbView_ extends TitleContentView implements HasViews, OnViewChangedListener {

	/**
	 * Checked and set before inflating, so repeated onFinishInflate calls never add the layout
	 * twice.
	 */
	private boolean isTextView;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public TtcbView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public TtcbView_(Context context) {
		super(context);
		init_();
	}

	public static TitleContentView create(Context context, AttributeSet attrs) {
		TtcbView_ instance_ = new TtcbView_(context, attrs);
		instance_.onFinishInflate();
		return instance_;
	}

	public static TitleContentView create(Context context) {
		TtcbView_ instance_ = new TtcbView_(context);
		instance_.onFinishInflate();
		return instance_;
	}

	@Override
	public void onFinishInflate() {
		if (!isTextView) {
			isTextView = true;
			inflate(getContext(), 2130903095, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// No further setup runs after binding; an id missing from the inflated layout leaves its
		// field null.
		titleView = (TextView) hasViews.findViewById(R.id.textView_yimenka_title);
		contentView = (TextView) hasViews.findViewById(R.id.content_button);
	}

}
