/*
 * Binds the theme-publishing screen to ThemePublishBaseActivity and chooses the thread for each
 * operation. Each UI callback wraps its arguments in a Runnable and posts it to a main-looper
 * Handler: showError, updateProgress, onPublishStart and onPublishSuccess. Callers on any thread
 * therefore return at once, and the base code runs later on the UI thread in post order. publish
 * runs the base publish on the BackgroundExecutor. The view fields are bound in onViewChanged,
 * which fires when setContentView runs at the end of onCreate.
 */
package com.bm.ui.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bm.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThemePulishActivity_ extends ThemePublishBaseActivity implements  HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted tasks run on the UI thread one at a time in the order
     * posted. For example, updateProgress(10, 100) then updateProgress(20, 100) are shown in that
     * order.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void showError(final String attachName) {
            mainHandler.post(new ShowErrorTask(attachName));
    }

    @Override
    public final void updateProgress(final long progress, final long max) {
            mainHandler.post(new ProgressUpdateTask(progress, max));
    }

    @Override
    public final void publish() {
        // Returns before any publishing happens, because the base publish runs on an executor
        // thread. Any call it makes to the UI callbacks on this object reaches the overrides here
        // and is posted back to the main thread.
        BackgroundExecutor.execute(new PublishBackgroundTask("", ""));
    }

    @Override
    public final void onPublishSuccess() {
            mainHandler.post(new PublishSuccessTask());
    }

    @Override
    public final void onPublishStart() {
            mainHandler.post(new PublishStartTask());
    }

    private class PublishBackgroundTask
        extends BackgroundExecutor.Task
    {


        public PublishBackgroundTask(final String id, final String serial) {
            super(id, 0, serial);
        }

        @Override
        public void execute() {
            // The qualified super call skips this class's publish override, which would only queue
            // another background task instead of doing the work.
            ThemePulishActivity_.super.publish();
        }

    }

    private class PublishSuccessTask
        implements Runnable
    {


        @Override
        public void run() {
            ThemePulishActivity_.super.onPublishSuccess();
        }

    }

    private class PublishStartTask
        implements Runnable
    {


        @Override
        public void run() {
            ThemePulishActivity_.super.onPublishStart();
        }

    }

    private class ProgressUpdateTask
        implements Runnable
    {

        /**
         * Captured when updateProgress is called, so the UI shows the values from that moment even
         * if later calls follow before this task runs.
         */
        private final long progress;
        private final long max;

        public ProgressUpdateTask(final long progress, final long max) {
            this.progress = progress;
            this.max = max;
        }

        @Override
        public void run() {
            ThemePulishActivity_.super.updateProgress(this.progress, this.max);
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Makes this activity's notifier the current one so the registration below attaches to it.
        // The previous notifier is put back after super.onCreate.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so base-class code run during creation can already use
        // it.
        inputMethodManager = ((InputMethodManager) getSystemService("input_method"));
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. Because setContentView is overridden below, this
        // call triggers onViewChanged, so the view fields stay null until it returns.
        setContentView(R.layout.act_theme_publish);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // A missing id leaves the field null, and a view of another type under the id makes the
        // cast throw.
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.root_layout));
        leftImage = ((ImageView) hasViews.findViewById(R.id.left_image));
        rightImage = ((ImageView) hasViews.findViewById(R.id.right_image));
        contentEditText = ((EditText) hasViews.findViewById(R.id.content_edit));
        // Called only after all four view fields are assigned, so afterViews can rely on them.
        afterViews();
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is set so onViewChanged finds the new views. A later call to
        // any overload rebinds the fields and runs afterViews again.
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    private class ShowErrorTask
        implements Runnable
    {

        private final String attachName;

        public ShowErrorTask(final String attachName) {
            this.attachName = attachName;
        }

        @Override
        public void run() {
            ThemePulishActivity_.super.showError(this.attachName);
        }

    }

}
