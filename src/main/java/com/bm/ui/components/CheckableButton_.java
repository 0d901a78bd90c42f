/*
 * An AndroidAnnotations subclass that runs the inherited onViewsReady hook once the view's
 * children are ready. Each constructor registers the instance as a listener on its own notifier.
 * onFinishInflate fires that notifier only the first time it is called. The static build factories
 * create an instance in code and call onFinishInflate themselves, because no inflater will call it
 * for them.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * A class originally from {@link CheckableButton},
 * should make use of {@link CheckableButton}.
 */
public final class CheckableButton_ extends CheckableButton
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against notifying twice when onFinishInflate is reached both from build and from the
     * framework.
     */
    private boolean inflated = false;

    /**
     * One notifier per instance, so the listener registered here is notified only for this view.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public CheckableButton_(Context context) {
        super(context);
        initNotifier();
    }

    public CheckableButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public CheckableButton_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNotifier();
    }

    public static CheckableButton build(Context context) {
        CheckableButton_ instance = new CheckableButton_(context);
        // Views built in code never get onFinishInflate from an inflater, so it is called here to
        // trigger onViewsReady.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            viewChangedNotifier.notifyViewChanged(this);
        }
        // The superclass callback runs on every call; only the notification is limited to once.
        super.onFinishInflate();
    }

    private void initNotifier() {
        // Registration goes to the static current notifier. Swapping this instance's notifier in
        // for the call and then restoring the previous one keeps other views' registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CheckableButton build(Context context, AttributeSet attrs) {
        CheckableButton_ instance = new CheckableButton_(context, attrs);

        instance.onFinishInflate();
        return instance;
    }

    public static CheckableButton build(Context context, AttributeSet attrs, int defStyle) {
        CheckableButton_ instance = new CheckableButton_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        // Delegates to the inherited onViewsReady; through onFinishInflate this happens at most
        // once per instance.
        onViewsReady();
    }
}
