/*
 * A FrameLayout that wraps one content child and starts a refresh when the user pulls down past
 * the top or pushes up past the bottom. It shows a RefreshView indicator at the top or the bottom
 * whose height follows the drag. onInterceptTouchEvent picks the direction from the sign of the
 * drag, whether the content can still scroll, and the mode bits. onTouchEvent then moves the
 * content and resizes the indicator with damping. On release, onTouchRelease either starts a
 * refresh, which animates to the trigger distance, notifies the listener and publishes
 * STATE_REFRESH, or springs the content back. finishRefreshing clears the flag and watches each
 * indicator's status to reset it. Every state change is published through stateProperty.
 */
package com.bm.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.bm.common.Debugger;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.tornenix.yixin.R;
import com.ogaclejapan.rx.binding.RxProperty;

import rx.Subscription;

public class CircleRefreshLayout extends FrameLayout {

    private static final String TAG = "CircleRefreshLayout";
    /**
     * The modes are bit flags tested with &; MODE_BOTH (3) passes both the pull-down and the
     * push-up checks in onInterceptTouchEvent.
     */
    public static final int MODE_DISABLED = 0;
    public static final int MODE_PULL_DOWN = 0x1;
    public static final int MODE_PUSH_UP = 0x2;
    public static final int MODE_BOTH = MODE_PULL_DOWN | MODE_PUSH_UP;

    /**
     * Published through stateProperty. A cancel or a finish emits its own value and then
     * STATE_IDLE straight after it.
     */
    public static final int STATE_IDLE = 16;
    public static final int STATE_PULLING = 17;
    public static final int STATE_REFRESH = 18;
    public static final int STATE_CANCEL = 19;
    public static final int STATE_REFRESH_COMPLETELY = 20;
    //默认背景色
    private int backColor = 0xff1abc9c;
    //默认前景色
    private int foreColor = 0xffffffff;
    //旋转圆的半径
    private int radius = 6;
    private int mode = MODE_PULL_DOWN;

    /**
     * Set on each intercepted ACTION_MOVE. UNKOWN means onTouchEvent moves nothing and a release
     * always springs back.
     */
    private RefreshMode currentDirection = RefreshMode.UNKOWN;

    //头部滚动到某个位置后释放触发刷新
    private float triggerDistance;
    //最大滚动距离（当然能滚动比最大距离还要大，都在弹性系数的控制之下）
    private float maxDistance;
    //弹性系数
    private DecelerateInterpolator interpolator = new DecelerateInterpolator(10);

    //标记是否正在刷新
    private boolean refreshing;

    private View contentView;
    private RefreshView headerView;
    private RefreshView footerView;

    //触屏点的y坐标
    private float touchDownY;
    /**
     * Only written; drag distance is always measured from touchDownY.
     */
    private float touchCurrentY;

    //头部处理动画
    private ValueAnimator headerAnimator;
    /**
     * The mirror of headerAnimator, applied as a negative translation so the content moves up.
     */
    private ValueAnimator footerAnimator;

    /**
     * The short duration drives the move to the trigger point; the long one drives the return to
     * zero and scales the spring-back duration.
     */
    private static final long ANIM_DURATION_SHORT = 100;
    private static final long ANIM_DURATION_LONG = 400;

    private RefreshStateListener refreshListener; //用户的刷新监听
    /**
     * Starts at STATE_IDLE; subscribers see each gesture's state change.
     */
    private RxProperty<Integer> stateProperty =
            RxProperty.of(STATE_IDLE);

