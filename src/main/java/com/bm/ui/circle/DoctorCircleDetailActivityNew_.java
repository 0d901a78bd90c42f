/*
 * Extends DoctorCircleDetailActivity2, reading the doctor model and a type from the intent,
 * creating the presenter, and binding the list, refresh layout, empty view and back button when a
 * content view is set. initialize runs before the parent's onCreate while this activity's notifier
 * is current. Each setContentView overload notifies, calling onViewChanged, which binds views and
 * then calls setupViews and initViews in that order. showEmptyView and hideEmptyView post
 * runnables to a main-looper Handler that reach the parent methods through the call-super bridges.
 */
package com.bm.ui.circle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.app.R;
import com.bm.presentation.model.IDoctorInfoModel;
import com.bm.presentation.doctorcircle.ContextDoctorCircleDetailPresenter;
import com.bm.ui.components.CircleRefreshLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorCircleDetailActivityNew_ extends DoctorCircleDetailActivity2
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keys match the literals read in loadArguments; a builder or caller must use "data" for the
     * parcelable model and "type" for an int.
     */
    public static final String EXTRA_DATA3 = "data";
    public static final String EXTRA_TYPE2 = "type";

    public static DoctorCircleDetailNewIntentBuilder intentBuilder(Context context)
    {
        return new DoctorCircleDetailNewIntentBuilder(context);
    }

    public static DoctorCircleDetailNewIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment)
    {
        return new DoctorCircleDetailNewIntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Runs before super.onCreate, so presenter, doctorInfo and type are already set when the
        // parent's onCreate uses them.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void initialize(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = ContextDoctorCircleDetailPresenter.create(this);
        loadArguments();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
        {
            switch(keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0)
                    {
                        onBackPressed();
                    }
                    break;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews hasViews)
    {
        // Each view is cast without a null check; a missing id leaves that field null.
        refreshLayout = (CircleRefreshLayout) hasViews.findViewById(R.id.swipe_container);
        emptyView = hasViews.findViewById(R.id.rl_empty);
        listView = (ListView) hasViews.findViewById(R.id.lv_doctor_circle);
        View _view_back_button = hasViews.findViewById(R.id.back_button);
        // The layout may lack back_button. The listener is attached only when the view is found.
        if (_view_back_button != null)
        {
            _view_back_button.setOnClickListener(new DoctorCircleClickListener(this));
        }
        // setupViews is called before initViews, and both run after all four lookups.
        setupViews();
        initViews();
    }

    private void loadArguments()
    {
        // With no extras, or with either key absent, the matching field keeps its earlier value; a
        // replaced intent only overwrites the keys it contains.
        android.os.Bundle extras_ = getIntent().getExtras();
        if (extras_!= null)
        {
            if (extras_.containsKey("data"))
            {
                doctorInfo = ((IDoctorInfoModel) extras_.getParcelable("data"));
            }
            if (extras_.containsKey("type"))
            {
                type = extras_.getInt("type");
            }
        }
    }

    @Override
    public void setIntent(android.content.Intent newIntent)
    {
        // Reloads the arguments so doctorInfo and type follow the new intent.
        super.setIntent(newIntent);
        loadArguments();
    }

    @Override
    public void hideEmptyView()
    {
        // Posting queues the inherited call on the main thread rather than running it inline.
        RefreshRunnable r = new RefreshRunnable(this);
        handler.post(r);
    }

    @Override
    public void showEmptyView()
    {
        ReloadRunnable r = new ReloadRunnable(this);
        handler.post(r);
    }

    void callSuperHideEmptyView()
    {
        super.hideEmptyView();
    }

    void callSuperShowEmptyView()
    {
        super.showEmptyView();
    }
}
