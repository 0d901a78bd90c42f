/*
 * AndroidAnnotations-style subclass that completes TextCheckItemView: on the first onFinishInflate
 * it inflates item_original_view into itself, then its notifier calls onViewChanged, which finds
 * the name and value text views and runs onViewsReady. The constructor registers the view with its
 * own notifier, and the newInstance factories call onFinishInflate directly for views built in
 * code.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tornenix.yixin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextCheckItemViewImpl extends TextCheckItemView implements
		HasViews, OnViewChangedListener {

	private boolean inflated = false;

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public TextCheckItemViewImpl(Context context) {
		super(context);
		initAnnotations();
	}

	public TextCheckItemViewImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnnotations();
	}

	private void initAnnotations() {
		// The global notifier is swapped out only for the registration, then restored, so the
		// listener lands on this instance's notifier without disturbing others.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// The flag guards against a second call adding the layout again and re-running the view
		// lookup.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.item_original_view, this);
			viewChangedNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	public static TextCheckItemView newInstance(Context context) {
		TextCheckItemViewImpl view = new TextCheckItemViewImpl(context);
		view.onFinishInflate();
		return view;
	}

	public static TextCheckItemView newInstanceWithAttributes(Context context,
			AttributeSet attrs) {
		TextCheckItemViewImpl view = new TextCheckItemViewImpl(context, attrs);
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		valueText = (TextView) hasViews.findViewById(R.id.value_input);
		nameText = (TextView) hasViews.findViewById(R.id.name_text);

		onViewsReady();
	}

}
