/*
 * Shows one check record from the CheckItem passed in the intent. initViews must run first: it
 * sets checkItem and entityViewFactory, fills the header texts, and then starts the background
 * load. The load reads the stored record for the item's uid and time, and parses it off the main
 * thread. showDetailData then binds sorted thumbnails and one view per entity on the UI thread.
 * Tapping a thumbnail opens ViewImageActivity, and the back button finishes the activity, which
 * also unregisters it from the event bus.
 */
package com.bm.ui.check;

import com.app.R;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.CheckDetailData;
import com.bm.data.entity.CheckEntity;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.data.typetoken.CheckDetailDataTypes;
import com.bm.data.typetoken.CheckItemTypes;
import com.app.ui.BaseActivity;
import com.app.ui.chat.ViewImageActivity;
import com.bm.ui.check.view.CheckViewFactory;
import com.bm.ui.components.UploadImageView;
import com.bm.ui.components.UploadImageViewImpl;
import com.bm.util.AppUtils;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_check_detail)
public class CheckDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Callers must put a Serializable CheckItem under this key; initViews throws without it.
	 */
	public static final String EXTRA_CHECK_ITEM = "check_item";

	@ViewById(R.id.sv)
	protected ScrollView scrollView;

	@ViewById
	protected TextView timesTextView;

	@ViewById
	protected TextView weekTextView;

	@ViewById
	protected TextView dateTextView;

	@ViewById
	protected LinearLayout imageContainer;

	@ViewById
	protected LinearLayout entityContainer;

	/**
	 * Set once in initViews before loadDetail starts, so the background load always sees it
	 * non-null.
	 */
	private CheckItem checkItem;

	/**
	 * Static and shared by every instance; each initViews replaces it before any entity view is
	 * built.
	 */
	private static CheckViewFactory entityViewFactory;

	private static final int IMAGE_LIMIT = 9;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@AfterViews
	protected void initViews() {
		header.setHeaderTitle("产检详情");
		header.showBackButton();
		header.setBackOnClickLinstener(this);
		Bundle bundle = getIntent().getExtras();
		// A missing bundle or key stops the activity with a RuntimeException instead of showing an
		// empty record.
		if (null != bundle && bundle.containsKey(EXTRA_CHECK_ITEM)) {
			checkItem = (CheckItem) bundle.getSerializable(EXTRA_CHECK_ITEM);
		} else {
			throw new RuntimeException("产检记录详情需要CheckItem数据");
		}
		timesTextView.setText(String.format("第%s次产检", checkItem.time));
		dateTextView.setText(AppUtils.emptyIfNull(checkItem.checkTime));
		weekTextView.setText(String.format("孕%s周", checkItem.week));
		entityViewFactory = CheckViewFactory.getInstance(this);
		imageContainer.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT >= 11) {
			LayoutTransition layoutTransition = new LayoutTransition();
			entityContainer.setLayoutTransition(layoutTransition);
		}
		AppUtils.registerEventBus(this);
		loadDetail();
	}

	/**
	 * Runs on a background thread. An empty stored JSON, a null result, a code other than 601 or
	 * an empty data list each end the load, leaving only the header texts.
	 */
	@Background
	protected void loadDetail() {
		String json = sessionManager.getPregnancyData(checkItem.uid, checkItem.time);
		if (AppUtils.isEmptyOrNull(json)) {
			return;
		}
		UniResult result = new CheckItemTypes().parseUniResult(json);
		if (result == null || 601 != result.code) {
			return;
		}
		List items = result.getData();
		if (AppUtils.isCollectionEmpty(items)) {
			return;
		}
		// Only the first item in the data list is shown; any others are ignored.
		showDetail((CheckItem) items.get(0));
	}

	/**
	 * Still on the background thread, so the record JSON is parsed here. A blank record or a null
	 * parse result leaves the detail area empty.
	 */
	private void showDetail(CheckItem checkItem) {
		String record = checkItem.record;
		if (AppUtils.isEmptyOrNull(record)) {
			return;
		}
		CheckDetailData detailData = new CheckDetailDataTypes().parseObject(record, true);
		if (detailData == null) {
			return;
		}
		showDetailData(detailData.images, detailData.data);
	}

	/**
	 * Posted to the main thread. The images are sorted in place, and addImageView inserts each one
	 * at index 0, so sorted a, b, c end up displayed as c, b, a.
	 */
	@UiThread
	protected void showDetailData(List<String> images, List<CheckEntity> data) {
		if (!AppUtils.isCollectionEmpty(images)) {
			Collections.sort(images);
			for (String uri : images) {
				addImageView(uri);
			}
		}
		if (!AppUtils.isCollectionEmpty(data)) {
			for (CheckEntity entity : data) {
				addEntityView(entity);
			}
		}
	}

	protected void onSaveInstanceState(android.os.Bundle outState) {
		super.onSaveInstanceState(outState);
	};

	@Override
	public void finish() {
		// Undoes the registerEventBus call in initViews, and runs only when finish itself is
		// called, as the back button does.
		AppUtils.unregisterEventBus(this);
		super.finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		}
	}

	@UiThread
	protected void showImage(String path) {
		showToast(path);
	}

	/**
	 * Every entity after the first gets a top margin of dipToPx(this, 10), so three entities get
	 * gaps of 0, 10 and 10, with none above the first. requestChildFocus makes the ScrollView
	 * bring the newest view into sight.
	 */
	private void addEntityView(CheckEntity entity) {

		View view = entityViewFactory.createTreeView(entity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (entityContainer.getChildCount() > 0) {
			layoutParams.setMargins(0, AppUtils.dipToPx(this, 10), 0, 0);
		}
		entityContainer.addView(view, layoutParams);
		scrollView.requestChildFocus(view, view);
	}

	/**
	 * The thumbnail loads from path as given, but a tap opens AppUtils.toUploadUrl(path).
	 * updateImageVisibility reveals the container, hidden since initViews, once it holds a child.
	 */
	@UiThread
	protected void addImageView(final String path) {
		Debugger.verbose("path:" + path);
		UploadImageView imageView = createImageView();
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openImage(AppUtils.toUploadUrl(path), v);
			}
		});
		imageView.loadImage(path);
		imageContainer.addView(imageView, 0);
		updateImageVisibility();
	}

	/**
	 * Passes the tapped thumbnail's screen position and size to ViewImageActivity;
	 * overridePendingTransition(0, 0) turns off the default window animation for this launch.
	 */
	private void openImage(String path, View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);

		ViewImageActivity.start(this, path, new OriginalImageLocation(
				location[0], location[1], view.getWidth(), view.getHeight()));
		overridePendingTransition(0, 0);
	}

	protected void updateImageVisibility() {
		if (imageContainer.getChildCount() > 0) {
			imageContainer.setVisibility(View.VISIBLE);
		} else {
			imageContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Thumbnails are squares sized by dipToPx(this, 95), stretched by FIT_XY, with a right margin
	 * of dipToPx(this, 7) between neighbours.
	 */
	public UploadImageView createImageView() {
		UploadImageView imageView = UploadImageViewImpl.newInstance(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				AppUtils.dipToPx(this, 95), AppUtils.dipToPx(this, 95));
		params.setMargins(0, 0, AppUtils.dipToPx(this, 7), 0);
		imageView.setLayoutParams(params);
		return imageView;
	}

}
