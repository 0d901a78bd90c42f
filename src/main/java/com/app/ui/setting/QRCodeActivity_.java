/*
 * Wraps the QR code screen's activity so that creating it is timed and logged and its views are
 * bound once the layout is set. onCreate builds an AspectJ join point and passes it to
 * traceOnCreate, which logs before and after invokeOnCreate. invokeOnCreate registers this
 * activity on its own view-change notifier, runs the superclass onCreate and then sets
 * layout_act_qrcode. Every setContentView overload then notifies, which lands in onViewChanged: it
 * looks up the image and text views, hooks the back button and calls initViews. The nesting depth
 * used to indent the log lines is a static counter on CreateTrackAspect, shared with every other
 * traced activity.
 */
package com.app.ui.setting;

import com.app.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QRCodeActivity_ extends QRCodeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; onViewChanged is reached only through it, from the
     * setContentView overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Logs the start, end and duration of onCreate, indented by the current nesting depth
    private static final Object traceOnCreate(QRCodeActivity_ qrcodeactivity_, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        // The depth is raised before the inner call, so any onCreate traced while this one runs is
        // indented one level further; it is lowered again after the second log line.
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        qrcodeactivity_.invokeOnCreate(bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // Elapsed time is the difference of the two timestamps in milliseconds; a start at 1000
        // and an end at 1042 logs 42.
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        // onCreate is void, so there is no result to hand back.
        return null;
    }

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("QRCodeActivity_.java", QRCodeActivity_.class);
        // Built once when the class loads; onCreate reuses this static part to make each runtime
        // join point.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.setting.QRCodeActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    private void invokeOnCreate(Bundle bundle, JoinPoint joinpoint)
    {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the one it
        // displaced, so the listener registration below lands on this activity's notifier; the
        // displaced notifier is put back right after super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Set only after the superclass onCreate has finished and the previous notifier is
        // restored; this call triggers onViewChanged through the override below.
        setContentView(R.layout.layout_act_qrcode);
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static QRCodeActivityBuilder newFragmentBuilder(Fragment fragment)
    {
        return new QRCodeActivityBuilder(fragment);
    }

    public static QRCodeActivityBuilder newIntentBuilder(Context context)
    {
        return new QRCodeActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK: on SDK levels below 5 the first, non-repeated back
        // press goes to onBackPressed, and the event is still passed on to the superclass.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // This activity is both the this and the target of the join point, with the bundle as its
        // only argument.
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart, this, this, bundle);
        traceOnCreate(this, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Each cast throws ClassCastException if the id belongs to a view of another type in the
        // layout; an id missing from the layout leaves its field null.
        qrImage = (ImageView)hasviews.findViewById(R.id.image);
        nameText = (TextView)hasviews.findViewById(R.id.name);
        deptText = (TextView)hasviews.findViewById(R.id.depart);
        titleText = (TextView)hasviews.findViewById(R.id.position);
        hospitalText = (TextView)hasviews.findViewById(R.id.hospital);
        // The back-button listener is attached only when the layout contains that id.
        View view = hasviews.findViewById(R.id.header_back_btn);
        if(view != null)
            view.setOnClickListener(new QRCodeClickListener(this));
        // Runs after every view field above is assigned, so initViews can rely on them.
        initViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after the superclass call means the new content is already attached when
        // onViewChanged looks up views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Must stay above the static block: static initializers run in textual order, so this null is
     * assigned first and initJoinPoints then fills the field. Placed below the block, it would
     * overwrite the join point with null.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart = null;

    static 
    {
        initJoinPoints();
    }

}
