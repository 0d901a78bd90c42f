/*
 * Concrete VideoFirstFragment that wires up views and adds timing logs around the fragment
 * lifecycle. onCreate registers the fragment with its own notifier and swaps in a
 * ContextGridPresenter. onCreateView runs the parent's view creation through traceCreateView,
 * which logs start, end and elapsed time and stores the view. onViewCreated then fires the
 * notifier, so onViewChanged looks up the views and calls setupViews and initViews.
 */
package com.app.ui.study;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.paging.ContextGridPresenter;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class VideoFirstFragmentNew extends VideoFirstFragment implements HasViews, OnViewChangedListener {

    private View view;
    /**
     * Notifier owned by this instance; it is the active one while onCreate registers the listener.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public static VideoFirstFragmentBuilder builder() {
        return new VideoFirstFragmentBuilder();
    }

    /**
     * Static part built once in the static initializer and shared by every onCreateView join
     * point.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    static{initTrace () ;}
    private static void initTrace(){
        Factory af = new Factory (
                "VideoFirstFragmentNew_.java", VideoFirstFragmentNew.class );
        onCreateViewJoinPoint = af.makeSJP ("method-execution",
                af.makeMethodSig ("1", "onCreateView",
                        "com.bm.ui.study.VideoFirstFragmentNew_",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "",
                        "android.view.View"), 47);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The join point records this instance as both this and target, along with the three
        // arguments, and is also cast to ProceedingJoinPoint for the method-name lookup.
        JoinPoint joinPoint= Factory.makeJP (onCreateViewJoinPoint, this , this ,
                new Object[] {inflater,container,savedInstanceState});
        return (View)traceCreateView(this , inflater, container, savedInstanceState,
                joinPoint, CreateTrackAspect.getInstance () ,
                (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The instance notifier must be current before registerListener so the registration lands
        // on it, and the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static Object traceCreateView(VideoFirstFragmentNew t, LayoutInflater i, ViewGroup r,
                                          Bundle s, JoinPoint joinPoint,
                                          CreateTrackAspect createTrackAspect,
                                          ProceedingJoinPoint nProceedingJoinPoint){
        String name = nProceedingJoinPoint.getSignature().getName();
        // depth is shared static state, raised before the call and lowered after it, so a nested
        // traced call passes a larger depth to indentOf.
        String indents= CreateTrackAspect.indentOf(createTrackAspect,CreateTrackAspect.depth);
        CreateTrackAspect.depth ++;
        Date startTime = new Date();
        Debugger.print("CreateTrackAspect",String
                .format("%s%s onCreate before call@%s", indents,name, DateUtils2.formatMillis
                        (startTime)),Log.ERROR);

        Object value = attachView(t, i, r, s, nProceedingJoinPoint);
        Date endTime = new Date();
        Debugger.print("CreateTrackAspect",String
                .format("%s%s onCreate called@%s, 耗时:%d毫秒", indents,name, DateUtils2.formatMillis
                        (endTime),(endTime.getTime()-startTime.getTime())),Log.ERROR);
        CreateTrackAspect.depth --;
        return value;
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView has stored the view and after onDestroyView has cleared
        // it.
        return (view == null) ? null : view.findViewById(id);
    }

    private static View attachView(VideoFirstFragmentNew target,
                                   LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState,JoinPoint nJoinPoint) {
        // Storing the view here is what lets findViewById, and so onViewChanged, find anything.
        target.view = target.superOnCreateView(inflater, container, savedInstanceState);
        return target.view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's teardown, so later lookups return null rather than a
        // destroyed view.
        view = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Replaces the injected presenter with one built from the host activity, before
        // super.onCreate runs.
        presenter = ContextGridPresenter.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the view lookups only after the parent's onViewCreated has run.
        this.notifier.notifyViewChanged(this);
    }

    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewChanged(HasViews hasViews2) {
        // Fields are assigned before setupViews and initViews, which use them. A missing id
        // leaves its field null.
        emptyView = hasViews2.findViewById(R.id.error);
        refreshLayout = (CircleRefreshLayout) hasViews2.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) hasViews2.findViewById(R.id.recycler_view);
        setupViews();
        initViews();
    }
}
