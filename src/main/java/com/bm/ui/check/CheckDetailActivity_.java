/*
 * Wraps CheckDetailActivity with view binding, main-thread dispatch and background loading.
 * onCreate swaps in this activity's notifier, registers the activity as a listener, and restores
 * the previous notifier after the superclass onCreate. setContentView then makes onViewChanged
 * bind the six view fields and call initViews. addImageView, showDetailData and showImage each
 * post a runnable to the main looper. loadDetail hands a CheckDetailBackgroundTask to
 * BackgroundExecutor, so it returns without doing the work on the calling thread.
 */
package com.bm.ui.check;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.data.entity.CheckEntity;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckDetailActivity_
    extends CheckDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread made the
     * call.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration below attaches to this activity's notifier, which is used only while
        // the superclass onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged through the setContentView overrides.
        setContentView(R.layout.check_detail_activity);
    }
    
    private void initViewChangedListener(Bundle savedInstanceState) {
        // Only registers the listener. This class reads no intent extras.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the content is set, so the views are bound whichever one is
        // called.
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

    public static CheckDetailActivityIntentBuilder intentBuilder(Context context) {
        return new CheckDetailActivityIntentBuilder(context);
    }

    public static CheckDetailActivityIntentBuilder intentBuilder(Fragment fragment) {
        return new CheckDetailActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed only exists from API 5. On older platforms, the first back key event with
        // no repeat is turned into that call, and the event still goes on to the superclass.
        if ((SdkVersionHelper.getSdkInt() <Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id that is missing from the layout, so the field then
        // stays null.
        scrollView = ((ScrollView) hasViews.findViewById(R.id.sv_body));
        imageContainer = ((LinearLayout) hasViews.findViewById(R.id.image_container));
        entityContainer = ((LinearLayout) hasViews.findViewById(R.id.entity_container));
        weekTextView = ((TextView) hasViews.findViewById(R.id.week_text_view));
        timesTextView = ((TextView) hasViews.findViewById(R.id.tv_times));
        dateTextView = ((TextView) hasViews.findViewById(R.id.date_text_view));
        // Called last so that every field is assigned before initViews uses it.
        initViews();
    }

    // Let the posted runnables and the background task reach the superclass implementations.
    void superAddImageView(String imagePath) { super.addImageView(imagePath); }
    void superShowImage(String imagePath) { super.showImage(imagePath); }
    void superShowDetailData(List<String> imageList, List<CheckEntity> entities) { super.showDetailData(imageList, entities); }
    void superLoadDetail() { super.loadDetail(); }

    @Override
    public void addImageView(final String imagePath) {

        // Posted instead of run directly, so callers on any thread get the view change on the main
        // thread, in posting order.
        this.handler_.post(new CheckDetailTitleRunnable(this, imagePath));
    }

    @Override
    public void showDetailData(final List<String> imageList, final List<CheckEntity> entities) {

        this.handler_.post(new CheckDetailListRunnable(this, imageList, entities));
    }

    @Override
    public void showImage(final String imagePath) {

        this.handler_.post(new CheckDetailLoadRunnable(this, imagePath));
    }

    @Override
    public void loadDetail() {
        // Returns at once. The task gets this activity along with fixed arguments, and it runs on
        // BackgroundExecutor's threads rather than the caller's.
        BackgroundExecutor.execute(new CheckDetailBackgroundTask(this, "", 0, ""));
    }

}
