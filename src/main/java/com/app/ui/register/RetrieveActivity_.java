/*
 * Binds seven views of the retrieve layout, sends the parent's UI updates to the main thread and
 * its reset and verify-code work to BackgroundExecutor, and times onCreate in indented log lines.
 * onCreate wraps a join point around traceOnCreate, which logs before and after callOnCreate and
 * holds the shared depth one level up in between. callOnCreate swaps in this instance's notifier,
 * registers the activity, runs the parent onCreate and restores the old notifier. Only then does
 * it set the layout, which fires onViewChanged to fill the fields and call onViewsReady. Each UI
 * override posts a runnable to the main-looper handler, and each super method gives code in this
 * package the parent version that the override hides.
 */
package com.app.ui.register;

import com.app.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bm.ui.components.EditTextPlus;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The annotation tells lint to treat the class as targeting Jelly Bean; it adds no runtime check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public final class RetrieveActivity_
        extends RetrieveActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Filled once by initJoinPoints from the static block and reused for every onCreate.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;
    /**
     * Notifier owned by this instance; it reaches onViewChanged only through the registration made
     * in callOnCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so every post below runs on the UI thread whichever thread calls in.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("RetrieveActivity_.java", RetrieveActivity_.class);
        onCreateJoinPoint = aspectFactory.makeSJP(
                "method-execution",
                aspectFactory.makeMethodSig(
                        "1",
                        "onCreate",
                        "com.bm.ui.register.RetrieveActivity_",
                        "android.os.Bundle",
                        "savedInstanceState",
                        "",
                        "void"
                ),
                44
        );
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
            // A new join point per call carries this activity and the bundle, while the static
            // part supplies the signature.
            JoinPoint joinPoint= org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            traceOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    private static final Object traceOnCreate(RetrieveActivity_ retrieveActivity_, Bundle savedInstanceState, JoinPoint joinPoint,CreateTrackAspect aspect,org.aspectj.lang.ProceedingJoinPoint thisJoinPoint) {
        // Reads the declaring type name, the label that both log lines print.
        String methodName = thisJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is computed from depth before the increment, so nested traced onCreate calls
        // log one step further in.
        String target2 = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = (1 + CreateTrackAspect.depth);
        // The logged duration is after minus before in milliseconds, so timestamps 2000 and 2015
        // give 15.
        Date before = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", target2, methodName, DateUtils2.formatMillis(before)), 6);
        callOnCreate(retrieveActivity_,savedInstanceState,thisJoinPoint);
        Date after = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", target2, methodName, DateUtils2.formatMillis(after), Long.valueOf(after.getTime() - before.getTime())), 6);
        // Undoes the increment so sibling traced calls start at the same indent.
        CreateTrackAspect.depth = (-1 + CreateTrackAspect.depth);
        return null;
    }

    private static final  void callOnCreate(RetrieveActivity_ retrieveActivity_, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Keeps the previously current notifier so it can be restored after the parent onCreate.
        OnViewChangedNotifier localNotifier = OnViewChangedNotifier.replaceNotifier(retrieveActivity_.onViewChangedNotifier_);
        // Registration targets whichever notifier is current, so it has to come after the swap
        // above and before the restore.
        retrieveActivity_.registerListener(savedInstanceState);
        retrieveActivity_.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(localNotifier);
        // Setting the layout last means views are unbound during the parent onCreate and are bound
        // by the notification this call triggers.
        retrieveActivity_.setContentView(R.layout.layout_act_retrieve);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three variants notify after super, so any content swap rebinds every field and reruns
     * onViewsReady.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Same notify-after-super order as the layout-id variant.
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RetrieveIntentBuilder fromContext(Context context) {
        // Each call returns a fresh builder tied to the given context; fromFragment ties one to
        // the fragment instead.
        return new RetrieveIntentBuilder(context);
    }

    public static RetrieveIntentBuilder fromFragment(Fragment fragment) {
        return new RetrieveIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (SdkVersionHelper.getSdkInt()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Only on SDK 0 to 4 does a non-repeated back press call onBackPressed; without a
                // break control then reaches default, so super.onKeyDown runs in every case and
                // its value is returned.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onViewChanged(HasViews view) {
        // Each id is looked up in the current content; onViewsReady is called after all seven
        // assignments, so it can rely on them.
        voiceButton = ((Button) view.findViewById(R.id.btnSendCodeSms));
        phoneInput = ((EditTextPlus) view.findViewById(R.id.retrieve_phone));
        countdownText = ((TextView) view.findViewById(R.id.tv_tick_hiden));
        passwordInput = ((EditTextPlus) view.findViewById(R.id.retrieve_password));
        codeInput = ((EditTextPlus) view.findViewById(R.id.retrieve_code));
        smsButton = ((Button) view.findViewById(R.id.btnSendCodeVoice));
        submitButton = ((Button) view.findViewById(R.id.btnCommit));
        onViewsReady();
    }

    @Override
    public void showMessageResOnUi(int res) {
        // Posting returns immediately, so callers off the UI thread are not blocked and the
        // message is handled on a later main-thread pass.
        handler_.post(new RetrieveIntRunnable(this,res));
    }

    @Override
    public void showMessage(String message) {
        handler_.post(new RetrieveTextRunnable(this,message));
    }

    /**
     * Like the posts around it, this only queues a runnable built with this activity; nothing runs
     * until the main looper reaches it.
     */
    @Override
    public void enableButtons() {
        handler_.post(new RetrieveStartRunnable(this));
    }

    @Override
    public void startCountdown() {
        handler_.post(new RetrieveStopRunnable(this));
    }


    @Override
    public void showCountdown(long countdown) {
        // The countdown value is captured into the runnable when posted, so a later call cannot
        // change a value already queued.
        handler_.post(new RetrieveLongRunnable(this,countdown));
    }


    @Override
    public void disableButtons() {
        handler_.post(new RetrieveResetRunnable(this));
    }


    @Override
    public void onSendFinished() {
        handler_.post(new RetrieveEnableRunnable(this));
    }


    @Override
    public void resetSendState() {
        handler_.post(new RetrieveDisableRunnable(this));
    }

    @Override
    public void resetPassword() {
        // Queued on BackgroundExecutor, so resetPassword returns at once without waiting on the
        // task.
        BackgroundExecutor.execute(new RetrieveBackgroundTask(this,"",0,""));
    }


    @Override
    public void sendVerifyCode(VerifyCodeType verifyCode) {
        // verifyCode is handed to the task at call time, along with this activity.
        BackgroundExecutor.execute(new RetrieveTypeTask(this,"",0,"",verifyCode));
    }


    /**
     * These package-private methods let classes in this package run the parent implementation that
     * each override here replaces.
     */
    void superEnableButtons() {
        super.enableButtons();
    }

    void superShowMessageResOnUi(int res) {
        super.showMessageResOnUi(res);
    }

    void superShowCountdown(long countdown) {
        super.showCountdown(countdown);
    }

    void superSendVerifyCode(VerifyCodeType verifyCode) {
        super.sendVerifyCode(verifyCode);
    }


    void superShowMessage(String message) {
        super.showMessage(message);
    }

    void superStartCountdown() {
        super.startCountdown();
    }

    void superDisableButtons() {
        super.disableButtons();
    }

    void superOnSendFinished() {
        super.onSendFinished();
    }

    void superResetSendState() {
        super.resetSendState();
    }

    void superResetPassword() {
        super.resetPassword();
    }

    /**
     * Private bridge used by the static callOnCreate; calling onCreate on the instance would
     * re-enter the traced override.
     */
    private void superOnCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
    }

}
