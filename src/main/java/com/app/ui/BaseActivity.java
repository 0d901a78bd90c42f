/*
 * Base activity that wraps each subclass screen in a shared root layout holding a header, a
 * content area and an overlay that closes when touched. onCreate inflates that shell with
 * super.setContentView, looks up the three views, fetches the shared preference, remote, local and
 * image-loader singletons, and registers a restart broadcast receiver. Subclasses then call
 * setContentView, which inflates into the content area instead of replacing the shell. The header
 * reports index changes back through onIndexChanged. Helpers build explicit or route-based intents
 * from at most one extras bundle and show toasts. Resume and pause are reported to the analytics
 * agent unless a subclass opts out.
 */
package com.app.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.app.BaseApplication;
import com.app.R;
import com.bm.data.LocalDataManager;
import com.bm.network.RemoteDataManager;
import com.bm.receivers.RestartReceiver;
import com.bm.ui.components.DefaultHeader;
import com.bm.ui.components.IndexChangeListener;
import com.bm.ui.util.ImageLoader;
import com.bm.util.AppUtils;
import com.transition.compat.TransitionLauncher;
import com.transition.compat.TransitionOptions;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity implements IndexChangeListener {
    /**
     * Public so ActivityPreDrawListener can read it directly.
     */
    public DefaultHeader header;
    public RemoteDataManager sessionManager;
    public LocalDataManager dataManager;
    protected SharedPreferences preferences;
    protected ImageLoader viewHelper;
    protected RelativeLayout rootLayout;
    protected RelativeLayout overlayLayout;
    /**
     * Kept in a field so both finish and onDestroy can unregister the same instance.
     */
    private BroadcastReceiver restartReceiver;

    @Override
    @CreateTrack
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass version is called here because the override below inflates into
        // rootLayout, which is still null at this point.
        super.setContentView(R.layout.activity_root_layout);
        rootLayout = (RelativeLayout) getWindow().findViewById(R.id.root_layout);
        overlayLayout = (RelativeLayout) getWindow().findViewById(R.id.overlay_layout);
        header = (DefaultHeader) getWindow().findViewById(R.id.header);
        // Registers this activity as the header's IndexChangeListener, so the header can call
        // onIndexChanged.
        header.setOnVisibilityChangedListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        sessionManager = RemoteDataManager.getInstance(this);
        dataManager = LocalDataManager.getInstance(this);
        viewHelper = ImageLoader.getInstance(this);

        // An extra of noheader=true hides the header before the first draw, so the pre-draw
        // listener finds it gone and skips the entry animation.
        if (getIntent().getBooleanExtra("noheader", false)) {
            header.setVisibility(View.GONE);
        }

        // Touches that reach the overlay container itself close the overlay through
        // onContentTouched.
        overlayLayout.setOnTouchListener(TouchDismissListener.create(this));
        header.getViewTreeObserver().addOnPreDrawListener(new ActivityPreDrawListener(this));

        // This receiver is unregistered in finish() or onDestroy().
        IntentFilter filter = new IntentFilter("com.forufamily.bd.restart");
        restartReceiver = new RestartReceiver(this, "com.forufamily.bd.restart");
        registerReceiver(restartReceiver, filter);
    }

    /**
     * Hides and empties the overlay on any touch, then returns true so the event counts as
     * consumed and does not reach the views beneath.
     */
    boolean onContentTouched(View v, MotionEvent event) {
        this.hideOverlay();
        return true;
    }

    public RelativeLayout getOverlayLayout() {
        return overlayLayout;
    }

    /**
     * Views accumulate: each call adds another child, and only hideOverlay removes them.
     * bringToFront lifts the container above the header and content before the view is added. The
     * animation starts on the added view, not on the container.
     */
    public void showOverlay(View overlay, RelativeLayout.LayoutParams params, Animation animation) {
        overlayLayout.setVisibility(View.VISIBLE);
        overlayLayout.bringToFront();
        overlayLayout.addView(overlay, params);
        overlay.startAnimation(animation);
    }

    public void hideOverlay() {
        overlayLayout.setVisibility(View.GONE);
        overlayLayout.removeAllViews();
    }

    protected boolean isOverlayShown() {
        return overlayLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void finish() {
        // Any exception, such as one from a receiver that is already unregistered, is swallowed so
        // finishing continues.
        try {
            unregisterReceiver(restartReceiver);
        } catch (Exception e) {
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // If finish() already unregistered the receiver, the exception is ignored.
        try {
            unregisterReceiver(restartReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int resId) {
        // Subclass layouts are added as children of rootLayout instead of replacing the window
        // content, so the header and overlay stay in place.
        LayoutInflater.from(this).inflate(resId, rootLayout);
    }

    public BaseApplication getApp() {
        return (BaseApplication) getApplication();
    }

    /**
     * Each of these preference reads returns null when its key has never been stored.
     */
    public String getCurrentUserId() {
        return preferences.getString("U_ID", null);
    }

    public String getUserPhone() {
        return preferences.getString("USERPHONE", null);
    }

    protected String getUserPwd() {
        return preferences.getString("USERPWD", null);
    }

    /**
     * A null or empty route does nothing. Otherwise the intent is first checked against the
     * package manager. When no activity can handle it, a toast is shown instead, so startActivity
     * is only called with an intent that resolves.
     */
    protected void launchRoute(String route, Bundle... data) {
        if (!AppUtils.isEmptyOrNull(route)) {
            Intent intent = buildRouteIntent(route, data);
            if (intent.resolveActivity(getPackageManager()) == null) {
                showToast("请求无法被处理");
            } else {
                startActivity(intent);
            }
        }
    }

    protected void launch(Class<?> cls, Bundle... data) {
        if (cls != null) {
            startActivity(buildIntent(cls, data));
        }
    }

    /**
     * Builds scene-transition options from the view/Integer pairs, logs the resulting bundle, and
     * hands the intent and bundle to TransitionLauncher to start the activity.
     */
    protected void startWithTransition(Intent intent, Pair<View, Integer>... pairs) {
        Bundle bundle = TransitionOptions.makeSceneTransitionAnimation(this, pairs).toBundle();
        AppUtils.logObject((Object) bundle);
        TransitionLauncher.startActivity(this, intent, bundle);
    }

    /**
     * Only the first bundle is used: launch(cls, a, b) copies the extras of a and ignores b, and
     * with no bundles the intent carries no extras.
     */
    protected Intent buildIntent(Class<?> cls, Bundle... data) {
        Intent intent = new Intent(this, cls);
        if (data != null && data.length > 0) {
            intent.putExtras(data[0]);
        }
        return intent;
    }

    /**
     * The route is appended as one path segment to the fixed base URI, so route "detail" yields
     * the base URI followed by "/detail". The ACTION_VIEW intent is implicit and goes to whichever
     * activity matches this data.
     */
    protected Intent buildRouteIntent(String route, Bundle... data) {
        Uri uri = Uri.parse("mami://com.bm.ui")
                .buildUpon()
                .appendPath(route)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        if (!AppUtils.isArrayEmpty(data)) {
            intent.putExtras(data[0]);
        }
        return intent;
    }

    protected void launchForResult(Class<?> cls, int requestCode, Bundle... data) {
        if (cls != null) {
            startActivityForResult(buildIntent(cls, data), requestCode);
        }
    }

    protected void showMessageRes(int messageId) {
        String msg = this.getString(messageId);
        this.showToast(msg);
    }

    protected void showToast(String text) {
        if (text != null) {
            AppUtils.showToast(this, text);
        }
    }

    protected void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * While the application's hasUpdate flag is set, super is never called. No view receives
     * touches then, and true reports each event as handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return getApp().hasUpdate || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        if (header.getVisibility() == View.VISIBLE) {
            header.setVisibility(View.VISIBLE);
        }
        // Analytics resume is reported before super.onResume. A subclass can override
        // shouldTrackResume to return false and skip it.
        if (shouldTrackResume()) {
            MobclickAgent.onResume(this);
        }
        super.onResume();
    }

    protected boolean shouldTrackResume() {
        return true;
    }

    @Override
    protected void onPause() {
        // Analytics pause is reported before super.onPause, unless shouldTrackPause is overridden
        // to return false.
        if (shouldTrackPause()) {
            MobclickAgent.onPause(this);
        }
        super.onPause();
    }

    protected boolean shouldTrackPause() {
        return true;
    }

    /**
     * Both branches make the status bar translucent. Index 0 shows the header's hidden view and
     * any other index hides it. Below KitKat neither branch does anything.
     */
    @Override
    public void onIndexChanged(int index) {
        if (index == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppUtils.setTranslucentStatusBar(getWindow(), true);
                header.showHiddenView(this);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppUtils.setTranslucentStatusBar(getWindow(), true);
                header.hideHiddenView();
            }
        }
    }

    /**
     * Detaches the content from below the header and draws the header on top of it.
     */
    public void adjustContentLayout() {
        RelativeLayout.LayoutParams slp = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        slp.addRule(RelativeLayout.BELOW, -1);
        rootLayout.setLayoutParams(slp);
        // bringToFront moves the header to the end of its parent's child list, so it is drawn
        // after, and over, the content.
        header.bringToFront();
    }
}
