/*
 * Builds a ChatInputBar whose child views come from a single layout resource inflated into itself,
 * then binds those children into the inherited fields. The constructors run init_, which registers
 * this object as a view-changed listener on its own notifier and fetches the input method service.
 * Inflation waits for onFinishInflate, called by the framework after XML inflation or by the
 * static create factories. The notifier then calls onViewChanged, which looks up the children and
 * runs initViews.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.tornenix.yixin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TalkInputPanel_ extends ChatInputBar implements HasViews, OnViewChangedListener {

	/**
	 * Set on the first onFinishInflate, so the layout is inflated and the notifier fired only once
	 * per instance; later calls go straight to the superclass.
	 */
	private boolean isEmojiShown;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public TalkInputPanel_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public TalkInputPanel_(Context context) {
		super(context);
		init_();
	}

	public static ChatInputBar create(Context context, AttributeSet attrs) {
		TalkInputPanel_ instance_ = new TalkInputPanel_(context, attrs);
		// Called here because a view built in code gets no onFinishInflate from the framework;
		// without it the children would never be inflated or bound.
		instance_.onFinishInflate();
		return instance_;
	}

	public static ChatInputBar create(Context context) {
		TalkInputPanel_ instance_ = new TalkInputPanel_(context);
		instance_.onFinishInflate();
		return instance_;
	}

	@Override
	public void onFinishInflate() {
		if (!isEmojiShown) {
			isEmojiShown = true;
			inflate(getContext(), 2130903090, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// This instance's notifier is current only during registration, so the listener lands on
		// it; restoring the previous one afterwards leaves any enclosing view's notifier
		// untouched.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// These lookups rely on the layout inflated in onFinishInflate, and an id absent from it
		// yields null. initViews runs last so it sees every field filled.
		emojiToggle = (CheckableButton) hasViews.findViewById(R.id.alwaysSoftEmojiButton);
		checkBox = (ResizeableCheckBox) hasViews.findViewById(R.id.chatModeSwitchButton);
		panelView = hasViews.findViewById(R.id.presenceImg);
		inputEdit = (EditText) hasViews.findViewById(R.id.type_msg_edit);
		functionButton = (Button) hasViews.findViewById(R.id.SwitchMicAndimgEdtBtn);
		extraContainer = (RelativeLayout) hasViews.findViewById(R.id.extraContainerLayout);
		sendButton = (Button) hasViews.findViewById(R.id.send_button);

		initViews();
	}

}
