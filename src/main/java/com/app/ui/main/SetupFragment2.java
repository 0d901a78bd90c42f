/*
 * Subclass of SetupFragment that adds view binding, thread routing and creation timing around the
 * base class. onCreate registers the fragment with its own view-changed notifier, and onCreateView
 * runs through a timing wrapper that stores the inflated root. onViewCreated then fires
 * onViewChanged, which finds the screen's views through that root, wires up to twelve click
 * listeners that all call bindHeader, and calls showProgress. loadCircleInfo runs the base version
 * on BackgroundExecutor and showCircleInfo posts the base version to the main thread. Both go
 * through static bridges used by SetupBackgroundTask and SetupPostRunnable.
 */
package com.app.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

public final class SetupFragment2 extends SetupFragment implements HasViews, OnViewChangedListener {
    /**
     * Join-point description for onCreateView, built once by the static initializer.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewPart;

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * showCircleInfo.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Root view returned by the base onCreateView. It is null before that call and after
     * onDestroyView, and findViewById returns null during those times.
     */
    private View rootView;
    /**
     * Per-instance notifier. onViewCreated notifies the listeners registered on it.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    static {
        initJoinPointParts();
    }

    /**
     * Builds the static join-point part once. The static initializer calls it, so onCreateViewPart
     * is ready before any onCreateView.
     */
    private static void initJoinPointParts() {
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("FragmentSetup_.java", SetupFragment2.class);
        onCreateViewPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreateView", "com.bm.ui.main.FragmentSetup_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 51);
    }

    /**
     * Wraps the base onCreateView in a join point and returns the view that trackOnCreateView
     * produces, which is the same view stored in rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewPart, this, this, new Object[]{inflater, container, savedInstanceState});
        return (View) trackOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Bridge for SetupBackgroundTask to the base load. Calling the loadCircleInfo override here
     * would only queue another task and never reach the base code.
     */
    static void callSuperLoadCircleInfo(SetupFragment2 fragment) {
        fragment.superLoadCircleInfo();
    }

    /**
     * Bridge for SetupPostRunnable to the base display. The showCircleInfo override would only
     * post another runnable.
     */
    static void callSuperShowCircleInfo(SetupFragment2 fragment, String str) {
        fragment.superShowCircleInfo(str);
    }

    /**
     * Follows the same pattern as the activity's onCreate wrapper. It logs a start line, raises
     * CreateTrackAspect.depth, calls attachView, logs the elapsed milliseconds, lowers the depth
     * and returns the view.
     */
    private static final Object trackOnCreateView(SetupFragment2 fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        String joinPointName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indentOf = CreateTrackAspect.indentOf(aspectOf, CreateTrackAspect.depth);
        CreateTrackAspect.depth += 1;
        Date date = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indentOf, joinPointName, DateUtils2.formatMillis(date)}), 6);
        View attachView = attachView(fragment, inflater, container, savedInstanceState, proceedingJoinPoint);
        Date date2 = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indentOf, joinPointName, DateUtils2.formatMillis(date2), Long.valueOf(date2.getTime() - date.getTime())}), 6);
        CreateTrackAspect.depth--;
        return attachView;
    }

    /**
     * Swaps in this fragment's notifier while registering and during the base onCreate, then
     * restores the previous one. The registration therefore lands on viewNotifier, and the earlier
     * current notifier is back in place afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Looks up views only inside this fragment's root, which onViewChanged depends on. Before
     * onCreateView or after onDestroyView, every lookup returns null.
     */
    @Override
    public View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    /**
     * Stores the base-created view in rootView before returning it, so rootView is set by the time
     * onViewCreated fires onViewChanged.
     */
    private static final View attachView(SetupFragment2 fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        fragment.rootView = fragment.superOnCreateView(inflater, container, savedInstanceState);
        return fragment.rootView;
    }

    /**
     * Clears rootView before the base teardown, so later lookups return null and the fragment no
     * longer holds the old hierarchy.
     */
    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    /**
     * Registers on whichever notifier is current, which onCreate has just set to viewNotifier.
     */
    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Notifies after the base onViewCreated, so onViewChanged runs with the fragment's view
     * attached and rootView set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewNotifier.notifyViewChanged(this);
    }

    /**
     * Static factory that returns a new builder for this fragment.
     */
    public static SetupFragmentBuilder bindVerifyStatus() {
        return new SetupFragmentBuilder();
    }

    /**
     * Fills the base class's view fields from the found views. A missing id leaves its field null
     * and its listener unset, because each setOnClickListener is guarded. The expert service view
     * is kept only in a local variable.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.talkCountText = (TextView) hasViews.findViewById(R.id.msgCount);
        this.visitTimesView = hasViews.findViewById(R.id.visit_times_view);
        this.titleText = (TextView) hasViews.findViewById(R.id.titleText);
        this.attentionCountText = (TextView) hasViews.findViewById(R.id.attentionCount);
        this.doctorDetailView = hasViews.findViewById(R.id.doctor_detail_view);
        this.nameText = (TextView) hasViews.findViewById(R.id.name);
        this.reserveSetupView = hasViews.findViewById(R.id.reserve_setup_view);
        this.accountView = hasViews.findViewById(R.id.account_view);
        this.settingView = hasViews.findViewById(R.id.setting_view);
        this.friendCountText = (TextView) hasViews.findViewById(R.id.friendCount);
        this.revenueView = hasViews.findViewById(R.id.revenue_view);
        this.callSettingView = hasViews.findViewById(R.id.call_setting_view);
        View expertServiceView = hasViews.findViewById(R.id.expert_service_view);
        this.consultView = hasViews.findViewById(R.id.consult_view);
        this.verifiedBadge = (ImageView) hasViews.findViewById(R.id.verifiedBadge);
        this.deptText = (TextView) hasViews.findViewById(R.id.dept);
        this.avatarImage = (ImageView) hasViews.findViewById(R.id.avatar);
        this.hospitalText = (TextView) hasViews.findViewById(R.id.hospital);
        if (this.reserveSetupView != null) {
            this.reserveSetupView.setOnClickListener(new SetupClickListener1(this));
        }
        if (this.visitTimesView != null) {
            this.visitTimesView.setOnClickListener(new SetupClickListener5(this));
        }
        if (this.doctorDetailView != null) {
            this.doctorDetailView.setOnClickListener(new SetupClickListener6(this));
        }
        if (this.settingView != null) {
            this.settingView.setOnClickListener(new SetupClickListener7(this));
        }
        if (this.revenueView != null) {
            this.revenueView.setOnClickListener(new SetupClickListener8(this));
        }
        if (expertServiceView != null) {
            expertServiceView.setOnClickListener(new SetupClickListener9(this));
        }
        if (this.consultView != null) {
            this.consultView.setOnClickListener(new SetupClickListener10(this));
        }
        if (this.accountView != null) {
            this.accountView.setOnClickListener(new SetupClickListener11(this));
        }
        if (this.callSettingView != null) {
            this.callSettingView.setOnClickListener(new SetupClickListener12(this));
        }
        // These three views get listeners but are not stored in fields; the same local variable is
        // reused for each lookup.
        View view = hasViews.findViewById(R.id.verify_state_rel);
        if (view != null) {
            view.setOnClickListener(new SetupClickListener2(this));
        }
        view = hasViews.findViewById(R.id.qrcode_rel);
        if (view != null) {
            view.setOnClickListener(new SetupClickListener3(this));
        }
        view = hasViews.findViewById(R.id.identify_btn);
        if (view != null) {
            view.setOnClickListener(new SetupClickListener4(this));
        }
        // Runs after all lookups and listener wiring on each view-changed notification.
        showProgress();
    }

    /**
     * Posts the base display to the main thread so that callers on any thread can use it. The text
     * is captured in the runnable.
     */
    @Override
    public void showCircleInfo(String str) {
        this.mainHandler.post(new SetupPostRunnable(this, str));
    }

    /**
     * Queues the base load on BackgroundExecutor and returns at once.
     */
    @Override
    public void loadCircleInfo() {
        BackgroundExecutor.execute(new SetupBackgroundTask(this, "", 0, ""));
    }

    // Base implementations, reached from the posted runnable and the background task
    private void superLoadCircleInfo() {
        super.loadCircleInfo();
    }

    private void superShowCircleInfo(String str) {
        super.showCircleInfo(str);
    }

    /**
     * Reached only through attachView from the timing wrapper.
     */
    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
