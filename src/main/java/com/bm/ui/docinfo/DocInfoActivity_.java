/*
 * Extends DocIntroActivity to bind its single description field and to log how long its creation
 * takes. onCreate builds an AspectJ join point and passes it to traceOnCreate, which logs before
 * and after calling performOnCreate. performOnCreate installs this instance's notifier, registers
 * the activity on it, runs the superclass onCreate, restores the previous notifier and only then
 * sets the layout. Each setContentView overload fires the notifier after the superclass call, so
 * onViewChanged binds descrEditText and calls initViews once a layout exists.
 */
package com.bm.ui.docinfo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public final class DocInfoActivity_

    extends DocIntroActivity

    implements HasViews, OnViewChangedListener

{

    /**
     * Per-instance notifier: it must be the current notifier while init_ registers the listener,
     * and the setContentView overrides fire it directly afterwards.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Called only from performOnCreate while this.notifier is installed, so the listener is
     * registered on this activity's own notifier rather than on whichever one is current at
     * another time.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * The superclass call comes first so the inflated views exist when the notification makes
     * onViewChanged look them up.
     */
    @Override
    public void setContentView(int layoutResID) {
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

    public static DocInfoIntentBuilder newIntentBuilder(Context _context) {
        return new DocInfoIntentBuilder(_context);
    }

    public static DocInfoIntentBuilder newIntentBuilder(Fragment fragment) {
        return new DocInfoIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR is the back key turned into onBackPressed here, and only on the first
        // press (repeat count 0), so holding the key does not trigger it repeatedly; every key
        // still reaches super.onKeyDown.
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
        // The lookup yields null if the current layout lacks this id; initViews runs after the
        // assignment so it can rely on the field.
        this.descrEditText = ((EditText) hasViews.findViewById(R.id.descrEditText));
        initViews();
    }
private void superOnCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
}

// Logs the start, end and duration of onCreate, indented by the current nesting depth.
private static final Object traceOnCreate(DocInfoActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
	// Fully qualified class name from the join point signature, for example
	// com.bm.ui.docinfo.DocInfoActivity_, used as the log label.
	String filename=proceedingJoinPoint.getSignature().getDeclaringTypeName();
	// The indent is computed before depth is raised, so an outer onCreate logs at the depth-0
	// indent and one nested inside it at the depth-1 indent.
	String indent = CreateTrackAspect.indentOf(aspectOf, aspectOf.depth);
	aspectOf.depth++;
	 Date dateStart=new Date();
	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, filename, DateUtils2.formatMillis(dateStart)), 6);
	 performOnCreate(_this,savedInstanceState, proceedingJoinPoint);
	 Date dateEnd=new Date();
	 
	 // Elapsed time is end minus start in milliseconds: a start at 1000 ms and an end at 1045 ms
	 // logs 45.
	 Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, filename,DateUtils2.formatMillis(dateEnd),(dateEnd.getTime()-dateStart.getTime())),6);
	 aspectOf.depth--;
	 return null;
	 } 

private static org.aspectj.lang.JoinPoint.StaticPart joinPoint21 = null;

static {
 // Runs at class initialization, which completes before any instance's onCreate reads joinPoint21.
 initJoinPoints();
}

private static void initJoinPoints() {
	Factory aspectFactory = new Factory("DocInfoActivity_.java", DocInfoActivity_.class);
	
	 joinPoint21=aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.docinfo.DocInfoActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
}

@Override
public void onCreate(Bundle savedInstanceState){
 JoinPoint joinPoint = Factory.makeJP(joinPoint21, this, this, savedInstanceState);
 traceOnCreate(this, savedInstanceState, joinPoint,CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
}

private static final void performOnCreate(DocInfoActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint){

	// Steps are ordered: install this notifier, register against it, run the superclass onCreate,
	// put the previous notifier back, and only then set the layout, which notifies this.notifier
	// directly.
	OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.notifier);
	_this.init_(savedInstanceState);
	_this.superOnCreate(savedInstanceState);
	OnViewChangedNotifier.replaceNotifier(previousNotifier);
	_this.setContentView(R.layout.act_doctor_info_doc);
}
}
