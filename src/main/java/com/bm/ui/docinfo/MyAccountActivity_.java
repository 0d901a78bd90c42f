/*
 * Extends MyAccountActivity to bind four account views and to log the time its creation takes.
 * onCreate wraps itself in a join point and calls traceOnCreate, which logs before and after
 * running performOnCreate. performOnCreate makes this instance's notifier current, registers the
 * activity on it, runs the superclass onCreate, restores the previous notifier and sets
 * act_my_account. That last call fires the notifier, so onViewChanged binds passwordRow and the
 * three text views and then calls initViews.
 */
package com.bm.ui.docinfo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

public final class MyAccountActivity_

    extends MyAccountActivity

    implements HasViews, OnViewChangedListener

{

    /**
     * Per-activity notifier; it is current only during performOnCreate's registration step and is
     * fired directly by the setContentView overrides.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Must be called while this.notifier is installed, as performOnCreate does, so the listener
     * attaches to this activity's notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflation happens in the superclass call, so the notification that follows finds the
        // views in place.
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

    public static MyAccountIntentBuilder newIntentBuilder(Context _context) {
        return new MyAccountIntentBuilder(_context);
    }

    public static MyAccountIntentBuilder newIntentBuilder(Fragment fragment) {
        return new MyAccountIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a first back press (repeat count 0) calls onBackPressed, and a held key
        // does not repeat it; all keys then go on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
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
        // passwordRow is kept as a plain View while the other three are cast to TextView; an id
        // absent from the layout leaves its field null, and initViews runs after all four are set.
        this.passwordRow = hasViews.findViewById(R.id.passwordRow);
        this.telView = ((TextView) hasViews.findViewById(R.id.telView));
        this.mobileView = ((TextView) hasViews.findViewById(R.id.mobileView));
        this.mailView = ((TextView) hasViews.findViewById(R.id.mailView));
        initViews();
    }
private void superOnCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
}

// Logs the start, end and duration of onCreate, indented by the current nesting depth.
private static final Object traceOnCreate(MyAccountActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
	// The declaring type name from the signature, such as com.bm.ui.docinfo.MyAccountActivity_,
	// labels both log lines.
	String filename=proceedingJoinPoint.getSignature().getDeclaringTypeName();
	// The indent uses depth before the increment, and depth is restored after the body returns, so
	// a creation nested inside another logs one level deeper.
	String indent = CreateTrackAspect.indentOf(aspectOf, aspectOf.depth);
	aspectOf.depth++;
	 Date dateStart=new Date();
	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, filename, DateUtils2.formatMillis(dateStart)), 6);
	 performOnCreate(_this,savedInstanceState, proceedingJoinPoint);
	 Date dateEnd=new Date();
	 
	 // Duration is dateEnd minus dateStart in milliseconds; for instance 7000 and 7010 give 10.
	 Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, filename,DateUtils2.formatMillis(dateEnd),(dateEnd.getTime()-dateStart.getTime())),6);
	 aspectOf.depth--;
	 return null;
	 } 

private static org.aspectj.lang.JoinPoint.StaticPart joinPoint25 = null;

static {
 // Class initialization assigns joinPoint25 before any instance can call onCreate.
 initJoinPoints();
}

private static void initJoinPoints() {
	Factory aspectFactory = new Factory("MyAccountActivity_.java", MyAccountActivity_.class);
	
	joinPoint25=aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.docinfo.MyAccountActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
}

@Override
public void onCreate(Bundle savedInstanceState){
 // onCreate never calls the superclass directly; the call goes through traceOnCreate,
 // performOnCreate and superOnCreate so that it is timed.
 JoinPoint joinPoint = Factory.makeJP(joinPoint25, this, this, savedInstanceState);
 traceOnCreate(this, savedInstanceState, joinPoint,CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
}

private static final void performOnCreate(MyAccountActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint){

	// The previous notifier is put back right after the superclass onCreate; setContentView then
	// notifies this.notifier directly, so binding still happens.
	OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.notifier);
	_this.init_(savedInstanceState);
	_this.superOnCreate(savedInstanceState);
	OnViewChangedNotifier.replaceNotifier(previousNotifier);
	_this.setContentView(R.layout.act_my_account);
}
}
