/*
 * Extends DrugDetailActivityNew with view binding, intent-extra reading, timing logs around
 * onCreate and main-thread posting of the empty-view calls. onCreate builds a join point from the
 * static part set at class load and passes it to trackOnCreate, which logs before and after
 * onCreateWithNotifier and moves the shared CreateTrackAspect.depth up and back down. Before the
 * base onCreate runs, onCreateWithNotifier installs this instance's notifier, registers the
 * activity, creates the presenter and reads drugId and drugName from the extras, then restores the
 * previous notifier. setContentView overloads trigger onViewChanged, which binds the views and
 * calls setupViews and initViews, while setIntent reads the extras again.
 */
package com.app.ui.study;

import com.app.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.paging.ItemPageLoaderBuilder;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DrugDetailActivityNew_ extends DrugDetailActivityNew implements HasViews, OnViewChangedListener {
    /**
     * Extra key for drugId; callers must store a String under it, because it is read with
     * getString.
     */
    public static final String EXTRA_DRUG_ID = "drug_id";
    /**
     * Extra key for drugName, also read with getString, so the value must be a String.
     */
    public static final String EXTRA_DRUG_NAME = "drug_name";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler that the empty-view overrides post to.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by the static initializer and shared by every instance's onCreate.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint54;

    /** Aspect Oriented Programming  */
    private static void initJoinPoints(){
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DrugDetailActivityNew_.java", DrugDetailActivityNew_.class);

        joinPoint54 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.bm.ui.study.DrugDetailActivityNew_", "android.os.Bundle", "savedInstanceState",
                        "", "void"), 43


        ); }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(DrugDetailActivityNew_.joinPoint54, this, this, savedInstanceState);
        trackOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Logs the start of onCreate and how long it took
    private static final Object trackOnCreate(DrugDetailActivityNew_ _this, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, org.aspectj.lang.ProceedingJoinPoint aspectPoint){

        String classMethod = aspectPoint.getSignature().getDeclaringTypeName();

        String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);

        // Raised around the inner call so that any tracked onCreate reached during it sees a depth
        // one higher.
        CreateTrackAspect.depth++;

        Date before = new Date();

        String str = DateUtils2.formatMillis(before);

        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
                indent, classMethod, str), 6);

        onCreateWithNotifier(_this, savedInstanceState, aspectPoint);

        Date next = new Date();

        str = DateUtils2.formatMillis(next);

        // Elapsed time in milliseconds: a before of 2000 and a next of 2075 log 75.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒",
                indent, classMethod, str,
                next.getTime() - before.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static final void onCreateWithNotifier(DrugDetailActivityNew_ _this, Bundle savedInstanceState, JoinPoint jp) {
        // Makes this instance's notifier current, so the registration below goes into it; the
        // previous one is kept for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.notifier);

        _this.registerViewListener(savedInstanceState);

        _this.superOnCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }


    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Presenter and extras are set before the base onCreate, so base code already sees
        // presenter, drugId and drugName.
        presenter = ItemPageLoaderBuilder.create(this);
        bindRefreshMode();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Calls super first, so onViewChanged finds the new content when it looks up its ids.
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static DrugDetailActivityNewIntentBuilder intent(Context context) {
        return new DrugDetailActivityNewIntentBuilder(context);
    }

    public static DrugDetailActivityNewIntentBuilder intent(Fragment fragment) {
        return new DrugDetailActivityNewIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a back press with no repeat calls onBackPressed; the event still goes to
        // super afterwards.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;

                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves that field null when setupViews and initViews run.
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        emptyView = hasViews.findViewById(R.id.tipsView);
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        View view = hasViews.findViewById(R.id.header_back_btn);
        // The back button is optional; when it is absent, no click listener is set.
        if (view != null) {
            view.setOnClickListener(new DrugDetailClickListener(this));
        }
        // Runs only after every field is bound, with setupViews before initViews.
        setupViews();
        initViews();
    }

    // Reads the drug id and name from the intent extras
    private void bindRefreshMode() {
        Bundle intentExtras = getIntent().getExtras();
        // With no extras, or with a key absent, drugId and drugName keep their current values
        // rather than being cleared.
        if (intentExtras != null) {
            if (intentExtras.containsKey(EXTRA_DRUG_ID)) {
                // getString gives null when the stored value is not a String.
                drugId = intentExtras.getString(EXTRA_DRUG_ID);
            }
            if (intentExtras.containsKey(EXTRA_DRUG_NAME)) {
                drugName = intentExtras.getString(EXTRA_DRUG_NAME);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Super runs first so getIntent returns the new intent when the extras are read; keys
        // absent from the new intent leave the old values.
        super.setIntent(newIntent);
        bindRefreshMode();
    }

    @Override
    public void showEmptyView() {
        // Posted so the base showEmptyView runs on the UI thread on a later loop pass.
        handler.post(new DrugDetailUpdateRunnable(this));
    }

    void superShowEmptyView() {
        // Package-private access to the base version, which the override above replaces with a
        // post.
        super.showEmptyView();
    }

    @Override
    public void hideEmptyView() {
        handler.post(new DrugDetailLoadRunnable(this));
    }

    void superHideEmptyView() {
        super.hideEmptyView();
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static {
        // Runs at class load, so joinPoint54 is set before the first onCreate.
        initJoinPoints();
    }

}
