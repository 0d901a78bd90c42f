/*
 * Extends ContactListFragment so its views are bound once inflated, the inflation is timed and
 * logged, and contact lists are drawn on the main thread. onCreate installs this fragment's own
 * OnViewChangedNotifier, registers the fragment as its listener, sets contactMapper, and then
 * restores the previous notifier. onCreateView goes through trackOnCreateView, which logs before
 * and after createView stores the inflated view in contentView. onViewCreated then fires
 * onViewChanged, which finds views through contentView. showContacts posts a ContactRefreshTask to
 * the main-looper handler, and that task reaches the superclass showContacts through access$3600.
 */
package com.app.ui.main;

import com.app.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.data.entity.ContactInfo;
import com.bm.ui.components.CircleRefreshLayout;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.model.convert.ContextContactConverter;
import com.bm.util.DateUtils2;

public final class ContactFragment extends ContactListFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * Static join-point description shared by every onCreateView call; it stays null until the
     * static initializer below fills it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;

    private View contentView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private Handler handler;

    static
    {
        loadAllContacts();
    }

    private static void loadAllContacts()
    {
        // Builds only the method-execution static part for onCreateView through the AspectJ
        // runtime Factory; no contact data is read here.
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("FragmentContact_.java", ContactFragment.class);
        ajc$tjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onCreateView", "com.bm.ui.main.FragmentContact_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 52);
    }

    public ContactFragment()
    {
        // Bound to the main looper whatever thread builds the fragment, so every posted
        // ContactRefreshTask runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Packs the target and the three arguments into a join point so the tracker can read the
        // declaring type name from its signature.
        JoinPoint joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
            layoutinflater, viewgroup, bundle
        });
        return (View)trackOnCreateView(this, layoutinflater, viewgroup, bundle, joinpoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinpoint);
    }

    /**
     * Gives ContactRefreshTask a path to the superclass showContacts; calling the overridden
     * showContacts instead would only post another task.
     */
    static void access$3600(ContactFragment contactfragment, List list)
    {
        contactfragment.super$showContacts(list);
    }

    private static final Object trackOnCreateView(ContactFragment contactfragment, LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle, JoinPoint joinpoint, CreateTrackAspect createtrackaspect, 
            org.aspectj.lang.ProceedingJoinPoint proceedingjoinpoint)
    {
        String s = proceedingjoinpoint.getSignature().getDeclaringTypeName();
        // The indent comes from the current depth, which is raised for the call and lowered
        // afterwards, so nested tracked creations log one level deeper.
        String s1 = CreateTrackAspect.indentOf(createtrackaspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
        Date date = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] {
            s1, s, DateUtils2.formatMillis(date)
        }), 6);
        View view = contactfragment.createView(layoutinflater, viewgroup, bundle, proceedingjoinpoint);
        Date date1 = new Date();
        // The second log line adds the finish time and the gap between the two Date values in
        // milliseconds, e.g. start 1000 and end 1045 give 45.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, \u8017\u65F6:%d\u6BEB\u79D2", new Object[] {
            s1, s, DateUtils2.formatMillis(date1), Long.valueOf(date1.getTime() - date.getTime())
        }), 6);
        CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
        return view;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier it displaces, so the registration in init goes to
        // viewNotifier and the old one is put back after super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View findViewById(int i)
    {
        View view;
        // Returns null before createView has run or after onDestroyView, so lookups only succeed
        // while an inflated view is held.
        if (contentView == null)
            view = null;
        else
            view = contentView.findViewById(i);
        return view;
    }

    private final View createView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle, JoinPoint joinpoint)
    {
        // Kept so findViewById and the onViewChanged lookups search this fragment's own view tree.
        contentView = super.onCreateView(layoutinflater, viewgroup, bundle);
        return contentView;
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before the superclass call so later lookups return null rather than views from a
        // destroyed tree.
        contentView = null;
        super.onDestroyView();
    }

    private void init(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so contactMapper is already set when the superclass code
        // runs.
        contactMapper = ContextContactConverter.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Called after the superclass, once the view exists, and this is what triggers
        // onViewChanged.
        viewNotifier.notifyViewChanged(this);
    }

    public static ContactFragmentBuilder newBuilder()
    {
        return new ContactFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // The three fields are inherited; setupViews relies on them being assigned first, and
        // showProgress runs only after setup.
        recyclerView = (RecyclerView)hasviews.findViewById(R.id.mRecyclerView);
        refreshLayout = (CircleRefreshLayout)hasviews.findViewById(R.id.circleRefreshLayout);
        emptyView = hasviews.findViewById(R.id.tipsView);
        setupViews();
        showProgress();
    }

    @Override
    public void showContacts(List<ContactInfo> contacts)
    {
        // The list is handed over as is and drawn later on the main thread, not in this call.
        handler.post(new ContactRefreshTask(this, contacts));
    }

    private void super$showContacts(List list)
    {
        super.showContacts(list);
    }
}
