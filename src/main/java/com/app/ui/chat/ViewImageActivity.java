/*
 * Full-screen image viewer. start or the intent builder pass an image path and the original
 * on-screen location; initViews then plays SmoothImageView's enter animation from that location
 * and loads the image with Glide. Back presses and taps close the page by first animating any zoom
 * back to 1.0, then running the exit transform, and finishing when the transform listener reports
 * state 2. Each touch-down and each resume restart a 3000 ms timer that calls slideInBar, and
 * barVisible tracks the bar state set by the two slide methods' listeners.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import com.bm.common.Constants;
import com.bm.common.Debugger;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.ui.components.SmoothImageView;
import com.bm.ui.util.AnimationListenerAdapter;
import com.bm.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 显示图片
 */
@EActivity(R.layout.activity_view_image)
public class ViewImageActivity extends Activity implements View.OnClickListener, uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener, uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

    /**
     * Tag passed to Debugger.print in onBackPressed.
     */
    private static final String TAG = "ViewImageActivity";

    private static final String EXTRA_DATA = "data";
    private static final String EXTRA_ORG_IMAGE = "org_image";

    @Extra(EXTRA_DATA)
    protected String imagePath;

    @Extra(EXTRA_ORG_IMAGE)
    protected OriginalImageLocation originalImage;

    @ViewById(R.id.image_view)
    protected SmoothImageView imageView;
    @ViewById(R.id.progressbar)
    protected ProgressBar progressBar;

    /**
     * Set in initViews as soon as a path is present, before Glide finishes. It decides whether
     * back animates the exit and whether onPause suppresses the window transition.
     */
    private boolean imageLoaded = false;

    /**
     * Turns off the window transition when launched from an Activity, so the only visible opening
     * effect is the image's own enter animation.
     */
    public static void start(Context context, String imagePath, OriginalImageLocation originalImage) {
        Intent intent = new Intent(context, ViewImageActivity_.class);
        intent.putExtra(EXTRA_DATA, imagePath);
        intent.putExtra(EXTRA_ORG_IMAGE, originalImage);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @AfterViews
    protected void initViews() {
        imageView.setOnViewTapListener(this);

        // With an empty path a toast is shown, imageLoaded stays false, and back uses the default
        // behaviour.
        if (TextUtils.isEmpty(imagePath)) {
            AppUtils.showToast(this, R.string.invalid_resource);
        } else {
            imageLoaded = true;

            // originalImage is dereferenced here, so callers with a path must also pass the
            // original location; the enter animation grows from that width, height and position.
            imageView.setOriginInfo(originalImage.width, originalImage.height, originalImage.x, originalImage.y);
            imageView.startEnterAnimation();

            // Paths under Constants.ROOT_DIR are turned into file URIs before loading; any other
            // path is passed to Glide unchanged.
            if (imagePath.startsWith(Constants.ROOT_DIR)) {
                imagePath = Uri.fromFile(new File(imagePath)).toString();
            }
            // DiskCacheStrategy.ALL caches on disk, and the image fades in over 1000 ms.
            Glide.with(this).load(imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade(1000).into(imageView);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Takes the same route as the system back button.
            case R.id.header_back_layout:
                onBackPressed();
                break;
        }

    }

    /**
     * The handler is static and shared by all instances; each instance removes only its own
     * runnable before reposting, so at most one hide per instance is pending.
     */
    private static Handler handler = new Handler();
    private Runnable hideControlsRunnable = () -> slideInBar();

    @Override
    protected void onResume() {
        handler.removeCallbacks(hideControlsRunnable);
        // Each resume restarts the 3000 ms countdown.
        handler.postDelayed(hideControlsRunnable, 3000);
        super.onResume();
    }

    int barVisible = 0; // 0 显示，1 隐藏

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every ACTION_DOWN reaches this before the child views. If barVisible is not 0,
        // slideOutBar is called, and then the 3000 ms countdown restarts. The event is always
        // dispatched normally afterwards, so taps and zoom gestures still reach the image.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (barVisible != 0) {
                    slideOutBar();
                }
                handler.removeCallbacks(hideControlsRunnable);
                handler.postDelayed(hideControlsRunnable, 3000);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void slideOutBar() {
        // Translates from -100% of the view's own height down to 0 over 500 ms, keeping the end
        // position. Its listener sets barVisible to 0 when the animation starts.
        TranslateAnimation ani = new TranslateAnimation(//
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, //
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        ani.setFillAfter(true);
        ani.setDuration(500);
        ani.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationStart(Animation animation) {
                barVisible = 0;
            }
        });
    }

    private void slideInBar() {
        // Translates from 0 up to -100% of its own height over 500 ms with fillAfter. Its listener
        // sets barVisible to 1 when the animation ends.
        TranslateAnimation ani = new TranslateAnimation(//
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, //
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
        );
        ani.setFillAfter(true);
        ani.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                barVisible = 1;
            }
        });
        ani.setDuration(500);
    }

    /**
     * Both onPhotoTap and onViewTap close the viewer the same way back does.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        onBackPressed();
    }

    @Override
    public void onViewTap(View view, float x, float y) {

        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Debugger.print(TAG, "onBackPressed----------------------" + imageLoaded, 6);
        // While imageView is null or transforming, back is ignored, so repeated presses cannot
        // restart an exit in progress. A zoomed image (scale above 1.0) is first reset and then
        // exits; at 1.0 or below it exits directly.
        if (imageLoaded) { // 有图片时以动画关闭页面
            if (imageView == null) return;
            if (imageView.isTransforming()) return;

            System.out.println(String.format("imageView.scale:%.2f", imageView.getScale()));
            if (imageView.getScale() > 1.0f) {
                resetScale();
            } else {
                dismissWithTransform();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Animates the scale from its current value to 1.0 over 250 ms. The exit animation is started
     * from the listener's onAnimationEnd callback.
     */
    private void resetScale() {
        // For example, from scale 2.5 the animator emits values falling to 1.0 over 250 ms, each
        // applied through applyScale.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{imageView.getScale(), 1.0f});
        animator.setDuration(250L);
        animator.addUpdateListener(animation -> applyScale(animation));

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                dismissWithTransform();
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }

    private void applyScale(ValueAnimator animation) {
        // ValueAnimator.ofFloat supplies the animated value boxed as a Float.
        float value = (Float) animation.getAnimatedValue();
        imageView.setScale(value);
    }

    final void dismissWithTransform() {
        // The listener is set before startExitAnimation so no state report from the exit is
        // missed. handleTransformState finishes only on state 2 and ignores other states.
        imageView.setOnTransformListener(state -> handleTransformState(state));
        imageView.startExitAnimation();
    }

    private void handleTransformState(int state) {
        if (state == 2) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a finish after an image was shown suppresses the transition; a finish without an
        // image keeps the default one.
        if (isFinishing() && imageLoaded) {
            // 关闭时不使用切换动画
            overridePendingTransition(0, 0);
        }
    }
}
