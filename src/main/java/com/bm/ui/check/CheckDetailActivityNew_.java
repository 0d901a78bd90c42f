/*
 * Wraps CheckDetailActivityNew with view binding, intent-extra reading and main-thread dispatch.
 * onCreate installs this activity's own notifier. init_ then registers the activity as a listener,
 * creates the presenter and reads the check item extra, all before the superclass onCreate runs.
 * setContentView then inflates the layout. The notifier calls onViewChanged, which binds the
 * fields and finally calls initViews. showDetailData and addImageView post runnables to the main
 * looper, and those runnables reach the superclass code through the super* methods.
 */
package com.bm.ui.check;

import android.content.Context;
import android.content.Intent;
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
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.checkitem.CheckItemPresenterProvider;

import java.util.List;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckDetailActivityNew_
    extends CheckDetailActivityNew
    implements HasViews, OnViewChangedListener
{

    /**
     * The same key is written out as a literal in readCheckItemExtra.
     */
    public final static String EXTRA_CHECK_ITEM = "check_item";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread made the
     * call.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes the registration in init_ attach to this activity. The
        // old notifier is restored after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged through the overrides below.
        setContentView(R.layout.check_detail_activity);
    }
    
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before the superclass onCreate, so the presenter and checkItemModel already
        // exist when it runs.
        checkDetailService = CheckItemPresenterProvider.create(this);
        readCheckItemExtra();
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

    public static CheckDetailActivityNewIntentBuilder intentBuilder(Context context) {
        return new CheckDetailActivityNewIntentBuilder(context);
    }

    public static CheckDetailActivityNewIntentBuilder intentBuilder(Fragment supportFragment) {
        return new CheckDetailActivityNewIntentBuilder(supportFragment);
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
        dateTextView = ((TextView) hasViews.findViewById(R.id.date_text_view));
        timesTextView = ((TextView) hasViews.findViewById(R.id.tv_times));
        imageContainer = ((LinearLayout) hasViews.findViewById(R.id.image_container));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.sv_body));
        weekTextView = ((TextView) hasViews.findViewById(R.id.week_text_view));
        entityContainer = ((LinearLayout) hasViews.findViewById(R.id.entity_container));
        View view_back_image = hasViews.findViewById(R.id.baseheader_ivBack);
        // The back listener is attached only if the layout contains that header view.
        if (view_back_image!= null ) {
            view_back_image.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CheckDetailActivityNew_.this.onBackPressed();
                }

            }
            );
        }
        // Called last so that every field is assigned before initViews uses it.
        initViews();
    }

    private void readCheckItemExtra() {
        Bundle extras_ = getIntent().getExtras();
        // A missing or absent extra leaves checkItemModel unchanged.
        if ((extras_ != null)&&extras_.containsKey("check_item")) {
            checkItemModel = ((ICheckItemModel) extras_.getParcelable("check_item"));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent updates checkItemModel, but nothing here refreshes the views.
        readCheckItemExtra();
    }

    // Let the posted runnables reach the superclass implementations.
    void superShowDetailData(List<String> imageList, List<CheckEntity> entities) {
        super.showDetailData(imageList, entities);
    }

    void superAddImageView(String imagePath) {
        super.addImageView(imagePath);
    }

    @Override
    public void showDetailData(final List<String> imageList, final List<CheckEntity> entities) {

        // Returns at once. The superclass method runs later on the main thread, in the order the
        // calls were posted.
        this.handler_.post(new CheckDetailNewDataRunnable(this, imageList, entities));
    }

    @Override
    public void addImageView(final String imagePath) {

        this.handler_.post(new CheckDetailNewLoadRunnable(this, imagePath));
    }

}
