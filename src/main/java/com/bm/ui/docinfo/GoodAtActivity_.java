/*
 * Extends GoodAtActivity to bind a single text input and to log the time its creation takes.
 * onCreate builds a join point and passes it to traceOnCreate, which logs timestamps around
 * performOnCreate. performOnCreate registers the activity on its own notifier during the
 * superclass onCreate, restores the previous notifier, and then sets input_with_done_view. The
 * notification fired by setContentView reaches onViewChanged, which fills goodAtInput and then
 * calls initViews.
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

public final class GoodAtActivity_

    extends GoodAtActivity

    implements HasViews, OnViewChangedListener

{

    /**
     * Owned by this instance; installed only during performOnCreate so init_ registers on it, and
     * fired by every setContentView overload.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Valid only while this.notifier is the installed notifier; performOnCreate calls it at
     * exactly that point.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views are inflated by the superclass call before the notification asks onViewChanged to
        // find them.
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

    public static GoodAtActivityIntentBuilder newIntentBuilder(Context _context) {
        return new GoodAtActivityIntentBuilder(_context);
    }

    public static GoodAtActivityIntentBuilder newIntentBuilder(Fragment fragment) {
        return new GoodAtActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR the first back press (repeat count 0) calls onBackPressed and a repeated
        // key event does not; all keys are then passed to super.onKeyDown.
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
        // The field goodAtInput is filled from the view with id descrEditText in the current
        // layout, or null if that id is absent; initViews follows so it sees the bound field.
        this.goodAtInput = ((EditText) hasViews.findViewById(R.id.descrEditText));
        initViews();
    }
private void superOnCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
}

// Logs the start, end and duration of onCreate, indented by the current nesting depth.
private static final Object traceOnCreate(GoodAtActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
	// Log label is the fully qualified class name from the join point signature, such as
	// com.bm.ui.docinfo.GoodAtActivity_.
	String filename=proceedingJoinPoint.getSignature().getDeclaringTypeName();
	// Depth is read for the indent before it is incremented, so a top-level creation uses the
	// depth-0 indent and anything nested inside it uses the next level.
	String indent = CreateTrackAspect.indentOf(aspectOf, aspectOf.depth);
	aspectOf.depth++;
	 Date dateStart=new Date();
	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, filename, DateUtils2.formatMillis(dateStart)), 6);
	 performOnCreate(_this,savedInstanceState, proceedingJoinPoint);
	 Date dateEnd=new Date();
	 
	 // Reports dateEnd minus dateStart in milliseconds; for example 2000 and 2030 give 30.
	 Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, filename,DateUtils2.formatMillis(dateEnd),(dateEnd.getTime()-dateStart.getTime())),6);
	 aspectOf.depth--;
	 return null;
	 } 

private static org.aspectj.lang.JoinPoint.StaticPart joinPoint23 = null;

static {
 // Class initialization sets joinPoint23 before any instance exists, so onCreate always has it.
 initJoinPoints();
}

private static void initJoinPoints() {
	Factory aspectFactory = new Factory("GoodAtActivity_.java", GoodAtActivity_.class);
	
	 joinPoint23=aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.docinfo.GoodAtActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
}

@Override
public void onCreate(Bundle savedInstanceState){
 // onCreate delegates entirely to traceOnCreate; the superclass onCreate runs inside
 // performOnCreate via superOnCreate.
 JoinPoint joinPoint = Factory.makeJP(joinPoint23, this, this, savedInstanceState);
 traceOnCreate(this, savedInstanceState, joinPoint,CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
}

private static final void performOnCreate(GoodAtActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint){

	// The previous notifier is restored after the superclass onCreate and before setContentView,
	// which notifies this.notifier directly and binds the views.
	OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.notifier);
	_this.init_(savedInstanceState);
	_this.superOnCreate(savedInstanceState);
	OnViewChangedNotifier.replaceNotifier(previousNotifier);
	_this.setContentView(R.layout.input_with_done_view);
}
}
