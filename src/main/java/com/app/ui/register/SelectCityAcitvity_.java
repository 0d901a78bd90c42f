/*
 * onCreate runs through traceOnCreate, which logs indented lines before and after callOnCreate.
 * callOnCreate sets up view binding in a fixed order: install this instance's notifier, register
 * the activity, run the parent onCreate, restore the old notifier, then set the reghospitalarea
 * layout. The layout call notifies the activity, whose onViewChanged binds header, list, footer
 * and progress bar and then calls initView. List, progress, error and resource-message calls are
 * posted to a main-looper handler, and loadData is queued on BackgroundExecutor. Each super method
 * lets code in this package call the parent version that an override shadows.
 */
package com.app.ui.register;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.bm.common.Debugger;
import com.bm.data.entity.HasNameAndId;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds view binding, main-thread posting and background loading on top of SelectCityAcitvity, and
 * logs the duration of onCreate.
 */
public final class SelectCityAcitvity_
    extends SelectCityAcitvity
    implements HasViews, OnViewChangedListener
{

    /**
     * Created once in the static block; every onCreate builds a fresh join point from it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint= null;
    /**
     * Instance notifier that reaches onViewChanged once callOnCreate has registered this activity
     * on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler; posting from a background thread still runs the work on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("SelectCityAcitvity_.java", SelectCityAcitvity_.class);
        onCreateJoinPoint = aspectFactory.makeSJP("method-execution",aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.register.SelectCityAcitvity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    static{
        initJoinPoints();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The join point is passed both as JoinPoint and cast to ProceedingJoinPoint;
        // traceOnCreate's null result is dropped.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        traceOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }


    private static final Object traceOnCreate(SelectCityAcitvity_ selectCityAcitvity_, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect,org.aspectj.lang.ProceedingJoinPoint thisJoinPoint) {
        // Declaring type name from the signature, printed in both log lines.
        String methodName = thisJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is taken before depth is raised, so both lines of this call share it while
        // nested traced calls go one level deeper.
        String target2 = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = (1 + CreateTrackAspect.depth);
        // Elapsed time is after minus before in milliseconds, so timestamps 3000 and 3120 log 120.
        Date before = new Date();
        Debugger.print("CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", target2, methodName, DateUtils2.formatMillis(before)),
                6);
        callOnCreate(selectCityAcitvity_,savedInstanceState,thisJoinPoint);
        Date after = new Date();
        Debugger.print("CreateTrackAspect",
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒", target2, methodName, DateUtils2.formatMillis(after), Long.valueOf(after.getTime() - before.getTime())),
                6);
        // Restores depth to its entry value so later calls at this level line up.
        CreateTrackAspect.depth = (-1 + CreateTrackAspect.depth);
        return null;
    }


    private static final void callOnCreate(SelectCityAcitvity_ selectCityAcitvity_, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The notifier that was current before the swap, restored once the parent onCreate is
        // done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(selectCityAcitvity_.onViewChangedNotifier_);
        // Must come between the swap and the restore, because the static registration attaches to
        // whichever notifier is current.
        selectCityAcitvity_.registerListener(savedInstanceState);
        selectCityAcitvity_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The four view fields are unbound until this line triggers the notification.
        selectCityAcitvity_.setContentView(R.layout.reghospitalarea);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after super lets the lookups find the new content; every variant rebinds the
        // fields and reruns initView.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }


    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A new builder per call, tied to the context; fromFragment ties one to the fragment.
     */
    public static SelectCityIntentBuilder fromContext(Context context) {
        return new SelectCityIntentBuilder(context);
    }


    public static SelectCityIntentBuilder fromFragment(Fragment fragment) {
        return new SelectCityIntentBuilder(fragment);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (SdkVersionHelper.getSdkInt()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Only for SDK 0 to 4 does a non-repeated back press call onBackPressed; control
                // then falls into default, so super.onKeyDown always runs and decides the result.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null, and a mismatched view type throws
        // ClassCastException; initView runs after all four assignments.
        headerLayout = ((LinearLayout) hasViews.findViewById(R.id.headerContainer));
        listView = ((ListView) hasViews.findViewById(R.id.list));
        footerLayout = ((LinearLayout) hasViews.findViewById(R.id.footerContainer));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.bar));
        initView();
    }

    @Override
    public void showProgress(boolean isShow) {
        // Returns at once; the flag is captured in the runnable and applied on the main thread.
        handler_.post(new SelectCityBooleanRunnable(this,isShow));
    }

    @Override
    public void showError(String message) {
        handler_.post(new SelectCityStringRunnable(this,message));
    }

    @Override
    public void appendItems(ListView adapter, List<HasNameAndId> listOfItems) {
        // The list view and items are captured at call time and handed to the main thread later.
        handler_.post(new SelectCityShowListTask(this,adapter,listOfItems));
    }

    @Override
    public void showMessageResOnUi(int res) {
        handler_.post(new SelectCityIntRunnable(this,res));
    }

    @Override
    public void loadData() {
        // Queued on BackgroundExecutor, so loadData does not block its caller.
        BackgroundExecutor.execute(new SelectCityTask(this,"",0,""));
    }

    /**
     * Package-private path to the parent loadData, which the override above replaces; the other
     * super methods serve the same role for their overrides.
     */
    void superLoadData() {
        super.loadData();
    }

    void superShowMessageResOnUi(int res) {
        super.showMessageResOnUi(res);
    }

    void superShowError(String message) {
        super.showError(message);
    }

    void superShowProgress(boolean isShow) {
        super.showProgress(isShow);
    }

    void superAppendItems(ListView listView, List<HasNameAndId> items) {
        super.appendItems(listView, items);
    }

    /**
     * Private bridge for the static callOnCreate; invoking onCreate on the instance would re-enter
     * the traced override.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
