/*
 * Shows a list in the reghospitalarea layout. onCreate is timed and logged, the layout is set
 * after the parent onCreate, and setting it binds a list, header, footer and progress bar before
 * calling initView. The join point for the log lines is prepared once in the class initializer and
 * combined per call with this activity and its bundle. List appends, progress, errors and resource
 * messages are posted to a main-looper handler, while loadData is queued on BackgroundExecutor.
 * Package-private super methods expose each parent implementation to code in this package.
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

public final class SelectAreaActivity_
        extends SelectAreaActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Static signature part, created in the static block before any instance exists.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;
    /**
     * Receives this activity as listener during callOnCreate and is notified after every
     * setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Posts land on the main looper, which is where the view work queued below runs.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private static void initJoinPoints () {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("SelectAreaActivity_.java", SelectAreaActivity_.class);
        onCreateJoinPoint =aspectFactory.makeSJP("method-execution",aspectFactory.makeMethodSig("1", "onCreate","com.bm.ui.register.SelectAreaActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
    }

    static {
        initJoinPoints();
    }


    @Override
    public void onCreate (Bundle savedInstanceState) {
        // traceOnCreate gets this join point both as JoinPoint and as ProceedingJoinPoint; its
        // null result is ignored.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        traceOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    private static final Object traceOnCreate(SelectAreaActivity_ selectAreaActivity_, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect,org.aspectj.lang.ProceedingJoinPoint thisJoinPoint) {
        String methodName = thisJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is read before depth rises, so this call's two log lines match and anything
        // traced inside it is indented one more level.
        String target2 = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = (1 + CreateTrackAspect.depth);
        Date before = new Date();
        // before and after enclose only callOnCreate, so timestamps 500 and 530 report 30
        // milliseconds.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", target2, methodName, DateUtils2.formatMillis(before)), 6);
        callOnCreate(selectAreaActivity_,savedInstanceState,thisJoinPoint);
        Date after = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", target2, methodName, DateUtils2.formatMillis(after), Long.valueOf(after.getTime() - before.getTime())), 6);
        // Brings depth back to its value on entry.
        CreateTrackAspect.depth = (-1 + CreateTrackAspect.depth);
        return null;
    }


    private static final void callOnCreate(SelectAreaActivity_ selectAreaActivity_, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Holds the prior notifier so it can be restored once the parent onCreate returns.
        OnViewChangedNotifier localNotifier = OnViewChangedNotifier.replaceNotifier(selectAreaActivity_.onViewChangedNotifier_);
        // Has to happen while this instance's notifier is current, since the static registration
        // adds to the current one.
        selectAreaActivity_.registerListener(savedInstanceState);
        selectAreaActivity_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(localNotifier);
        // The fields stay unbound until this call, so the parent onCreate cannot use them.
        selectAreaActivity_.setContentView(R.layout.reghospitalarea);
    }

    private void registerListener(Bundle savedInstanceState) {
            OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super lets lookups see the new content; every variant rebinds the four
        // fields and reruns initView.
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
     * Returns a new builder per call, bound to the context here or to the fragment in
     * fromFragment.
     */
    public static SelectAreaIntentBuilder fromContext(Context context) {
        return new SelectAreaIntentBuilder(context);
    }

    public static SelectAreaIntentBuilder fromFragment(Fragment fragment) {
        return new SelectAreaIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (SdkVersionHelper.getSdkInt()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // On SDK 0 to 4 only, a non-repeated back press calls onBackPressed, then falls
                // into default, so super.onKeyDown still runs and gives the result.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; initView is called only after all
        // four fields are set.
        footerLayout = ((LinearLayout) hasViews.findViewById(R.id.footerContainer));
        listView = ((ListView) hasViews.findViewById(R.id.list));
        headerLayout = ((LinearLayout) hasViews.findViewById(R.id.headerContainer));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.bar));
        initView();
    }

    @Override
    public void appendItems(ListView listView, List<HasNameAndId> items) {
        // The list and items are captured in the runnable and used later on the main thread; the
        // call itself returns at once.
        handler_.post(new SelectAreaShowListTask(this,listView,items));
    }

    @Override
    public void showProgress(boolean isShow) {
        // The flag is captured the same way and applied on a later main-thread pass.
        handler_.post(new SelectAreaBoolRunnable(this,isShow));
    }

    @Override
    public void showError(String message) {
        handler_.post(new SelectAreaTextRunnable(this,message));
    }


    @Override
    public void showMessageResOnUi(int res) {
        handler_.post(new SelectAreaIntRunnable(this,res));
    }


    @Override
    public void loadData() {
        // Queued on BackgroundExecutor, so loadData returns without waiting for the load.
        BackgroundExecutor.execute(new SelectAreaBackgroundTask(this,"",0,""));
    }


    /**
     * Package-private so classes in this package can run the parent loadData that the override
     * above replaces; the other super methods follow the same rule.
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
     * Private bridge for the static callOnCreate, since calling onCreate on the instance would
     * land in the traced override again.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
