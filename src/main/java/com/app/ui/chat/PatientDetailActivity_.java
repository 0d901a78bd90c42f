/*
 * Extends the patient detail screen so that its startup, view binding and threading run around the
 * superclass logic. onCreate is wrapped by trackOnCreate, which logs a start line and the elapsed
 * milliseconds while onCreateWithNotifier installs this instance's notifier, runs the superclass
 * onCreate and then sets the layout. Setting the layout fires onViewChanged, which assigns the
 * view fields and then calls initViews. showUserInfo is sent to the main thread through handler_,
 * and loadUserByName to a background executor. The private super methods give the posted tasks a
 * way back to the superclass bodies.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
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

public final class PatientDetailActivity_ extends PatientDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds the listener registered during onCreate and is fired by
     * each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

    public PatientDetailActivity_()
    {
        // Bound to the main looper, so tasks posted from any thread run on the UI thread.
        handler_ = new Handler(Looper.getMainLooper());
    }

    /**
     * Static description of the onCreate execution, used to build a join point on each call; it is
     * null until initStaticParts runs.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static 
    {
        // Runs once when the class loads, so onCreateStaticPart is set before any onCreate call.
        initStaticParts();
    }

    public void onCreate(Bundle savedInstanceState)
    {
		// Builds a join point with this activity as both the executing object and the target, and
		// the bundle as the only argument; trackOnCreate reads only its signature.
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart,this,this,savedInstanceState);
		trackOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    // Let the posted tasks run the superclass implementations.
    static void callSuperShowUserInfo(PatientDetailActivity_ activity, UserInfo userInfo) {
        activity.superShowUserInfo(userInfo);
    }

    static void callSuperLoadUserByName(PatientDetailActivity_ activity, String userId) {
        activity.superLoadUserByName(userId);
    }

	/**
	 * Times the onCreate body: it logs a start line, runs onCreateWithNotifier, logs an end line
	 * with the elapsed time, and returns null. For a start at 1000 ms and an end at 1042 ms since
	 * the epoch, the end line reports 42. Both lines are printed at Log.ERROR under the tag
	 * CreateTrackAspect.
	 */
	private static final Object trackOnCreate(PatientDetailActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint2, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint thisJoinPoint)
	{
        // The declaring type name comes from the static part built in initStaticParts, not from
        // the runtime class.
        final String signature = thisJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is computed from the shared depth before the depth is raised, so a nested
        // tracked onCreate prints one level deeper than its caller.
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
        // Lowered after the end line, so the next tracked call at this level reuses the same
        // indentation.
        CreateTrackAspect.depth--;
		return null;
	}

	/**
	 * Order matters here. The instance notifier must be current while this activity registers as a
	 * listener. The superclass onCreate runs with that notifier still in place. The previous
	 * notifier is put back before the layout is set.
	 */
	private static final void onCreateWithNotifier(PatientDetailActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint)
	{
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(obj.onViewChangedNotifier_);
        // registerOnViewChangedListener adds to whichever notifier replaceNotifier installed, so
        // this call has to sit between the two replaceNotifier calls.
        obj.registerViewListener(savedInstanceState);
        obj.superOnCreate(savedInstanceState);
        // Puts back the notifier that was current before, so other components keep their own.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Setting the layout last fires onViewChanged, which binds the fields and runs initViews
        // after the superclass onCreate has finished.
        obj.setContentView(R.layout.activity_patient_detail);
	}

	private void registerViewListener(Bundle savedInstanceState)
	{
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
 
	private static void initStaticParts() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PatientDetailActivity_.java", PatientDetailActivity_.class);
		// The declaring type recorded here is the one given in this string, and it is what the log
		// lines print.
		onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.PatientDetailActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 42);
	}

	/**
	 * Each overload notifies after the superclass has installed the content, so findViewById in
	 * onViewChanged sees the new hierarchy. A second call rebinds every field and runs initViews
	 * again.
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

    public static PatientDetailIntentBuilder intentBuilder(Context context) {
        return new PatientDetailIntentBuilder(context);
    }

    public static PatientDetailIntentBuilder intentBuilder(Fragment supportFragment) {
        return new PatientDetailIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5, a first back key press (repeat count 0) is routed to
        // onBackPressed. The event is still passed to super.onKeyDown, and that result is
        // returned.
        if (SdkVersionHelper.getSdkInt() < 5&&keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields without a cast stay plain View. A cast one throws ClassCastException if the
        // layout puts another widget type under that id, and an id missing from the layout leaves
        // the field null.
        backView = hasViews.findViewById(R.id.backView);
        weightView = ((TextView) hasViews.findViewById(R.id.weightView));
        remarkView = hasViews.findViewById(R.id.remarkView);
        diseaseView = hasViews.findViewById(R.id.diseaseView);
        cardNumView = ((TextView) hasViews.findViewById(R.id.cardNumView));
        birthdayView = ((TextView) hasViews.findViewById(R.id.birthdayView));
        heightView = ((TextView) hasViews.findViewById(R.id.heightView));
        realnameView = ((TextView) hasViews.findViewById(R.id.realnameView));
        ageView = ((TextView) hasViews.findViewById(R.id.ageView));
        remarkNameView = ((TextView) hasViews.findViewById(R.id.remarkNameView));
        actionButton = ((Button) hasViews.findViewById(R.id.actionButton));
        diseaseRemarkView = ((TextView) hasViews.findViewById(R.id.diseaseRemarkView));
        vipIcon = ((ImageView) hasViews.findViewById(R.id.vipIcon));
        avatarView = ((ImageView) hasViews.findViewById(R.id.avatarView));
        // Runs only after all the fields above are assigned, so initViews can use them.
        initViews();
    }

    @Override
    public void showUserInfo(final UserInfo userInfo) {
        // Returns at once; the superclass body runs later on the main thread, even when this is
        // called from the main thread itself.
        handler_.post(new ShowUserInfoTask(this, userInfo));
    }

    @Override
    public void loadUserByName(final String userId) {
        // Runs the load off the main thread. The task receives this activity and userId together
        // with fixed empty-string and zero arguments.
        BackgroundExecutor.execute(new ExecuteStringTask(this, "", 0, "", userId));
    }

    /**
     * Private bridges to the superclass bodies; a task that called the public override instead
     * would post or queue again rather than do the work.
     */
    private void superShowUserInfo(UserInfo p0) {
        super.showUserInfo(p0);
    }

    private void superLoadUserByName(String p0) {
        super.loadUserByName(p0);
    }

    private void superOnCreate(Bundle p0) {
        super.onCreate(p0);
    }

}
