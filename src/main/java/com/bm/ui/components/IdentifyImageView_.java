/*
 * A StatusItemView subclass that fills itself from a layout the first time onFinishInflate runs,
 * then binds four inherited view fields by id. Each constructor registers the view with its own
 * OnViewChangedNotifier. Inflation notifies that notifier, which calls onViewChanged to do the
 * lookups. The static build methods construct a view and call onFinishInflate themselves, because
 * a view created in code is not finished by an inflater.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornenix.yixin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IdentifyImageView_ extends StatusItemView implements HasViews, OnViewChangedListener {
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public IdentifyImageView_(Context context) {
        super(context);
        init_();
    }

    public IdentifyImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public IdentifyImageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static StatusItemView build(Context context, AttributeSet attrs) {
        IdentifyImageView_ view = new IdentifyImageView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static StatusItemView build(Context context) {
        IdentifyImageView_ view = new IdentifyImageView_(context);
        view.onFinishInflate();
        return view;
    }

    public static StatusItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        IdentifyImageView_ view = new IdentifyImageView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the layout inflate and the notifier fire at most once, even if
        // onFinishInflate is called again.
        if (!this.initialized) {
            this.initialized = true;
            inflate(getContext(), 2130903120, this);
            this.notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Briefly makes this view's notifier the current one so the static registration attaches
        // to it. The previous notifier is then restored so other views being set up are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.sourceImage = (ImageView) hasViews.findViewById(R.id.source_image);
        this.statusText = (TextView) hasViews.findViewById(R.id.tv_status_text);
        this.stateImage = (ImageView) hasViews.findViewById(R.id.state_image);
        this.normalImage = (ImageView) hasViews.findViewById(R.id.default_image);
    }
}
