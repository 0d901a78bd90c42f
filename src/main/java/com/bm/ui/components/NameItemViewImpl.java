/*
 * Concrete NameItemView that inflates item_series into itself and looks up nameText by id. Each
 * constructor registers this instance with its own OnViewChangedNotifier. onFinishInflate inflates
 * once and fires that notifier, which calls onViewChanged to fetch cm_title. The buildView
 * factories construct the view and call onFinishInflate themselves, for views made in code.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NameItemViewImpl extends NameItemView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so a second call, from the framework or from buildView,
     * does not inflate the layout again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public NameItemViewImpl(Context context) {
        super(context);
        registerNotifier();
    }

    public NameItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public static NameItemView buildView(Context context) {
        NameItemViewImpl view = new NameItemViewImpl(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.item_series, this);
            notifier.notifyViewChanged(this);
        }
        // The super call runs on every call, even once initialized.
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // Swaps in this view's notifier so the static register call attaches the listener to it.
        // The previous notifier is then restored, so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static NameItemView buildView(Context context, AttributeSet attrs) {
        NameItemViewImpl view = new NameItemViewImpl(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookup runs after inflation, so nameText is null until then.
        nameText = (TextView) hasViews.findViewById(R.id.cm_title);
    }
}
