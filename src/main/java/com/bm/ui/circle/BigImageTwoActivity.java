/*
 * Shows one image full screen in a zoomable PhotoView and closes with a scale-out animation on the
 * back key or on a tap on the photo or the view. onCreate hides the view and the progress bar and,
 * only for a non-empty "url" extra, posts a DelayedImageLoader to run 200 ms later. The two
 * listener fields are built with this activity for that loading.
 */
package com.bm.ui.circle;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import java.util.ArrayList;

import com.app.R;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BigImageTwoActivity extends Activity implements PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener {
	public static ArrayList<String> imageUrls;
	PhotoView photoView;
	ProgressBar progressBar;
	String url;
	/**
	 * Created with the instance itself, so each field refers back to this activity.
	 */
	ImageLoadingProgressListener progressListener = new ImageProgressListener(this);
	ImageLoadingListener loadingListener = new BigImageLoadingListener(this);
	public static final String EXTRA_URL = "url";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_circlebigimage_two);
		photoView = (PhotoView) findViewById(R.id.imageView);
		photoView.setOnPhotoTapListener(this);
		photoView.setOnViewTapListener(this);
		photoView.setVisibility(View.GONE);

		url = this.getIntent().getStringExtra(EXTRA_URL);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		if (!AppUtils.isEmptyOrNull(url)) {
			// The runnable runs on the main thread no sooner than 200 ms after onCreate; with a
			// null or empty url nothing is posted and the view stays hidden.
			photoView.postDelayed(new DelayedImageLoader(this), 200);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default back handling does not run;
		// closeActivity finishes with its own animation instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 关闭Activity
	 */
	public void closeActivity() {
		finish();
		// Called right after finish, so this pair of animations replaces the default exit
		// transition.
		overridePendingTransition(R.anim.activity_scale_out, R.anim.activity_scale_out2);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onPhotoTap(View view, float x, float y) {
		closeActivity();
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		closeActivity();
	}

}
