/*
 * Subclass of ContactDetailActivity that binds its views and moves two of its calls onto other
 * threads. onCreate goes through traceOnCreate, which logs the start, runs performCreate and logs
 * the elapsed milliseconds. performCreate makes this activity's notifier current while
 * super.onCreate runs and then sets the layout, and each setContentView fires onViewChanged to
 * look up the views and call initViews. showVipLevel is posted to the main-thread handler and
 * loadUserInfo is run by BackgroundExecutor, and both reach the superclass versions through the
 * static access helpers.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.UserInfo;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TalkSetupActivity_ extends ContactDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

    public TalkSetupActivity_()
    {
        // Bound to the main looper, so runnables posted by showVipLevel run on the UI thread no
        // matter which thread calls it.
        handler_ = new Handler(Looper.getMainLooper());
    }

    public static TalkSetupActivityIntentBuilder intentBuilder(Context context)
    {
        return new TalkSetupActivityIntentBuilder(context);
    }

    public static TalkSetupActivityIntentBuilder intentBuilder(Fragment fragment)
    {
        return new TalkSetupActivityIntentBuilder(fragment);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Runs when the class is initialized, so the static join-point part exists before the first
     * onCreate uses it.
     */
    static 
    {
        createJoinPoints();
    }

    public void onCreate(Bundle bundle)
    {
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$joinPoint11, this, this, bundle);
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    /**
     * Below SDK 5 the back key (code 4) is handled here: only a first press, with repeat count 0,
     * calls onBackPressed; super.onKeyDown runs in every case and its result is returned.
     */
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        if(SdkVersionHelper.getSdkInt() < 5)
        {
            switch(i)
            {
            case 4: // '\004'
                if(keyevent.getRepeatCount() == 0)
                {
                    onBackPressed();
                }
                break;
            }
        }
        return super.onKeyDown(i, keyevent);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Each field is looked up on the content just set and initViews runs last, so it can use
        // them; an id not in the layout leaves its field null.
        optionView = hasviews.findViewById(0x7f0d02d5);
        avatarImage = (ImageView)hasviews.findViewById(0x7f0d02cb);
        optionView2 = hasviews.findViewById(0x7f0d02d7);
        headerView = hasviews.findViewById(0x7f0d02ca);
        nameText = (TextView)hasviews.findViewById(0x7f0d01d6);
        vipIcon = (ImageView)hasviews.findViewById(0x7f0d02cc);
        freeTrialButton = hasviews.findViewById(0x7f0d02d2);
        remarkButton = hasviews.findViewById(0x7f0d02ce);
        remarkText = (TextView)hasviews.findViewById(0x7f0d02d0);
        initViews();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after the superclass has set the content means onViewChanged sees the new view
        // tree; the other two overloads do the same.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void showVipLevel(UserInfo userinfo)
    {
        // The superclass method is not run here; ShowUserInfoRunnable carries the call to the main
        // thread.
        handler_.post(new ShowUserInfoRunnable(this, userinfo));
    }

    @Override
    public void loadUserInfo(String s)
    {
        // The superclass load runs on a BackgroundExecutor thread with no delay, so this method
        // returns before loading is done.
        BackgroundExecutor.execute(new TalkSetupBackgroundTask(this, "", 0, "", s));
    }

    // Entry points for the posted and background tasks; they run the superclass implementations.
    static void access$3600(TalkSetupActivity_ talksetupactivity_, UserInfo userinfo)
    {
        talksetupactivity_.super$showVipLevel(userinfo);
    }

    static void access$4100(TalkSetupActivity_ talksetupactivity_, String s)
    {
        talksetupactivity_.super$loadUserInfo(s);
    }

    /**
     * Plain super calls kept as private methods so the static helpers reach the superclass
     * versions; calling the overrides instead would only post or queue the work again.
     */
    private void super$showVipLevel(UserInfo userinfo)
    {
        super.showVipLevel(userinfo);
    }

    private void super$loadUserInfo(String s)
    {
        super.loadUserInfo(s);
    }

    private void super$onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    // Set by createJoinPoints from the static block above; an initializer here would run after it.
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$joinPoint11;

    private static void createJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory aspectfactory = new org.aspectj.runtime.reflect.Factory("TalkSetupActivity_.java", TalkSetupActivity_.class);
        // The declaring-type string given here is the name traceOnCreate later logs.
        ajc$joinPoint11 = aspectfactory.makeSJP("method-execution", aspectfactory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.TalkSetupActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    private static final Object traceOnCreate(TalkSetupActivity_ talksetupactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent uses depth before it is raised, so an outer onCreate logs at depth 0, one
        // started inside it at depth 1, and depth drops back after performCreate returns.
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        com.bm.presentation.aspect2.CreateTrackAspect.depth = 1 + com.bm.presentation.aspect2.CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        performCreate(talksetupactivity_, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        com.bm.presentation.aspect2.CreateTrackAspect.depth = -1 + com.bm.presentation.aspect2.CreateTrackAspect.depth;
        return null;
    }

    private static final void performCreate(TalkSetupActivity_ talksetupactivity_, Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier returns the notifier it displaces; registerViewListener then adds this
        // activity to viewChangedNotifier_, and the previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(talksetupactivity_.viewChangedNotifier_);
        talksetupactivity_.registerViewListener(bundle);
        talksetupactivity_.super$onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after the restore; setContentView notifies the instance field
        // directly, so onViewChanged still runs.
        talksetupactivity_.setContentView(0x7f030095);
    }
}
