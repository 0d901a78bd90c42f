/*
 * Subclass of DoctorCircleFragment that does the view plumbing. In onCreate it installs its own
 * notifier, registers itself on it and swaps in a ContextPagePresenter. onCreateView inflates
 * through the base class while logging how long that took. onViewCreated then fires the notifier,
 * whose callback onViewChanged looks up the layout's views, wires the two click ids to bindHeader,
 * and runs setupViews and then initViews. rootView is held between onCreateView and onDestroyView
 * so that findViewById can search it.
 */
package com.app.ui.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.doctorcircle.ContextPagePresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorCircleFragmentWrapper
        extends DoctorCircleFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Static description of onCreateView, built once by initJoinPoints and reused by makeJP on
     * every call.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewPoint;

    static {
        initJoinPoints();
    }

    private View rootView;
    /**
     * One notifier per instance; only this fragment registers on it, in initPresenter.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this instance's notifier current ensures the registration inside initPresenter
        // lands on it; the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // The presenter is replaced before the base onCreate runs.
        initPresenter(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The join point records this fragment and the three arguments; traceOnCreateView then
        // uses the signature's declaring type name as the log label.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewPoint, this, this, new Object[]{layoutInflater, container, savedInstanceState});
        return (View) traceOnCreateView(this, layoutInflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown, so findViewById returns null from here on, including
        // inside the base onDestroyView.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    private void initPresenter(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is non-null here, because onAttach always precedes onCreate in the
        // fragment lifecycle.
        presenter = ContextPagePresenter.create(getActivity());
    }

    private View superOnCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(layoutInflater, container, savedInstanceState);
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragmentDoctorCircleNew_.java", DoctorCircleFragmentWrapper.class);
        onCreateViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.main.FragmentDoctorCircleNew_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 48);
    }

    /**
     * 打印 onCreate 耗时情况
     */
    private static final Object traceOnCreateView(DoctorCircleFragmentWrapper host, LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspectOfActivity, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Logs a line before and after the base onCreateView, with the difference of the two clock
        // readings as elapsed milliseconds. For example, a call that starts at 1000 ms and ends at
        // 1042 ms logs 42.
        String target = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent is computed from depth before the increment, so any traced call made inside
        // this one sees a depth one higher.
        String indent = CreateTrackAspect.indentOf((aspectOfActivity), CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, target, DateUtils2.formatMillis(start)), 6);
        View beanView = invokeSuperOnCreateView(host, layoutInflater, container, savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, target, DateUtils2.formatMillis(end), (end.getTime() - start.getTime())), 6);
        CreateTrackAspect.depth--;
        return beanView;
    }

    private static final View invokeSuperOnCreateView(DoctorCircleFragmentWrapper host, LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Storing the inflated root here is what lets findViewById, and so onViewChanged, find the
        // layout's views.
        host.rootView = host.superOnCreateView(layoutInflater, container, savedInstanceState);
        return host.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base onViewCreated runs first, and the notifier then triggers onViewChanged against
        // the finished hierarchy.
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyViewChanged(this);
    }

    public static DoctorCircleFragmentBuilder builder() {
        return new DoctorCircleFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned first because initViews, called last, reads refreshLayout and
        // recyclerView. The two click targets are optional, so each is wired only when the layout
        // contains it.
        refreshLayout = (CircleRefreshLayout) hasViews.findViewById(R.id.widget_swipe_refresh);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.recycle_view_fragment_doctor_circle);
        emptyView = hasViews.findViewById(R.id.empty_view);
        View view = hasViews.findViewById(R.id.btn_post_new);
        if (view != null) {
            view.setOnClickListener(new RootClickListener(this));
        }
        View view2 = hasViews.findViewById(R.id.id_image_theme_item);
        if (view2 != null) {
            view2.setOnClickListener(new SecondaryClickListener(this));
        }
        setupViews();
        initViews();
    }
}