    public RxProperty<Integer> getStateProperty() {
        return stateProperty;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public CircleRefreshLayout(Context context) {
        this(context, null);
    }

    public CircleRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Set by finishRefreshing and released when the indicator reports PULL_DOWN.
     */
    private Subscription headerSubscription = null;
    private Subscription footerSubscription = null;

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        if (getChildCount() > 1) { throw new RuntimeException("you can only attach one child"); }
        setAttrs(attrs);

        //最大滚动距离、触发下拉刷新的距离
        this.maxDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                150, context.getResources().getDisplayMetrics());
        // Both values are converted from dp to pixels; at a density of 2.0, maxDistance is 300 px
        // and triggerDistance is 200 px.
        this.triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100, context.getResources().getDisplayMetrics());
        //一些复杂操作应当在此操作，延迟执行。
        post(this::bindChildView);
    }

    /**
     * Runs through post after construction, so child 0 is the content inflated from XML. The
     * indicators are created only after that, so they never take index 0.
     */
    final void bindChildView() {
        this.contentView = getChildAt(0);
        createIndicators();
    }

    private void setAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CirCleRefreshLayout);
        // Reads styleable entries by position: 0 is the back color, 1 the fore color and 2 the
        // radius. Missing entries keep the field defaults.
        backColor = typedArray.getColor(0, backColor);
        foreColor = typedArray.getColor(1, foreColor);
        radius = typedArray.getInt(2, radius);
        typedArray.recycle();
    }


    private void createIndicators() {
        headerView = new RefreshView(getContext());
        footerView = new RefreshView(getContext());

        // Height 0 keeps each indicator collapsed until a drag or an animation sets its height.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.gravity = Gravity.TOP;
        headerView.setLayoutParams(layoutParams);

        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams2.gravity = Gravity.BOTTOM;
        footerView.setLayoutParams(layoutParams2);

        attachHeader(headerView);    //初始化头部
        // The footer also goes through attachHeader, so both indicators skip the one-child check
        // in addView.
        attachHeader(footerView);

        //设置头部颜色及半径
        headerView.setAniBackColor(backColor);
        headerView.setAniForeColor(foreColor);
        headerView.setRadius(radius);

        footerView.setAniBackColor(backColor);
        footerView.setAniForeColor(foreColor);
        footerView.setRadius(radius);
        //设置头部回弹动画
        setupHeaderAnimator();
        // Both need contentView, which bindChildView sets just before this; with no content child
        // they return early and the animators stay null.
        setupFooterAnimator();
    }


    /**
     * Before the indicators exist, only the field is stored; createIndicators applies it later.
     */
    public void setBackColor(int backColor) {
        this.backColor = backColor;
        if (headerView != null) { headerView.setAniBackColor(this.backColor); }

        if (footerView != null) { footerView.setAniBackColor(this.backColor); }
    }

    public void setForeColor(int foreColor) {
        this.foreColor = foreColor;
        if (headerView != null) { headerView.setAniForeColor(this.foreColor); }

        if (footerView != null) { footerView.setAniForeColor(this.foreColor); }
    }

    /**
     * Two stages. headerAnimator moves the content from maxDistance to triggerDistance in 100 ms.
     * When the header reports that its own animation is done, tempAni takes it from
     * triggerDistance to 0 over 400 ms and shrinks the header with it.
     */
    private void setupHeaderAnimator() {
        if (contentView == null || headerView == null) { return; }
        headerAnimator = ValueAnimator.ofFloat(maxDistance, triggerDistance);
        headerAnimator.addUpdateListener(this::onHeaderPullUpdate);
        headerAnimator.setDuration(ANIM_DURATION_SHORT);
        ValueAnimator tempAni = ValueAnimator.ofFloat(triggerDistance, 0);
        tempAni.addUpdateListener(this::onHeaderBackUpdate);
        tempAni.setDuration(ANIM_DURATION_LONG);
        headerView.setOnViewAniDone(() -> tempAni.start());
    }


    /**
     * Only moves the content; the header height is left alone during this stage.
     */
    final void onHeaderPullUpdate(ValueAnimator animation) {
        float headerHeight = (float) animation.getAnimatedValue();
        if (contentView != null) { ViewHelper.setTranslationY(contentView, headerHeight); }
    }

    final void onHeaderBackUpdate(ValueAnimator animation) {
        float headerHeight = (float) animation.getAnimatedValue();
        // DecelerateInterpolator(10) computes 1-(1-x)^20. At half the trigger distance the factor
        // is about 0.999999, so the easing only shows in the last few pixels.
        float distance = headerHeight * interpolator.getInterpolation(headerHeight / triggerDistance);
        if (contentView != null) { ViewHelper.setTranslationY(contentView, distance); }
        headerView.getLayoutParams().height = (int) distance;
        headerView.requestLayout();
    }


    private void setupFooterAnimator() {
        if (contentView == null) { return; }
        footerAnimator = ValueAnimator.ofFloat(maxDistance, triggerDistance);
        footerAnimator.addUpdateListener(this::onFooterPullUpdate);
        footerAnimator.setDuration(ANIM_DURATION_SHORT);
        ValueAnimator tempAni = ValueAnimator.ofFloat(triggerDistance, 0);
        tempAni.addUpdateListener(this::onFooterBackUpdate);
        tempAni.setDuration(ANIM_DURATION_LONG);
        footerView.setOnViewAniDone(() -> tempAni.start());
    }


    final void onFooterPullUpdate(ValueAnimator animation) {
        float headerHeight = (float) animation.getAnimatedValue();
        // Negated because the footer sits below the content, which has to move up.
        if (contentView != null) { ViewHelper.setTranslationY(contentView, -headerHeight); }
    }

    final void onFooterBackUpdate(ValueAnimator animation) {
        float headerHeight = (float) animation.getAnimatedValue();
        float distance = headerHeight * interpolator.getInterpolation(headerHeight / triggerDistance);
        if (contentView != null) { ViewHelper.setTranslationY(contentView, -distance); }
        footerView.getLayoutParams().height = (int) distance;
        footerView.requestLayout();
    }

    //add a indicator header
    private void attachHeader(@NonNull View header) {
        // super.addView goes past the one-child check in the overridden addView, so the indicators
        // can sit beside the content.
        super.addView(header);
    }

    @Override
    public void addView(View child) {
        // Only this single-argument overload is guarded. Once any child exists, the indicators
        // included, further calls throw.
        if (getChildCount() >= 1) {
            throw new RuntimeException("you can only attach one child");
        }
        this.contentView = child;
        super.addView(child);
        setupHeaderAnimator();
    }

    private boolean canScrollUp() {
        // A direction of -1 asks whether the content can still scroll toward its top; while it
        // can, a downward drag scrolls the content and does not pull.
        return contentView != null && ViewCompat.canScrollVertically(contentView, -1);
    }

    private boolean canScrollDown() {
        return contentView != null && ViewCompat.canScrollVertically(contentView, 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //如果正在刷新，直接拦截事件
        if (refreshing) {
            // While a refresh runs, every touch is taken here, so the content cannot be scrolled.
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Later moves are measured against this point, not against the previous move.
                touchDownY = ev.getY();
                touchCurrentY = touchDownY;
                break;
            case MotionEvent.ACTION_MOVE: {
                float diff = ev.getY() - touchDownY;
                // Example: with MODE_PULL_DOWN only, a drag of +40 px on content already at its
                // top is intercepted as PULL, while a drag of -40 px falls through to UNKOWN.
                if (diff > 0 && !canScrollUp() && (mode & MODE_PULL_DOWN) == MODE_PULL_DOWN) {
                    currentDirection = RefreshMode.PULL;
                    return true;
                } else if (diff < 0 && !canScrollDown() && (mode & MODE_PUSH_UP) == MODE_PUSH_UP) {
                    currentDirection = RefreshMode.PUSH;
                    return true;
                } else {
                    currentDirection = RefreshMode.UNKOWN;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //如果正在刷新，直接交给super于处理
        if (refreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A mode of 0 fails both checks in onInterceptTouchEvent, so drags are passed on
                // unchanged.
                if (mode == MODE_DISABLED) {
                    //MODE_DISABLED 时忽略一切拖动操作
                    return super.onTouchEvent(event);
                }
                touchCurrentY = event.getY();
                float diff = touchCurrentY - touchDownY;
                //最大高度两倍于最大滚动距离，让拉动更弹性
                float height = Math.min(maxDistance * 2, diff);
                if (currentDirection == RefreshMode.PULL) {
                    //此处不可设置大于0的最小值，因为向上带回时diff是负数
                    height = Math.max(0, height);
                } else if (currentDirection == RefreshMode.PUSH) {
                    // diff is negative here, so the earlier min has no effect. min(0, h) keeps
                    // only upward motion, abs makes it positive, and the cap applies: diff -200
                    // gives 200.
                    height = Math.min(maxDistance * 2, Math.abs(Math.min(0, height)));
                }

                if (contentView != null) {
                    // Halves the motion and eases it. For 200 px with maxDistance 300, x = 0.333,
                    // the factor is about 0.9997, and the content moves about 100 px. At the cap
                    // of 600 px it moves 300 px, which is maxDistance.
                    height = height * interpolator.getInterpolation(height / 2 / maxDistance) / 2;
                    RefreshView whichView = null;
                    if (currentDirection == RefreshMode.PULL) {
                        ViewHelper.setTranslationY(contentView, height);
                        whichView = headerView;
                    } else if (currentDirection == RefreshMode.PUSH) {
                        ViewHelper.setTranslationY(contentView, -height);
                        whichView = footerView;
                    }
                    if (whichView != null) {
                        whichView.getLayoutParams().height = (int) height;
                        whichView.requestLayout();
                    }
                }
                // Emitted on every move event, not only on the first.
                stateProperty.set(STATE_PULLING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (contentView != null) {
                    RefreshView whichView;
                    ValueAnimator whichAnimator;
                    // Every direction other than PULL, UNKOWN included, uses the footer and its
                    // animator.
                    if (currentDirection == RefreshMode.PULL) {
                        whichView = headerView;
                        whichAnimator = headerAnimator;
                    } else {
                        whichView = footerView;
                        whichAnimator = footerAnimator;
                    }
                    onTouchRelease(whichView, whichAnimator, currentDirection);
                }
                return true;
        }

        return super.onTouchEvent(event);
    }


    //当手指离开屏幕，根据松手时是否达到triggerDistance值，判断是位移到triggerDistance的位置开始刷新
    //还是返回0位置
    private void onTouchRelease(RefreshView whichView, ValueAnimator whichAnimator, RefreshMode refreshMode
    ) {
        // A refresh starts only when the indicator reports ready and the content is at least
        // triggerDistance away; otherwise it springs back.
        if (whichView.isReady() && isTriggered(refreshMode)) {
            // The chosen animator runs from maxDistance to triggerDistance, negated for the
            // footer, and then hands off to the indicator's return animation.
            whichAnimator.start();
            whichView.startRefresh();
            refreshing = true;
            //刷新数据
            if (refreshListener != null) {
                // The listener learns the direction here; onRefresh comes later, from
                // finishRefreshing.
                refreshListener.onStateChanged(refreshMode);
            }
            stateProperty.set(STATE_REFRESH);
        } else {
            float cur = ViewHelper.getTranslationY(contentView);
            ValueAnimator backAni = ValueAnimator.ofFloat(cur, 0);
            backAni.addUpdateListener(animation -> onReleaseUpdate(whichView, animation));
            // The duration is proportional to how far there is to travel: 200 px against a 200 px
            // trigger takes 400 ms, and 100 px takes 200 ms.
            backAni.setDuration((long) Math.abs(cur * ANIM_DURATION_LONG / triggerDistance));
            backAni.start();
            stateProperty.set(STATE_CANCEL);
            // Subscribers see STATE_CANCEL and then STATE_IDLE right after it.
            stateProperty.set(STATE_IDLE);
        }
    }

    final void onReleaseUpdate(RefreshView whichView, ValueAnimator animation) {
        float val = (float) animation.getAnimatedValue();
        // val keeps its sign, so the footer's negative translation stays negative. The indicator
        // height uses the absolute value.
        float height = val * interpolator.getInterpolation(Math.abs(val) / triggerDistance);
        if (contentView != null) {
            ViewHelper.setTranslationY(contentView, height);
        }
        whichView.getLayoutParams().height = (int) Math.abs(height);
        whichView.requestLayout();
    }

    //根据当前move到的位置判断是否触发刷新事件
    private boolean isTriggered(RefreshMode refreshMode) {
        // Both directions compare absolute translation, because pushing up leaves a negative
        // translation.
        switch (refreshMode) {
            case PULL:
                return Math.abs(ViewHelper.getTranslationY(contentView)) >= triggerDistance;
            case PUSH:
                return Math.abs(ViewHelper.getTranslationY(contentView)) >= triggerDistance;
            default:
                return false;
        }
    }

    public void finishRefreshing() {
        Debugger.print(TAG, "finishRefreshing-----------------------------------------------------",
                Log.INFO);
        if (refreshListener != null) {
            // Sent when refreshing ends, which pairs with onStateChanged at the start.
            refreshListener.onRefresh();
        }
        refreshing = false;
        stateProperty.set(STATE_REFRESH_COMPLETELY);
        stateProperty.set(STATE_IDLE);
        if (headerView != null) {
            // Each call makes a new subscription and overwrites the field. The header is told to
            // stop refreshing while it reports REFRESHING, and the subscription is released once
            // it reports PULL_DOWN.
            headerSubscription = headerView.getStatus().asObservable().subscribe(this::onHeaderStatusChanged);
        }
        if (footerView != null) {
            footerSubscription = footerView.getStatus().asObservable().subscribe(this::onFooterStatusChanged);
        }
    }

    final void onHeaderStatusChanged(PullState pullState) {
        Debugger.print(TAG, "header status change:" + pullState, Log.INFO);
        if (pullState == PullState.PULL_DOWN) {
            if (headerSubscription != null) {
                headerSubscription.unsubscribe();
            }
        } else if (pullState == PullState.REFRESHING) {
            // Ends the header's refreshing state, which is expected to lead on to a PULL_DOWN
            // status and the unsubscribe above.
            headerView.setRefreshing(false);
        }
    }

    final void onFooterStatusChanged(PullState pullState) {
        Debugger.print(TAG, "footer status change:" + pullState, Log.INFO);
        if (pullState == PullState.PULL_DOWN) {
            if (footerSubscription != null) {
                footerSubscription.unsubscribe();
            }
        } else if (pullState == PullState.REFRESHING) {
            footerView.setRefreshing(false);
        }
    }

    //用户自定义的刷新监听，在刷新时触发
    public void setOnRefreshListener(RefreshStateListener listener) {
        // Called with the direction when a refresh starts, and through onRefresh when
        // finishRefreshing runs.
        this.refreshListener = listener;
    }
}
