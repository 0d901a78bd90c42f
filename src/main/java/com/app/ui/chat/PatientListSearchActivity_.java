/*
 * Extends the patient search screen so that its startup is timed and logged, its views are bound
 * once the layout is set, and its UI and search calls run on the right threads. onCreate goes
 * through trackOnCreate, which wraps onCreateWithNotifier: that method registers this activity
 * with its own notifier, runs the superclass onCreate, restores the previous notifier and sets the
 * search layout. The resulting onViewChanged assigns the search widgets and calls initViews. The
 * four display methods post tasks to the main-thread handler, and searchPatients hands a task to a
 * background executor. The static callSuper methods and private super methods let those tasks
 * reach the superclass implementations.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.ui.components.EditTextPlus;
import com.bm.util.DateUtils2;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PatientListSearchActivity_ extends PatientListSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; the setContentView overloads fire it, and the listener
     * registered during onCreate receives it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

    public PatientListSearchActivity_()
    {
        // Tied to the main looper, so the display tasks run on the UI thread whichever thread
        // posts them.
        handler_ = new Handler(Looper.getMainLooper());
    }

    /**
     * Filled by initStaticParts in the static initializer and reused for every onCreate join
     * point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onCreateStaticPart;

    static 
    {
        initStaticParts();
    }

    public void onCreate(Bundle savedInstanceState)
    {
		// The join point carries this activity as this and target and the bundle as its argument;
		// only its signature is read later.
		JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateStaticPart,this,this,savedInstanceState);
		trackOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

	/**
	 * Logs a start line, runs the create sequence, and then logs the end time and the difference
	 * in milliseconds, both at Log.ERROR. If the start is 5000 ms and the end 5120 ms since the
	 * epoch, 120 is reported. The return value is always null.
	 */
	private static final Object trackOnCreate(PatientListSearchActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint2, CreateTrackAspect aspectOf, org.aspectj.lang.ProceedingJoinPoint thisJoinPoint)
	{
        final String signature = thisJoinPoint.getSignature().getDeclaringTypeName();
        // The shared depth is read before the increment, so the first tracked call gets the indent
        // for depth 0 and a call nested inside it gets the indent for depth 1.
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
        // Restores the depth so sibling calls print at the same level.
        CreateTrackAspect.depth--;
		return null;
	}

    // Let the posted tasks run the superclass implementations.
    static void callSuperSearchPatients(PatientListSearchActivity_ activity) {
        activity.superSearchPatients();
    }

    static void callSuperShowMessageRes2(PatientListSearchActivity_ activity, int messageResId) {
        activity.superShowMessageRes2(messageResId);
    }

    static void callSuperSetViewVisibility(PatientListSearchActivity_ activity, View view, int visibility) {
        activity.superSetViewVisibility(view, visibility);
    }

    /**
     * The element type T is passed through unchanged, so the task and the superclass updateList
     * see the same list type.
     */
    static <T> void callSuperUpdateList(PatientListSearchActivity_ activity, ListView listView, List<T> list) {
        activity.superUpdateList(listView, list);
    }

    static void callSuperShowMessage(PatientListSearchActivity_ activity, String message) {
        activity.superShowMessage(message);
    }

	/**
	 * Installs this instance's notifier and registers the listener. The superclass onCreate runs
	 * while that notifier is current, the prior notifier is restored, and only then is the layout
	 * set, which triggers view binding.
	 */
	private static final void onCreateWithNotifier(PatientListSearchActivity_ obj, Bundle savedInstanceState, JoinPoint thisJoinPoint)
	{
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(obj.onViewChangedNotifier_);
        // The static registration goes to the currently installed notifier, which is why it comes
        // after the first replaceNotifier.
        obj.registerViewListener(savedInstanceState);
        obj.superOnCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Setting the layout after the superclass onCreate means the widgets are bound and
        // initViews runs only once that method returns.
        obj.setContentView(R.layout.activity_patient_list_search);
	}

	private void registerViewListener(Bundle savedInstanceState)
	{
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
 
	private static void initStaticParts() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PatientListSearchActivity_.java", PatientListSearchActivity_.class);
 		// The signature text given here is what trackOnCreate prints as the declaring type.
 		onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.chat.PatientListSearchActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
	}

	/**
	 * Notifying after super.setContentView lets onViewChanged find the new views; every call
	 * rebinds the fields and reruns initViews.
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

    public static PatientListSearchIntentBuilder intentBuilder(Context context) {
        return new PatientListSearchIntentBuilder(context);
    }

    public static PatientListSearchIntentBuilder intentBuilder(Fragment supportFragment) {
        return new PatientListSearchIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform levels under 5, a non-repeated back key press calls onBackPressed, and the
        // event still reaches super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5&&keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The progress bar and the list are looked up under the ids progress and listView, not
        // under ids matching their field names.
        searchLabel = ((TextView) hasViews.findViewById(R.id.searchLabel));
        loadingBar = ((ProgressBar) hasViews.findViewById(R.id.progress));
        resultList = ((ListView) hasViews.findViewById(R.id.listView));
        statusBarView = hasViews.findViewById(R.id.statusBarView);
        searchContainer = hasViews.findViewById(R.id.searchContainer);
        searchButton = ((Button) hasViews.findViewById(R.id.searchButton));
        emptyImage = ((ImageView) hasViews.findViewById(R.id.emptyImage));
        searchInput = ((EditTextPlus) hasViews.findViewById(R.id.searchInput));
        // Called last, so initViews sees every field assigned; a missing id leaves that field
        // null.
        initViews();
    }

    @Override
    public void setViewVisibility(final View view, final int visibility) {
        // Posts instead of running inline, so a caller on a background thread can change
        // visibility; the change happens later, even for a caller on the main thread.
        handler_.post(new ViewVisibilityTask(this, view, visibility));
    }

    @Override
    public <T> void updateList(final ListView listView, final List<T> list) {
        // The list reference is handed to the task as is; the adapter update happens when the main
        // thread runs it.
        handler_.post(new PopulateListTask<T>(this, listView, list));
    }

    @Override
    public void showMessageRes2(final int messageResId) {
        // Queued on the main thread with the resource id; the superclass method shows it when the
        // task runs.
        handler_.post(new PatientListIntTask(this, messageResId));
    }

    @Override
    public void showMessage(final String message) {
        // Same posting path as showMessageRes2, but with a literal message string.
        handler_.post(new PatientListStringTask(this, message));
    }

    @Override
    public void searchPatients() {
        // Moves the search off the main thread. The task gets only this activity and fixed
        // empty-string and zero arguments, so the superclass reads its search input itself.
        BackgroundExecutor.execute(new PatientListBackgroundTask(this, "", 0, ""));
    }

    /**
     * These private methods call the superclass versions directly; calling the public overrides
     * from a task would post or queue again rather than run the work.
     */
    private void superSearchPatients() {
        super.searchPatients();
    }

    private void superShowMessageRes2(int p0) {
        super.showMessageRes2(p0);
    }

    private void superSetViewVisibility(View p0, int p1) {
        super.setViewVisibility(p0, p1);
    }

    private <T> void superUpdateList(ListView p0, List<T> p1) {
        super.updateList(p0, p1);
    }

    private void superShowMessage(String p0) {
        super.showMessage(p0);
    }

    private void superOnCreate(Bundle p0) {
        super.onCreate(p0);
    }

}
