/*
 * Wires CommunicationFragment into its layout and threading. onCreateView goes through the same
 * timing wrapper as the chat fragment, caching the root for findViewById. onCreate registers this
 * fragment with a private view-change notifier and swaps in a context-aware converter;
 * onViewCreated fires that notifier, whose onViewChanged binds the refresh layout, list and empty
 * view, then calls setupViews and showProgress. loadContacts is moved onto AndroidAnnotations'
 * BackgroundExecutor and showContacts onto the main looper, so the parent's reload runs in the
 * background and updates the adapter on the UI thread.
 */
package com.app.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.model.RecentContactModel;
import com.bm.presentation.model.convert.ContextRecentContactConverter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunicationFragmentWrapper extends CommunicationFragment
        implements HasViews, OnViewChangedListener {

    private View view;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Join point built from joinPoint31 so the tracing wrapper can log the declaring type name
        // and timing around view creation.
        final JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint31, this, this, new Object[]{inflater, container, savedInstanceState});
        return (View) aroundOnCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final Object aroundOnCreateView(CommunicationFragmentWrapper target, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinpoint, CreateTrackAspect createTrackAspect,
            ProceedingJoinPoint proceedingjoinpoint) {
        String className = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // Indent comes from the shared static depth; incrementing it makes fragments created
        // during this inflation log one level deeper until the decrement below.
        String indent = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date beforeDate = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            indent, className, DateUtils2.formatMillis(beforeDate)
        }), 6);
        View createdView = target.callSuperOnCreateView(inflater, container, savedInstanceState, proceedingjoinpoint);
        Date afterDate = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] {
            indent, className, DateUtils2.formatMillis(afterDate), Long.valueOf(afterDate.getTime() - beforeDate.getTime())
        }), 6);
        CreateTrackAspect.depth--;
        return createdView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is made current only for registerListener and super.onCreate, then
        // the previous notifier is restored, so registration targets this fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null until callSuperOnCreateView has stored the root and again after onDestroyView
     * clears it.
     */
    @Override
    public View findViewById(int id) {
        return (view == null) ? null : view.findViewById(id);
    }

    /**
     * Stores the superclass's view so later findViewById calls, including those in onViewChanged,
     * search it.
     */
    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint proceedingJoinPoint) {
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
        // Replaces the injected converter with one built from the current activity before
        // super.onCreate runs, so every later mapping uses it.
        recentContactAdapter = ContextRecentContactConverter.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Firing the notifier after the superclass's onViewCreated means onViewChanged sees a
        // fully created view.
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static CommunicationFragmentBuilder newBuilder() {
        return new CommunicationFragmentBuilder();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragmentCommunication_.java", CommunicationFragmentWrapper.class);
        joinPoint31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.bm.ui.main.FragmentCommunication_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 53);
    }

    static
    {
        initJoinPoints();
    }

    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint31;

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the fields the parent relies on, then setupViews and showProgress run in that
        // order, both needing these views to be set.
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        emptyView = ((View) hasViews.findViewById(R.id.tipsView));
        setupViews();
        showProgress();
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * showContacts.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void showContacts(final List<RecentContactModel> contacts) {
        // The parent's loadContacts calls showContacts from a background thread; posting here
        // makes the adapter update run on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                CommunicationFragmentWrapper.super.showContacts(contacts);
            }
        });

    }

    @Override
    public void loadContacts() {
        // Runs the parent's database reload on BackgroundExecutor with no id, delay or serial; any
        // throwable is passed to the default uncaught-exception handler instead of being lost on
        // the worker thread.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    CommunicationFragmentWrapper.super.loadContacts();
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }
}
