/*
 * Extends ModifyPasswordActivity to bind its three password inputs, log how long its creation
 * takes, and move work between threads. onCreate runs through traceOnCreate, which logs timing
 * around performOnCreate; that method registers this activity on its own notifier during the
 * superclass onCreate and then sets act_modify_password, whose notification binds the inputs and
 * calls initViews. submitPasswordChange runs the superclass body on BackgroundExecutor, while the
 * progress, message and restart methods are reposted to the main thread through handler. A
 * submission started from the UI therefore works off the main thread, and each feedback call it
 * makes runs on the UI thread in the order it was posted.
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

import com.bm.ui.components.EditTextPlus;

import java.util.Date;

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

public final class ModifyPasswordActivity_

    extends ModifyPasswordActivity

    implements HasViews, OnViewChangedListener

{

    /**
     * Installed during performOnCreate so init_ registers on it; the setContentView overrides fire
     * it afterwards.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Created on the main looper with the activity, so every posted runnable executes on the UI
     * thread regardless of the calling thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Relies on performOnCreate having installed this.notifier first; registering at any other
     * time would attach to a different notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The superclass call runs before the notification so the inputs already exist when
        // onViewChanged looks them up.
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

    public static ModifyPasswordIntentBuilder newIntentBuilder(Context _context) {
        return new ModifyPasswordIntentBuilder(_context);
    }

    public static ModifyPasswordIntentBuilder newIntentBuilder(Fragment fragment) {
        return new ModifyPasswordIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR does a first back press (repeat count 0) call onBackPressed here; each
        // key is still passed to super.onKeyDown.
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
        // The three inputs are cast to EditTextPlus; any id missing from the layout leaves its
        // field null. initViews runs after all three are assigned.
        this.confirmPwdInput = ((EditTextPlus) hasViews.findViewById(R.id.confirmPwdInput));
        this.oldPwdInput = ((EditTextPlus) hasViews.findViewById(R.id.oldPwdInput));
        this.newPwdInput = ((EditTextPlus) hasViews.findViewById(R.id.newPwdInput));
        initViews();
    }

    @Override
    public void restartApp() {
        // Returns at once; the superclass restartApp runs later on the main thread.
        handler.post(new Runnable() {


            public void run() {
                ModifyPasswordActivity_.super.restartApp();
            }

        }
        );
    }

    @Override
    public void showMessageRes4(final int messageRes) {
        // messageRes is captured as final and handed unchanged to the superclass on the main
        // thread.
        handler.post(new Runnable() {


            public void run() {
                ModifyPasswordActivity_.super.showMessageRes4(messageRes);
            }

        }
        );
    }

    @Override
    public void showProgress() {
        // Calls are queued in order, so showProgress followed by hideProgress from a background
        // thread reach the superclass in that same order.
        handler.post(new Runnable() {


            public void run() {
                ModifyPasswordActivity_.super.showProgress();
            }

        }
        );
    }

    @Override
    public void hideProgress() {
        handler.post(new Runnable() {


            public void run() {
                ModifyPasswordActivity_.super.hideProgress();
            }

        }
        );
    }

    @Override
    public void showMessage(final String message) {
        // message is captured at call time and shown by the superclass once the main thread runs
        // the posted runnable.
        handler.post(new Runnable() {


            public void run() {
                ModifyPasswordActivity_.super.showMessage(message);
            }

        }
        );
    }
private void superOnCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
}

// Logs the start, end and duration of onCreate, indented by the current nesting depth.
private static final Object traceOnCreate(ModifyPasswordActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
	// The fully qualified class name, such as com.bm.ui.docinfo.ModifyPasswordActivity_, comes
	// from the join point signature and labels both log lines.
	String filename=proceedingJoinPoint.getSignature().getDeclaringTypeName();
	// The indent reflects depth before the increment, and depth is decremented again after the
	// body returns, so nested creations log one level further in.
	String indent = CreateTrackAspect.indentOf(aspectOf, aspectOf.depth);
	aspectOf.depth++;
	 Date dateStart=new Date();
	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, filename, DateUtils2.formatMillis(dateStart)), 6);
	 performOnCreate(_this,savedInstanceState, proceedingJoinPoint);
	 Date dateEnd=new Date();
	 
	 // Elapsed milliseconds equal dateEnd minus dateStart, so a start at 3000 and an end at 3075
	 // logs 75.
	 Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, filename,DateUtils2.formatMillis(dateEnd),(dateEnd.getTime()-dateStart.getTime())),6);
	 aspectOf.depth--;
	 return null;
	 } 

private static org.aspectj.lang.JoinPoint.StaticPart joinPoint24 = null;

static {
 initJoinPoints();
}

private static void initJoinPoints() {
	Factory aspectFactory = new Factory("ModifyPasswordActivity_.java", ModifyPasswordActivity_.class);
	
	 joinPoint24=aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreate", "com.bm.ui.docinfo.ModifyPasswordActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 39);
}

@Override
public void onCreate(Bundle savedInstanceState){
 // The superclass onCreate is reached only via traceOnCreate, then performOnCreate, then
 // superOnCreate, so every creation is timed.
 JoinPoint joinPoint = Factory.makeJP(joinPoint24, this, this, savedInstanceState);
 traceOnCreate(this, savedInstanceState, joinPoint,CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
}

private static final void performOnCreate(ModifyPasswordActivity_ _this, Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint){

	// Order: install this notifier, register, run the superclass onCreate, restore the previous
	// notifier, then set the layout so onViewChanged binds the inputs.
	OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(_this.notifier);
	_this.init_(savedInstanceState);
	_this.superOnCreate(savedInstanceState);
	OnViewChangedNotifier.replaceNotifier(previousNotifier);
	_this.setContentView(R.layout.act_modify_password);
}

@Override
public void submitPasswordChange() {
    // Returns immediately; the superclass submitPasswordChange runs later on a BackgroundExecutor
    // thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


        public void execute() {
            try {
                ModifyPasswordActivity_.super.submitPasswordChange();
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
