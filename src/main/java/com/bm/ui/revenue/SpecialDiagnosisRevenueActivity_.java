/*
 * Extends SpecialDiagnosisRevenueActivity to read the consult money extra, bind the amount and
 * money views and three buttons, and post showAmount to the main thread, with onCreate timed and
 * logged. onCreateInternal makes this activity's notifier current, and registerListeners both
 * registers with it and reads the extra before the superclass onCreate runs. Setting the layout
 * afterwards fires onViewChanged, which binds the views, attaches the click listeners and calls
 * initViews. setIntent reads the extra again from the new intent.
 */
package com.bm.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialDiagnosisRevenueActivity_
    extends SpecialDiagnosisRevenueActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The intent extra key read into consultMoney; a caller must put the value under exactly this
     * key for it to be picked up.
     */
    public final static String CONSULT_MONEY_EXTRA = "consult_money";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so showAmount reaches the superclass on the UI thread from any caller.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public SpecialDiagnosisRevenueActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final JoinPoint _joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        _traceOnCreate(this, savedInstanceState, _joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) _joinPoint);
    }

    private static final void onCreateInternal(SpecialDiagnosisRevenueActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        // This activity's notifier is current for registration and the superclass onCreate, so
        // registrations made then attach here; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this_.onViewChangedNotifier_);
        this_.registerListeners(savedInstanceState);
        this_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after registration, so the resulting notification reaches onViewChanged and the
        // views and click listeners are bound.
        this_.setContentView(R.layout.activity_visit_consultation);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read here, before superOnCreate, so consultMoney is already filled when the superclass
        // onCreate runs.
        readConsultMoneyExtra();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super has set the content, so the lookups in onViewChanged can find the
        // views.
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
     * Builds an intent for starting this activity from a Context or a support Fragment.
     */
    public static SpecialDiagnosisRevenueActivityBuilder builderFor(Context context) {
        return new SpecialDiagnosisRevenueActivityBuilder(context);
    }

    public static SpecialDiagnosisRevenueActivityBuilder builderFor(Fragment fragment) {
        return new SpecialDiagnosisRevenueActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Code 4 is KeyEvent.KEYCODE_BACK; below SDK level 5 a non-repeated press calls
        // onBackPressed before normal handling.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static {
        // Builds onCreateStaticPart once at class load, before any onCreate reads it.
        registerJoinPoints();
    }

    // Woven CreateTrackAspect advice: logs when onCreate starts and how long it took.
    private static final Object _traceOnCreate(SpecialDiagnosisRevenueActivity_ this_, Bundle savedInstanceState, JoinPoint thisJoinPoint, CreateTrackAspect _aspectInstance, org.aspectj.lang.ProceedingJoinPoint joinPoint1) {
        String cls = joinPoint1.getSignature().getDeclaringTypeName();
        // The indent uses the depth before it is raised, so nested traced onCreate calls log one
        // level deeper; it is lowered once the body returns.
        String indentStr = CreateTrackAspect.indentOf(_aspectInstance, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indentStr, cls, DateUtils2.formatMillis(start)), 6);
        onCreateInternal(this_, savedInstanceState, joinPoint1);
        Date end = new Date();
        // Elapsed milliseconds are end minus start; 100 ms to 180 ms logs 80.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65f6:%d\u6beb\u79d2", indentStr, cls, DateUtils2.formatMillis(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth--;
        return null;
    }

    private static void registerJoinPoints() {
        org.aspectj.runtime.reflect.Factory fact = new org.aspectj.runtime.reflect.Factory("SpecialDiagnosisRevenueActivity_.java", SpecialDiagnosisRevenueActivity_.class);
        onCreateStaticPart = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onCreate", "com.bm.ui.revenue.SpecialDiagnosisRevenueActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both text fields stay null if the layout has no view with the id.
        amountView = ((TextView) hasViews.findViewById(R.id.int_amount_text));
        moneyView = ((TextView) hasViews.findViewById(R.id.int_money_text));
        View view_ = hasViews.findViewById(R.id.header_back_btn);
        // A listener is attached only when the button exists in the layout; a missing id is
        // skipped rather than failing.
        if (view_!= null) {
            view_.setOnClickListener(new SpecialDiagnosisClickListener(this));
        }
        view_ = hasViews.findViewById(R.id.header_right_btn);
        if (view_!= null) {
            view_.setOnClickListener(new SpecialDiagnosisClickListener2(this));
        }
        view_ = hasViews.findViewById(R.id.diagnosis_btn);
        if (view_!= null) {
            view_.setOnClickListener(new SpecialDiagnosisClickListener3(this));
        }
        // initViews runs after the views are bound and the listeners attached.
        initViews();
    }

    private void readConsultMoneyExtra() {
        // getIntent gives the launching intent, or the replacement once setIntent has run.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // With null extras or no such key, consultMoney keeps its earlier value; a setIntent
            // whose intent carries no extras leaves the first value in place.
            if (extras_.containsKey(CONSULT_MONEY_EXTRA)) {
                consultMoney = ((String) extras_.getString(CONSULT_MONEY_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-read after super.setIntent, so getIntent already returns the new intent.
        readConsultMoneyExtra();
    }

    @Override
    public void showAmount(final String amountString) {
        // The amount string reaches the superclass showAmount on the UI thread via the runnable,
        // after this call returns.
        handler.post(new SpecialDiagnosisStringRunnable(this,amountString));
    }

    // Lets the helper runnable reach the superclass implementation.
    static void invokeSuperShowAmount(SpecialDiagnosisRevenueActivity_ activity, String amountString) {
        activity.superShowAmount(amountString);
    }

    /**
     * Holds the actual super call, which the static invoker cannot make itself.
     */
    private void superShowAmount(String amountString) {
        super.showAmount(amountString);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
