/*
 * Base fragment that builds each view from a shared layout with a header above a content
 * container. The subclass layout from getLayoutResId is inflated into that container. onCreateView
 * first runs bindHeader, which caches the host activity and the shared preference, remote, local
 * and image-loader singletons, so those fields stay null until the view is created. A pre-draw
 * listener then animates the header in once. The launch, intent and toast helpers mirror
 * BaseActivity but go through the host activity. Resume and pause report page start and end under
 * getAnalyticsName.
 */
package com.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.BaseApplication;
import com.app.R;
import com.bm.data.LocalDataManager;
import com.bm.network.RemoteDataManager;
import com.bm.ui.components.DefaultHeader;
import com.bm.ui.components.IndexChangeListener;
import com.bm.ui.util.ImageLoader;
import com.bm.util.AppUtils;
import com.transition.compat.TransitionLauncher;
import com.transition.compat.TransitionOptions;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements IndexChangeListener {
    public Activity activity;
    public RemoteDataManager sessionManager;
    public LocalDataManager dataManager;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected ImageLoader viewHelper;
    protected SharedPreferences preferences;
    protected DefaultHeader header;
    private String pageName;
    /**
     * Read only inside bindHeader, so it must be set through setSkipHeaderListener before
     * onCreateView. When true, the header never calls this fragment's onIndexChanged.
     */
    private boolean skipHeaderListener = false;

    @Override
    @CreateTrack
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false, so the returned root is attached by the fragment manager and not
        // here.
        View root = inflater.inflate(R.layout.fragmet_base_layout, container, false);
        bindHeader(root);
        this.container = (ViewGroup) root.findViewById(R.id.content);
        // The subclass layout is attached inside the content view, so that view has to be found
        // before this call.
        inflater.inflate(this.getLayoutResId(), this.container);
        header.getViewTreeObserver().addOnPreDrawListener(new FragmentPreDrawListener(this));
        return root;
    }

    private void bindHeader(View root) {
        activity = getActivity();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        sessionManager = RemoteDataManager.getInstance(activity);
        dataManager = LocalDataManager.getInstance(activity);
        viewHelper = ImageLoader.getInstance(activity);
        header = (DefaultHeader) root.findViewById(R.id.header);
        if (!skipHeaderListener) {
            header.setOnVisibilityChangedListener(this);
        }
        if (header.getVisibility() == View.VISIBLE) {
            header.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Layout resource inflated into the content container on each onCreateView.
     */
    protected abstract int getLayoutResId();

    /**
     * Uses the activity field, which is only set once onCreateView has run.
     */
    public BaseApplication getApp() {
        return (BaseApplication) activity.getApplication();
    }

    public String getUserPhone() {
        return preferences.getString("USERPHONE", null);
    }

    public String getUserId() {
        return preferences.getString("U_ID", null);
    }

    /**
     * A null or empty route does nothing. An intent that no activity resolves produces a toast
     * instead of a start.
     */
    protected void launchRoute(String route, Bundle... data) {
        if (!AppUtils.isEmptyOrNull(route)) {
            Intent intent = buildRouteIntent(route, data);
            if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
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

    protected void startWithTransition(Intent intent, Pair<View, Integer>... pairs) {
        Bundle bundle = TransitionOptions.makeSceneTransitionAnimation(getActivity(), pairs).toBundle();
        AppUtils.logObject((Object) bundle);
        TransitionLauncher.startActivity(getActivity(), intent, bundle);
    }

    /**
     * Only the first bundle's extras are copied, and any further bundles are ignored.
     */
    protected Intent buildIntent(Class<?> cls, Bundle... data) {
        Intent intent = new Intent(getActivity(), cls);
        if (data != null && data.length > 0) {
            intent.putExtras(data[0]);
        }
        return intent;
    }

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

    /**
     * Null text is ignored. The toast uses the cached activity field set in bindHeader.
     */
    protected void showToast(String text) {
        if (text != null) {
            AppUtils.showToast(activity, text);
        }
    }

    protected void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onPause() {
        // Reports page end under getAnalyticsName before super.onPause, matching the onPageStart
        // call in onResume.
        MobclickAgent.onPageEnd(this.getAnalyticsName());
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart(this.getAnalyticsName());
        super.onResume();
    }

    /**
     * pageName is only stored here. The analytics calls use getAnalyticsName instead.
     */
    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    protected abstract String getAnalyticsName();

    @Override
    public void onIndexChanged(int index) {
        // Index 0 shows the header's hidden view and any other index hides it, with a translucent
        // status bar in both cases. Below KitKat nothing happens.
        if (index == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppUtils.setTranslucentStatusBar(getActivity().getWindow(), true);
                header.showHiddenView(getActivity());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppUtils.setTranslucentStatusBar(getActivity().getWindow(), true);
                header.hideHiddenView();
            }
        }
    }

    /**
     * Detaches the content from below the header and draws the header on top of it.
     */
    public void adjustContentLayout() {
        // Works on the content container rather than on the fragment root. The header is then
        // brought in front so it draws over the content.
        RelativeLayout.LayoutParams slp = (RelativeLayout.LayoutParams) container.getLayoutParams();
        slp.addRule(RelativeLayout.BELOW, -1);
        container.setLayoutParams(slp);
        header.bringToFront();
    }

    public void setSkipHeaderListener(boolean skipHeaderListener) {
        this.skipHeaderListener = skipHeaderListener;
    }
}
