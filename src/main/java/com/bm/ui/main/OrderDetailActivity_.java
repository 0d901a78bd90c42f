/*
 * Connects the order-detail screen to OrderDetailBaseActivity and decides which thread each
 * operation uses. showStatus, showTime and onRefreshDone wrap their arguments in Runnables posted
 * to a main-looper Handler. They can be called from any thread and reach the base code later, in
 * post order, on the UI thread. refreshOrder runs the base refresh on the BackgroundExecutor and
 * returns at once. The view fields are bound when setContentView at the end of onCreate triggers
 * onViewChanged, which then calls afterViews.
 */
package com.bm.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import java.util.Date;

import com.bm.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailActivity_
    extends OrderDetailBaseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Tasks posted here run on the UI thread in the order posted, so a showStatus posted before
     * onRefreshDone is applied first.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void showStatus(final String cancelHint) {
            mainHandler.post(new ShowStatusTask(cancelHint));
    }

    @Override
    public final void showTime(final Date cancelable, final long cancelFront) {
            // ShowTimeTask keeps the Date reference itself, so the base showTime receives that
            // same object when the task runs.
            mainHandler.post(new ShowTimeTask(cancelable, cancelFront));
    }

    @Override
    public final void refreshOrder(final boolean jsonString) {
        // The flag is captured in RefreshOrderTask, and the base refreshOrder then runs on an
        // executor thread. Any call it makes on this object to showStatus, showTime or
        // onRefreshDone comes back through the posting overrides above.
        BackgroundExecutor.execute(new RefreshOrderTask("", "", jsonString));
    }

    @Override
    public final void onRefreshDone() {
            mainHandler.post(new RefreshDoneTask());
    }

    private class ShowStatusTask
        implements Runnable
    {

        private final String cancelHint;

        public ShowStatusTask(final String cancelHint) {
            this.cancelHint = cancelHint;
        }

        @Override
        public void run() {
            // The qualified super call reaches the base showStatus. A plain call would hit the
            // override and post again without end.
            OrderDetailActivity_.super.showStatus(this.cancelHint);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored. It triggers onViewChanged, so the view
        // fields are null until it returns.
        setContentView(R.layout.act_order_detail);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        statusText = ((TextView) hasViews.findViewById(R.id.order_status_text));
        priceText = ((TextView) hasViews.findViewById(R.id.price_text));
        addressText = ((TextView) hasViews.findViewById(R.id.address_text));
        timeText = ((TextView) hasViews.findViewById(R.id.time_text));
        // A view of another type under duration_timer makes this Chronometer cast throw.
        durationTimer = ((Chronometer) hasViews.findViewById(R.id.duration_timer));
        actionButton = ((Button) hasViews.findViewById(R.id.order_action_button));
        phoneText = ((TextView) hasViews.findViewById(R.id.phone_text));
        titleText = ((TextView) hasViews.findViewById(R.id.title_text));
        dateText = ((TextView) hasViews.findViewById(R.id.date_text));
        // Runs once all nine fields are assigned. Setting the content again reruns both the
        // lookups and afterViews.
        afterViews();
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    private class RefreshDoneTask
        implements Runnable
    {


        @Override
        public void run() {
            OrderDetailActivity_.super.onRefreshDone();
        }

    }

    private class RefreshOrderTask
        extends BackgroundExecutor.Task
    {

        private final boolean jsonString;

        public RefreshOrderTask(final String id, final String serial, final boolean jsonString) {
            super(id, 0, serial);
            this.jsonString = jsonString;
        }

        @Override
        public void execute() {
            // Runs on the executor thread, off the UI thread, with the flag that was passed to
            // refreshOrder.
            OrderDetailActivity_.super.refreshOrder(this.jsonString);
        }

    }

    private class ShowTimeTask
        implements Runnable
    {

        private final Date cancelable;
        private final long cancelFront;

        public ShowTimeTask(final Date cancelable, final long cancelFront) {
            this.cancelable = cancelable;
            this.cancelFront = cancelFront;
        }

        @Override
        public void run() {
            OrderDetailActivity_.super.showTime(this.cancelable, this.cancelFront);
        }

    }

}
