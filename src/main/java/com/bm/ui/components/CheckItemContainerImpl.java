/*
 * Concrete container view that inflates its own layout and binds its fields. Each constructor
 * registers the instance with its own notifier. onFinishInflate inflates the layout once and fires
 * that notifier, which calls onViewChanged; onViewChanged looks up the three child views and then
 * runs initViews. The build methods create views in code and start this sequence themselves.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckItemContainerImpl extends CheckItemContainer implements HasViews, OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public CheckItemContainerImpl(Context context) {
        super(context);
        registerNotifier();
    }

    public CheckItemContainerImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    private void registerNotifier() {
        // The instance's notifier is swapped in for a moment so that the static register call
        // attaches this view to it. Restoring the previous notifier afterwards leaves any
        // surrounding registration as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CheckItemContainer build(Context context) {
        CheckItemContainerImpl view = new CheckItemContainerImpl(context);
        // A view created in code never receives onFinishInflate from an inflater, so build calls
        // it to inflate the layout and bind the fields.
        view.onFinishInflate();
        return view;
    }

    public static CheckItemContainer build(Context context, AttributeSet attrs) {
        CheckItemContainerImpl view = new CheckItemContainerImpl(context, attrs);
        view.onFinishInflate();
        return view;
    }

    /**
     * Inflates the layout on the first call only.
     */
    @Override
    public void onFinishInflate() {
        // The flag makes every later call skip inflation, so the layout's children are never added
        // twice.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.c_base_checkitem_container, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before initViews runs, so initViews can use them.
        innerContainer = (ViewGroup) hasViews.findViewById(R.id.check_inner_container);
        container = (ViewGroup) hasViews.findViewById(R.id.check_container);
        border = hasViews.findViewById(R.id.row_border);
        initViews();
    }
}
