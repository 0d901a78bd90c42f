/*
 * Extends the chat screen with a timed, logged startup, early setup of two services, and view
 * binding. trackOnCreate logs around onCreateWithNotifier, which installs this activity's
 * notifier, registers the activity and fills inputMethodManager and app, runs the superclass
 * onCreate, restores the earlier notifier and sets the chat layout. onViewChanged then binds the
 * input bar and the pull-to-refresh list and calls afterViews. No calls are rerouted to other
 * threads here.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.app.BdApplication_;
import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.ChatInputBar;
import com.bm.util.DateUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TalkActivity_ extends TalkActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notified by every setContentView overload; it holds the listener added in
     * registerViewListener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static 
    {
        // Populates onCreateStaticPart once at class load, before any instance exists.
        initStaticParts();
    }

    public void onCreate(Bundle savedInstanceState)
    {
		// Packs this activity and the bundle into a join point whose signature names the type in
		// the log lines.
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart,this,this,savedInstanceState);
		trackOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

	/**
	 * Logs start and end at Log.ERROR around the create sequence, with the end line giving the
	 * difference in milliseconds, and returns null. A start of 7000 ms and an end of 7250 ms since
	 * the epoch report 250.
	 */
	private static final Object trackOnCreate(TalkActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint2, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint thisJoinPoint)
	{
        final String signature = thisJoinPoint.getSignature().getDeclaringTypeName();
        final String indentation = CreateTrackAspect.indentOf(aspectOf, CreateTrackAspect.depth);
        // The shared depth is raised only after this call's indent is computed, so nested tracked
        // calls indent one level further.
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
        CreateTrackAspect.depth--;
		return null;
	}

	/**
	 * The notifier swap brackets registration and the superclass onCreate; the layout is set only
	 * after the earlier notifier is back.
	 */
	private static final void onCreateWithNotifier(TalkActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint)
	{
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(obj.onViewChangedNotifier_);
        // Besides registering for view changes, this sets inputMethodManager and app before the
        // superclass onCreate runs, so that method can already use them.
        obj.registerViewListener(savedInstanceState);
        obj.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // This binds both views through onViewChanged and then calls afterViews.
        obj.setContentView(R.layout.activity_talk);
	}

	private void registerViewListener(Bundle savedInstanceState)
	{
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The string used here is the value of Context.INPUT_METHOD_SERVICE, and the result is
        // cast to InputMethodManager.
        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        // Looked up once per onCreate and kept in the app field.
        app = BdApplication_.getAppInstance();
    }
 
	private static void initStaticParts() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TalkActivity_.java", TalkActivity_.class);
		// The type name given in this signature is the one the log lines show for this screen.
		onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.TalkActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
	}

	@Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notify after the super call; every call rebinds both views and reruns afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Like the other overloads, it notifies only after the superclass has set the content, so
        // the lookups see the new views.
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TalkActivityIntentBuilder intentBuilder(Context context) {
        return new TalkActivityIntentBuilder(context);
    }

    public static TalkActivityIntentBuilder intentBuilder(Fragment supportFragment) {
        return new TalkActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform levels below 5, a single back press (repeat count 0) triggers onBackPressed,
        // and the event is still handed to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5&&keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts throw if the layout holds other widget types under inputBar or listView, and a
        // missing id leaves its field null.
        inputBar = ((ChatInputBar) hasViews.findViewById(R.id.inputBar));
        refreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        // Both fields are assigned before afterViews runs, so it can use them.
        afterViews();
    }

    /**
     * Private route to the superclass onCreate, used by the create sequence so the tracked
     * override is not entered again.
     */
    private void superOnCreate(Bundle p0) {
        super.onCreate(p0);
    }

}
