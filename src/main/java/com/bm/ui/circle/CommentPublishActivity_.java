/*
 * Extends CircleCommentActivity, binding the comment EditText once a content view is set and
 * sending several inherited methods through a main-looper Handler. onCreate makes its own notifier
 * current while it registers itself and runs the parent's onCreate, then puts the previous
 * notifier back and sets the layout. Each setContentView overload then notifies, which calls
 * onViewChanged. UI methods post runnables, and submitComment runs a CommentPublishTask on
 * BackgroundExecutor.
 */
package com.bm.ui.circle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.app.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentPublishActivity_ extends CircleCommentActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both overloads return a builder started from either a Context or a support Fragment.
     */
    public static CommentPublishActivityBuilder intentBuilder(Context context)
    {
        return new CommentPublishActivityBuilder(context);
    }

    public static CommentPublishActivityBuilder intentBuilder(android.support.v4.app.Fragment fragment)
    {
        return new CommentPublishActivityBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The swap must surround super.onCreate so that listeners registered during that call
        // attach to this notifier rather than to whichever one was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the old notifier is restored; viewChangedNotifier keeps this activity as a
        // listener from the registration, so onViewChanged still runs.
        setContentView(0x7f03005e);
    }

    private void registerNotifier(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only below SDK level 5 is the back key routed to onBackPressed here, and a repeat count
        // of 0 fires it once per press rather than for every auto-repeat while held.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
        {
            switch(keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0)
                    {
                        onBackPressed();
                    }
                    break;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // The field is bound before initViews so that initViews can use it; a layout without this
        // id leaves it null.
        commentEditText = (EditText) hasViews.findViewById(R.id.et_comment_content);
        initViews();
    }

    @Override
    public void showMessageResId(int message)
    {
        // Handler.post always queues the call on the main thread, so the inherited method runs
        // later and never inline, even when called from the main thread; posts run in the order
        // made.
        CommentPublishIntRunnable r = new CommentPublishIntRunnable(this, message);
        handler.post(r);
    }

    @Override
    public void showProgress()
    {
        CommentPublishRunnableA r = new CommentPublishRunnableA(this);
        handler.post(r);
    }

    @Override
    public void hideProgress()
    {
        CommentPublishRunnableB r = new CommentPublishRunnableB(this);
        handler.post(r);
    }

    @Override
    public void onCommentSubmitted()
    {
        CommentPublishRunnableC r = new CommentPublishRunnableC(this);
        handler.post(r);
    }

    @Override
    public void showMessage(String message)
    {
        CommentPublishStringRunnable r = new CommentPublishStringRunnable(this, message);
        handler.post(r);
    }

    @Override
    public void submitComment()
    {
        // The task is built with an empty string, 0 and another empty string as its arguments.
        String publishContent = "";
        int Discovery2AdmiredNum2 = 0;
        String commendId = "";
        CommentPublishTask task = new CommentPublishTask(this, publishContent, Discovery2AdmiredNum2, commendId);
        BackgroundExecutor.execute(task);
    }

    // The posted runnables and the task run the inherited methods through these bridges.
    void callSuperShowMessageResId(int message) { super.showMessageResId(message); }

    void callSuperShowProgress() { super.showProgress(); }

    void callSuperHideProgress() { super.hideProgress(); }

    void callSuperOnCommentSubmitted() { super.onCommentSubmitted(); }

    void callSuperShowMessage(String message) { super.showMessage(message); }

    void callSuperSubmitComment() { super.submitComment(); }
}
