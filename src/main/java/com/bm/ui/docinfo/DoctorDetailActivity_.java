/*
 * Extends DoctorDetailActivity to bind its profile views, log how long its creation takes, and
 * move work between threads. onCreate goes through traceOnCreate, which logs timing around
 * performOnCreate. That method registers this activity on its own notifier during the superclass
 * onCreate and then sets the act_doctor_info layout; the resulting notification makes
 * onViewChanged bind fifteen fields and call initViews. The progress, result and avatar callbacks
 * are reposted to the main thread through handler, while saveInfo and uploadAvatar run their
 * superclass bodies on BackgroundExecutor, so these callbacks can be invoked from any thread and
 * still run on the UI thread in the order they were posted.
 */
package com.bm.ui.docinfo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

public final class DoctorDetailActivity_

    extends DoctorDetailActivity

    implements HasViews, OnViewChangedListener

{

    /**
     * Per-instance notifier that performOnCreate installs while registering the listener and that
     * the setContentView overrides fire afterwards.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the activity object is constructed, so every runnable posted
     * through it runs on the UI thread, whichever thread called the overriding method.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Must run while this.notifier is the installed notifier, which performOnCreate arranges, or
     * the registration would land on a different notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The superclass call first so the views exist before onViewChanged searches for them.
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

    public static DoctorDetailActivityIntentBuilder newIntentBuilder(Context _context) {
        return new DoctorDetailActivityIntentBuilder(_context);
    }

    public static DoctorDetailActivityIntentBuilder newIntentBuilder(Fragment fragment) {
        return new DoctorDetailActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a first back press (repeat count 0) calls onBackPressed, and a held key
        // does not repeat it; on later versions nothing extra happens, and every key still goes to
        // super.onKeyDown.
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
        // Each lookup searches the layout just set; titleRow, sexRow and avatarRow are kept as
        // plain View without a cast, the rest are cast to their widget types, and any id missing
        // from the layout leaves its field null.
        this.deptView = ((TextView) hasViews.findViewById(R.id.deptView));
        this.sectionRow = ((RelativeLayout) hasViews.findViewById(R.id.sectionRow));
        this.technicalView = ((TextView) hasViews.findViewById(R.id.technicalView));
        this.avatarView = ((ImageView) hasViews.findViewById(R.id.avatarView));
        this.titleRow = hasViews.findViewById(R.id.titleRow);
        this.sexRow = hasViews.findViewById(R.id.sexRow);
        this.hospitalView = ((TextView) hasViews.findViewById(R.id.hospitalView));
        this.avatarRow = hasViews.findViewById(R.id.avatarRow);
        this.descrView = ((TextView) hasViews.findViewById(R.id.descrView));
        this.descrRow = ((RelativeLayout) hasViews.findViewById(R.id.descrRow));
        this.goodAtView = ((TextView) hasViews.findViewById(R.id.goodAtView));
        this.sexView = ((TextView) hasViews.findViewById(R.id.sexView));
        this.accountRow = ((RelativeLayout) hasViews.findViewById(R.id.accountRow));
        this.goodAtRow = ((RelativeLayout) hasViews.findViewById(R.id.goodAtRow));
        this.nameView = ((TextView) hasViews.findViewById(R.id.nameView));
        // Called only after all fifteen fields are assigned, so initViews can use any of them.
        initViews();
    }

    @Override
    public void showSaveFailure(final String msg) {
        // Returns at once; the superclass method runs later on the main thread with the captured
        // msg, so a background caller can report a failure without touching views itself.
        handler.post(new Runnable() {


            public void run() {
                DoctorDetailActivity_.super.showSaveFailure(msg);
            }

        }
        );
    }

    @Override
    public void showUploadProgress() {
        handler.post(new Runnable() {


            public void run() {
                DoctorDetailActivity_.super.showUploadProgress();
            }

        }
        );
    }

    @Override
    public void onAvatarUploaded(final String avatarPath) {
        // avatarPath is captured as final, so the runnable uses the value passed at call time even
        // though it runs later.
        handler.post(new Runnable() {


            public void run() {
                DoctorDetailActivity_.super.onAvatarUploaded(avatarPath);
            }

        }
        );
    }

    @Override
    public void showSaving() {
        handler.post(new Runnable() {


            public void run() {
                DoctorDetailActivity_.super.showSaving();
            }

        }
        );
    }

    @Override
    public void onSaveFinished(final boolean success, final Map<String, String> params) {
        // success and params are captured; params is the same map reference, so changes made to
        // that map before the runnable runs are visible to the superclass call.
        handler.post(new Runnable() {


            public void run() {
                DoctorDetailActivity_.super.onSaveFinished(success, params);
            }

        }
        );
    }

    @Override
    public void updateProgress(final long bytesWritten, final long totalSize) {
        // Updates are queued in call order: calls with 512 of 2048 and then 1024 of 2048 bytes
        // reach the superclass in that same order on the main thread.
        handler.post(new Runnable() {


            public void run() {
                DoctorDetailActivity_.super.updateProgress(bytesWritten, totalSize);
            }

        }
        );
    }

private static final void performOnCreate(DoctorDetailActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint){

	// Install this notifier, register on it, run the superclass onCreate, restore the previous
	// notifier, then set the layout, which notifies this.notifier directly and triggers
	// onViewChanged.
	OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.notifier);
	_this.init_(savedInstanceState);
	_this.superOnCreate(savedInstanceState);
	OnViewChangedNotifier.replaceNotifier(previousNotifier);
	_this.setContentView(R.layout.act_doctor_info);
}
private void superOnCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
}

private static org.aspectj.lang.JoinPoint.StaticPart joinPoint22 = null;

static {
 initJoinPoints();
}


private static void initJoinPoints() {
	Factory aspectFactory = new Factory("DoctorDetailActivity_.java", DoctorDetailActivity_.class);
	
	 joinPoint22=aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.docinfo.DoctorDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 41);
}


@Override
public void onCreate(Bundle savedInstanceState){
 // The superclass onCreate is reached only through traceOnCreate, then performOnCreate, then
 // superOnCreate, so each creation is timed.
 JoinPoint joinPoint = Factory.makeJP(joinPoint22, this, this, savedInstanceState);
 traceOnCreate(this, savedInstanceState, joinPoint,CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
}

// Logs the start, end and duration of onCreate, indented by the current nesting depth.
private static final Object traceOnCreate(DoctorDetailActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
	// The signature's declaring type gives the fully qualified class name, for example
	// com.bm.ui.docinfo.DoctorDetailActivity_.
	String filename=proceedingJoinPoint.getSignature().getDeclaringTypeName();
	// The indent is taken before depth is incremented and depth is decremented after the body
	// returns, so nested onCreate calls log one level deeper than their enclosing one.
	String indent = CreateTrackAspect.indentOf(aspectOf, aspectOf.depth);
	aspectOf.depth++;
	 Date dateStart=new Date();
	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, filename, DateUtils2.formatMillis(dateStart)), 6);
	 performOnCreate(_this,savedInstanceState, proceedingJoinPoint);
	 Date dateEnd=new Date();
	 
	 // The duration is dateEnd minus dateStart in milliseconds; starting at 5000 and ending at
	 // 5120 logs 120.
	 Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, filename,DateUtils2.formatMillis(dateEnd),(dateEnd.getTime()-dateStart.getTime())),6);
	 aspectOf.depth--;
	 return null;
	 } 

@Override
public void saveInfo() {
    // Returns immediately; the superclass saveInfo runs later on a BackgroundExecutor thread, not
    // on the caller's thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


        public void execute() {
            try {
                DoctorDetailActivity_.super.saveInfo();
            } catch (Throwable e) {
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                if (handler!= null) {
                    handler.uncaughtException(Thread.currentThread(), e);
                }
            }
        }

    }
    );
}

@Override
public void uploadAvatar(final String _file, final String _mime) {
    // Same hand-off as saveInfo: _file and _mime are captured and passed unchanged to the
    // superclass upload on a background thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


        public void execute() {
            try {
                DoctorDetailActivity_.super.uploadAvatar(_file, _mime);
            } catch (Throwable e) {
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                if (handler!= null) {
                    handler.uncaughtException(Thread.currentThread(), e);
                }
            }
        }

    }
    );
}
}
