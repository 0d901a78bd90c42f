/*
 * Extends the remark setup screen with a timed, logged startup and view binding around the
 * superclass logic. trackOnCreate logs before and after onCreateWithNotifier, which registers this
 * activity on its own notifier during the superclass onCreate, restores the earlier notifier and
 * sets the setup layout. The layout change notifies onViewChanged, which binds contentInput and
 * calls initViews. Unlike the other screens here, it has no handler and no background task
 * routing.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public final class RemarkSetupActivity_ extends RemarkSetupActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView overload; the only listener it gets is the one registered in
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Shared across instances and assigned once by the static initializer.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static 
    {
        initStaticParts();
    }

    public void onCreate(Bundle savedInstanceState)
    {
		// The join point has this activity as this and target and the bundle as its argument;
		// trackOnCreate uses its signature for the log text.
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart,this,this,savedInstanceState);
		trackOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

	/**
	 * Logs a start time, runs the create sequence and logs the end time with the elapsed
	 * milliseconds, both at Log.ERROR, then returns null. A start of 300 ms and an end of 310 ms
	 * since the epoch log 10.
	 */
	private static final Object trackOnCreate(RemarkSetupActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint2, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint thisJoinPoint)
	{
        final String signature = thisJoinPoint.getSignature().getDeclaringTypeName();
        // Indent comes from the depth before the increment, so a tracked onCreate started inside
        // this one prints one level deeper.
        final String indentation = CreateTrackAspect.indentOf(aspectOf, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date timeCallBefore = new java.util.Date();
        Debugger.print("CreateTrackAspect",
                String.format("%s%s onCreate before call@%s", indentation, signature,
                        DateUtils2.formatMillis(timeCallBefore)),
                Log.ERROR);
        onCreateWithNotifier(obj, savedInstanceState, thisJoinPoint);
        Date timeCallAfter = new java.util.Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indentation, signature,
                DateUtils2.formatMillis(timeCallAfter),
                (timeCallAfter.getTime() - timeCallBefore.getTime())), Log.ERROR);
        // Decrement after the end line keeps the depth balanced for the next call.
        CreateTrackAspect.depth--;
		return null;
	}

	/**
	 * The sequence is: install the instance notifier, register, run the superclass onCreate,
	 * restore, and set the layout. Keeping this order ensures the listener is registered before
	 * binding and that binding happens after the superclass onCreate.
	 */
	private static final void onCreateWithNotifier(RemarkSetupActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint)
	{
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(obj.onViewChangedNotifier_);
        // The static registration attaches to whichever notifier is installed at the moment, so it
        // must follow the first replaceNotifier.
        obj.registerViewListener(savedInstanceState);
        obj.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // This triggers onViewChanged through the overridden setContentView, so contentInput is
        // bound and initViews runs here.
        obj.setContentView(R.layout.activity_remark_setup);
	}

	private void registerViewListener(Bundle savedInstanceState)
	{
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
 
	private static void initStaticParts() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("RemarkSetupActivity_.java", RemarkSetupActivity_.class);
		// Declares onCreate(Bundle) returning void as the executed method; the type name given
		// here is what appears in the logs.
		onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.RemarkSetupActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 35);
	}

	/**
	 * The notification follows the superclass call, so the new layout is in place when
	 * contentInput is looked up; another call rebinds it and reruns initViews.
	 */
	@Override
    public void setContentView(int layoutResID) {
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

    public static RemarkSetupIntentBuilder intentBuilder(Context context) {
        return new RemarkSetupIntentBuilder(context);
    }

    public static RemarkSetupIntentBuilder intentBuilder(Fragment supportFragment) {
        return new RemarkSetupIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Under platform level 5, a first, non-repeated back press calls onBackPressed before the
        // event continues to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5&&keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves contentInput null, and a widget that is not an EditText causes a
        // ClassCastException.
        contentInput = ((EditText) hasViews.findViewById(R.id.contentInput));
        initViews();
    }

    /**
     * Lets the create sequence call the superclass onCreate directly rather than go back through
     * the tracked override.
     */
    private void superOnCreate(Bundle p0) {
        super.onCreate(p0);
    }

}
