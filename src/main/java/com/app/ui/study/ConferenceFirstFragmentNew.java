/*
 * Hosts the recycler-based conference list of ConferenceRefreshFragment and supplies its setup.
 * onCreate registers the fragment on a private OnViewChangedNotifier and creates the presenter
 * from the hosting activity. onCreateView inflates and keeps the root view inside a timing wrapper
 * from CreateTrackAspect, and onViewCreated fires the notifier. onViewChanged then binds the
 * refresh layout, empty view and recycler view from that root and calls setupViews and initViews,
 * in that order.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.paging.ContextBoundCogPresenter;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public final class ConferenceFirstFragmentNew extends ConferenceRefreshFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from super.onCreateView; findViewById searches only this tree and returns null
     * while it is unset.
     */
    private View contentView_;

    @Override
    public View findViewById(int id) {
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void initRegistration(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigns the inherited presenter before super.onCreate runs, so it already exists when
        // initViews calls presenter.setModel.
        presenter = ContextBoundCogPresenter.create(getActivity());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when contentView_ is set, so the lookups in
        // onViewChanged succeed.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static ConferenceFirstFragmentNewBuilder builder() {
        return new ConferenceFirstFragmentNewBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three fields are bound before initViews, which uses recyclerView and refreshLayout
        // directly.
        refreshLayout = ((com.bm.ui.components.CircleRefreshLayout) hasViews.findViewById(R.id.swipe_container));
        emptyView = hasViews.findViewById(R.id.empty_view);
        recyclerView = ((android.support.v7.widget.RecyclerView) hasViews.findViewById(R.id.recycler_view));
        setupViews();
        initViews();
    }

    /**
     * Filled by the static block below when the class loads, and shared by every onCreateView
     * call.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;

    static {
        setupJoinPoint();
    }

    // Static join point of onCreateView, traced by CreateTrackAspect.
    private static void setupJoinPoint() {
        Factory factory = new Factory("ConferenceFirstFragmentNew_.java", ConferenceFirstFragmentNew.class);

        MethodSignature mEvent0;
        String mName0 = "onCreateView";
        String mReturnType0 = "android.view.View";
        String mParameterTypes0 = "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle";
        String mParameterNames0 = "inflater:container:savedInstanceState";
        String mExceptionTypes0 = "";
        mEvent0 = factory.makeMethodSig("1", mName0, "com.bm.ui.study.ConferenceFirstFragmentNew_", mParameterTypes0, mParameterNames0, mExceptionTypes0, mReturnType0);
        JoinPoint.StaticPart mJoinPoint0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, mEvent0, 47);

        onCreateViewJoinPoint = mJoinPoint0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoinPoint mJoinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[] {inflater, container, savedInstanceState});
        // The join point carries this call's receiver and arguments; the advice reads the method
        // name from its signature.
        return (View) traceOnCreateView(this, inflater, container, savedInstanceState, mJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) mJoinPoint);
    }


    // Around advice of CreateTrackAspect: logs the time spent in onCreateView.
    private static final Object traceOnCreateView(ConferenceFirstFragmentNew self, LayoutInflater inflater,
                                                  ViewGroup container, Bundle savedInstanceState, JoinPoint aroundPonit,
                                                  CreateTrackAspect aspectImpl, ProceedingJoinPoint joinPoint) {
        final String methodName = joinPoint.getSignature().getName();

        // The indent uses the depth before it is raised, so nested traced calls log one level
        // deeper; depth drops back after inflation.
        String space = CreateTrackAspect.indentOf(aspectImpl, CreateTrackAspect.depth);

        CreateTrackAspect.depth++;
        final Date start = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s",
                space,
                methodName,
                DateUtils2.formatMillis(start)), 6);

        View view = self.inflateContent(inflater, container, savedInstanceState, joinPoint);

        final Date end = new Date();
        // Elapsed milliseconds are end minus start, e.g. 2000 and 2015 log 15.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒",
                space,
                methodName,
                DateUtils2.formatMillis(end),
                (end.getTime() - start.getTime())), 6);

        CreateTrackAspect.depth--;

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes initRegistration's listener register on viewChangedNotifier_, then restores the
        // previous notifier once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initRegistration(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private View inflateContent(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState, JoinPoint mJoinPoint) {
        // Stored so that findViewById, and with it onViewChanged, searches this tree.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

}
