/*
 * Wraps MainFragment so that view creation is timed and view lookups resolve against the inflated
 * root, using AspectJ join-point objects and AndroidAnnotations' view-change notifier.
 * onCreateView builds a join point and routes through traceOnCreateView, which logs before and
 * after calling inflateContent, which in turn delegates to the superclass and caches the result.
 * onCreate registers this fragment with a private notifier; onViewCreated fires that notifier, so
 * onViewChanged binds the ViewPager once the view exists. The cached view is dropped in
 * onDestroyView, after which findViewById returns null.
 */
package com.app.ui.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

public final class ChatFragment extends MainFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Root returned by the superclass's onCreateView; findViewById searches only beneath it, so
     * lookups return null before creation and after onDestroyView clears it.
     */
    private View view;
    /**
     * Per-instance notifier that holds this fragment as listener; onViewCreated triggers it so
     * onViewChanged runs after the layout exists.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds a runtime join point from the static part prepared in the class initializer,
        // carrying the three arguments so the tracing wrapper can read the declaring type name.
        final JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint30, this, this, new Object[]{inflater, container, savedInstanceState});
        return (View) traceOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final Object traceOnCreateView(ChatFragment target, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinpoint, CreateTrackAspect createTrackAspect,
            ProceedingJoinPoint proceedingjoinpoint) {
        // The logged class name comes from the join point's signature, i.e. the type string passed
        // to makeMethodSig in initJoinPoints.
        String className = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        // Depth is shared static state in CreateTrackAspect: incrementing it here makes nested
        // view creations log with a deeper indent, and the matching decrement below restores it.
        CreateTrackAspect.depth++;
        Date beforeDate = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            indent, className, DateUtils2.formatMillis(beforeDate)
        }), 6);
        View createdView = target.inflateContent(inflater, container, savedInstanceState, proceedingjoinpoint);
        Date afterDate = new Date();
        // Elapsed time is the difference of the two Date millis; e.g. before 5000 and after 5012
        // logs 12 (the text reads "elapsed: 12 ms").
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] {
            indent, className, DateUtils2.formatMillis(afterDate), Long.valueOf(afterDate.getTime() - beforeDate.getTime())
        }), 6);
        CreateTrackAspect.depth--;
        return createdView;
    }

    @Override
    public View findViewById(int id) {
        return (view == null) ? null : view.findViewById(id);
    }

    private View inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint proceedingJoinPoint) {
        // Delegates real inflation to MainFragment and keeps the root so findViewById can search
        // it; the join point argument is not used here.
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        view = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier must be the current one while registerListener runs, so this
        // fragment is attached to it rather than to whatever notifier was active; the previous one
        // is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static ChatFragmentBuilder buildPages() {
        return new ChatFragmentBuilder();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragmentChat_.java", ChatFragment.class);
        // Describes the onCreateView execution join point (public modifier "1", parameter types
        // and names, View return) that makeJP uses on every view creation.
        joinPoint30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.main.FragmentChat_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 45);
    }

    static
    {
        initJoinPoints();
    }

    /**
     * Having no initializer, this field keeps the value assigned by initJoinPoints in the static
     * block above, even though it is declared later.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint30;

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the ViewPager from the freshly inflated root and then lets MainFragment's
        // showProgress run.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        showProgress();
    }

}
