/*
 * Base activity that wraps each subclass layout in a shared frame holding a header, a content
 * container and an overlay container that a tap dismisses. onCreate hands off to traceOnCreate,
 * which logs the start time and the elapsed time around initActivity. initActivity inflates the
 * frame, looks up the three containers and wires the receivers and listeners, so the overridden
 * setContentView works only after it has run. The connectivity receiver is registered in onResume
 * and removed in onPause, while the restart receiver lives from creation until finish or
 * onDestroy. Helpers build and start explicit, route-URI and transition intents, and header index
 * changes toggle the header's hidden view.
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
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.app.BaseApplication;
import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.DoctorInfo;
import com.bm.network.RemoteDataManager;
import com.bm.callback.PlayerControl;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.receivers.ConnectivityReceiver;
import com.bm.receivers.RestartReceiver;
import com.bm.ui.components.DefaultHeader;
import com.bm.ui.components.IndexChangeListener;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;
import com.transition.compat.TransitionLauncher;
import com.transition.compat.TransitionOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseFragmentActivity extends FragmentActivity implements PlayerControl, IndexChangeListener {

    /**
     * Parent that the overridden setContentView inflates subclass layouts into; it is null until
     * initActivity has looked it up.
     */
    protected RelativeLayout mainContainer;

    protected DefaultHeader header;

    protected RemoteDataManager sessionManager;

    protected LocalDataManager dataManager;

    protected SharedPreferences preferences;

    protected SharedPreferences defaultPreferences;

    /**
     * Holds popup views added by showOverlay; it is brought to the front while shown, and
     * hideOverlay empties it.
     */
    protected RelativeLayout overlayContainer;


    /**
     * Created in initActivity, registered only between onResume and onPause.
     */
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Registered once in initActivity and unregistered from both finish and onDestroy.
     */
    private BroadcastReceiver restartReceiver;

    /**
     * Any touch that reaches the overlay container's own area dismisses the whole overlay, and
     * returning true keeps that touch from going anywhere else.
     */
    boolean onOverlayTouch(View v, MotionEvent event) {

        hideOverlay();
        return true;
    }

    @Override
    protected void onResume() {
        if (header.getVisibility() == View.VISIBLE) {
            header.setVisibility(View.VISIBLE);
        }
        MobclickAgent.onResume(this);

        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // This relies on initActivity having created connectivityReceiver, because onResume always
        // runs after onCreate.
        registerReceiver(connectivityReceiver, intentFilter);

        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);

        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        super.onPause();
    }


    /**
     * finish and onDestroy both unregister the same receiver; Android throws
     * IllegalArgumentException for a receiver that is not registered, so the catch lets whichever
     * call runs second pass quietly.
     */
    @Override
    public void finish() {

        try {
            unregisterReceiver(restartReceiver);
        } catch (Exception e) {

        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(restartReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }


    @Override
    public void setContentView(int id) {
        // The layout is attached inside mainContainer, so the header and overlay from
        // activity_fragment stay around it instead of being replaced.
        LayoutInflater.from(this).inflate(id, mainContainer);
    }


    public RelativeLayout getOverlayContainer() {
        return overlayContainer;
    }

    public void showOverlay(View child, RelativeLayout.LayoutParams params, Animation in) {
        overlayContainer.setVisibility(View.VISIBLE);
        // Moves the overlay above its siblings in z-order so that it covers the content and the
        // header.
        overlayContainer.bringToFront();
        // Children accumulate if this is called repeatedly, until hideOverlay removes all of them
        // together.
        overlayContainer.addView(child, params);
        child.startAnimation(in);
    }

    public void hideOverlay() {
        overlayContainer.setVisibility(View.GONE);
        overlayContainer.removeAllViews();
    }

    protected boolean isOverlayVisible() {
        return overlayContainer.getVisibility() == View.VISIBLE;
    }


    //获取用户信息	
    public DoctorInfo getDoctorInfo() {
        return getApp().getDoctorInfo();
    }

    //获取用户手机号	
    public String getMobilePhone() {
        // Requires getDoctorInfo to return a non-null DoctorInfo; otherwise this call throws
        // NullPointerException.
        return getDoctorInfo().getMobilephone();
    }


    protected BaseApplication getApp() {
        return (BaseApplication) getApplication();
    }

    /**
     * Static join point describing onCreate's signature, built once when the class loads;
     * traceOnCreate reads the method name from it for its log lines.
     */
    private static JoinPoint.StaticPart aspectFactory;

    static {
        Factory aspectFactory2 = new Factory("BaseFragmentActivity.java", BaseFragmentActivity.class);
        aspectFactory = aspectFactory2.makeSJP("method-execution", aspectFactory2.makeMethodSig("4", "onCreate", "com.bm.ui.BaseFragmentActivity", "android.os.Bundle", "savedInstanceState",
                "", "void"), 50);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // onCreate does no setup itself; all real work runs in initActivity inside traceOnCreate's
        // timing.
        JoinPoint joinPoint = Factory.makeJP(aspectFactory, this, this, bundle);
        traceOnCreate(this, bundle, joinPoint, CreateTrackAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    private static final Object traceOnCreate(BaseFragmentActivity baseFragmentActivity, Bundle bundle, JoinPoint joinPoint, CreateTrackAspect createTrackAspect,
                                              ProceedingJoinPoint proceedingJoinPoint) {
        String name = proceedingJoinPoint.getSignature().toShortString();
        // depth is static and shared, so a traced onCreate that starts while another one is
        // running gets the indent for one level deeper.
        String tabs = CreateTrackAspect.indentOf(createTrackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date startDate = new Date();
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", tabs, name, DateUtils2.formatMillis(startDate)), 6);

        baseFragmentActivity.initActivity(bundle, proceedingJoinPoint);

        Date endDate = new Date();
        // The elapsed time is the difference of the two timestamps in milliseconds, for example
        // start 1000 and end 1120 gives 120.
        Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", tabs, name, DateUtils2.formatMillis(endDate), (endDate.getTime() - startDate.getTime())), 6);
        // This restores the shared depth so that the next traced onCreate at the same level gets
        // the same indent.
        CreateTrackAspect.depth--;
        return null;
    }


    private void initActivity(Bundle bundle, JoinPoint proceedingJoinPoint) {
        // super.setContentView is used because the override inflates into mainContainer, which is
        // still null at this point.
        super.onCreate(bundle);
        super.setContentView(R.layout.activity_fragment);
        // 获取偏好设置管理类
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both preference fields hold the default shared preferences.
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // 获取数据接口
        sessionManager = RemoteDataManager.getInstance(this);
        dataManager = LocalDataManager.getInstance(this);

        connectivityReceiver = new ConnectivityReceiver(this);
        connectivityReceiver.attach(this);

        // The same action string is used for the filter and passed to RestartReceiver.
        final IntentFilter restartFilter = new IntentFilter("com.forufamily.bd.restart");
        restartReceiver = new RestartReceiver(this, "com.forufamily.bd.restart");
        registerReceiver(restartReceiver, restartFilter);


        // 使用setContentView参数会被装载到mainContainer中
        mainContainer = (RelativeLayout) findViewById(R.id.maincontainer);
        // 覆盖容器，弹出popup时使用
        overlayContainer = (RelativeLayout) findViewById(R.id.overlay_container);

        // 标题控件
        header = (DefaultHeader) findViewById(R.id.header);
        // 标题可见性变化的监听
        header.setOnVisibilityChangedListener(this);
        // Hiding the header here also stops HeaderPreDrawListener from animating it, because that
        // listener checks visibility.
        if (getIntent().getBooleanExtra("noheader", false)) {
            header.setVisibility(View.GONE);
        }

        // 单击消失，外部点击消失控件
        overlayContainer.setOnTouchListener(ActivityTouchListener.create(this));

        // Runs once, just before the first draw, when the header has been laid out.
        header.getViewTreeObserver().addOnPreDrawListener(new HeaderPreDrawListener(this));

    }

    protected void navigateTo(String routePath, Bundle... bundle) {

        // A null or empty route does nothing; for any other route, a URI that no installed
        // activity resolves shows a toast instead of letting startActivity throw.
        if (!AppUtils.isEmptyOrNull(routePath)) {
            final Intent intent = buildRouteIntent(routePath, bundle);
            if (intent.resolveActivity(getPackageManager()) == null) {
                showMessage("请求无法被处理");
            } else {
                startActivity(intent);
            }
        }
    }

    /**
     * A null class is ignored; only the first bundle is attached as extras.
     */
    protected void openActivity(Class<?> cls, Bundle... args) {
        if (cls != null) {
            final Intent intent = buildIntent(cls, args);
            startActivity(intent);
        }
    }

    protected void startTransitionActivity(Intent intent, Pair<View, Integer>... pairs) {
        final TransitionOptions transitionOptions = TransitionOptions.create(BaseFragmentActivity.this,
                pairs);
        // Options are built from the view and integer pairs, then logged before the launch.
        Bundle options = transitionOptions.toBundle();

        AppUtils.logObject(options);

        TransitionLauncher.startActivity(BaseFragmentActivity.this, intent, options);
    }

    protected Intent buildIntent(Class<?> cls, Bundle... args) {
        Intent intent = new Intent(this, cls);

        // Any bundles after the first are ignored.
        if (args != null && args.length > 0) {
            intent.putExtras(args[0]);
        }
        return intent;
    }


    protected Intent buildRouteIntent(String routePath, Bundle... args) {
        // routePath is appended as a path segment to the fixed base URI, and the intent is an
        // implicit ACTION_VIEW on that URI.
        Uri uri = Uri.parse("mami://com.bm.ui").buildUpon().appendPath(routePath).build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        if (!AppUtils.isArrayEmpty(args)) {
            intent.putExtras(args[0]);
        }
        return intent;
    }

    protected void openActivityForResult(Class<?> cls, int requestCode, Bundle... args) {
        if (cls != null) {
            final Intent intent = buildIntent(cls, args);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Resolves the string resource first; an invalid id makes getString throw.
     */
    protected void showMessage(int message) {
        showMessage(getString(message));
    }

    /**
     * A null message is silently dropped.
     */
    protected void showMessage(String message) {
        if (message != null) {
            AppUtils.showToast(this, message);
        }
    }

    protected void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Empty defaults for PlayerControl; subclasses that play media override them.
     */
    @Override
    public void play() {
        // DoNothing
    }


    @Override
    public void pause() {
        // DoNothing
    }


    @Override
    public void onIndexChanged(int newIndex) {

        System.out.println("当header的可见性发生变化-----------");
        // Index 0 shows the header's hidden view and any other index hides it; both paths act only
        // on API 19 and above, so older devices do nothing.
        if (newIndex == 0) {
            if (Build.VERSION.SDK_INT >= 19) {
                AppUtils.setTranslucentStatusBar(getWindow(), true);
                header.showHiddenView(this);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                AppUtils.setTranslucentStatusBar(getWindow(), true);
                header.hideHiddenView();
            }
        }

    }

    /**
     * Gives mainContainer's BELOW rule the anchor -1 and brings the header to the front, so that
     * the header is drawn above the content.
     */
    public void adjustContentLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainContainer
                .getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, -1);
        mainContainer.setLayoutParams(layoutParams);

        header.bringToFront();
    }

}
