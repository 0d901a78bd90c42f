/*
 * Shows one check record taken from an ICheckItemModel extra, acting as the CheckItemView of a
 * CheckItemPresenter. initViews fills the header texts and ends by calling setModel(this) on the
 * presenter. A model passed to showItem has its record string parsed into images and entity data,
 * which showDetailData binds on the UI thread. Thumbnail taps go to the presenter's onItemClick.
 * bindValue opens the image viewer for a non-empty URL, and setValue shows its message as a toast.
 */
package com.bm.ui.check;

import com.app.R;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.CheckDetailData;
import com.bm.data.entity.CheckEntity;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.data.typetoken.CheckDetailDataTypes;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.checkitem.CheckItemPresenter;
import com.bm.presentation.checkitem2.CheckItemView;
import com.app.ui.BaseActivity;
import com.app.ui.chat.ViewImageActivity;
import com.bm.ui.check.view.CheckViewFactory;
import com.bm.ui.components.UploadImageView;
import com.bm.ui.components.UploadImageViewImpl;
import com.bm.util.AppUtils;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_check_detail)
public class CheckDetailActivityNew extends BaseActivity implements CheckItemView {

	/**
	 * Private, so code outside this class cannot use the key and must launch through start.
	 */
	private static final String EXTRA_CHECK_ITEM = "check_item";

	/**
	 * Injected from the intent that start builds; initViews, getValue and getPosition all read it.
	 */
	@Extra(EXTRA_CHECK_ITEM)
	protected ICheckItemModel checkItemModel;

	@Bean
	protected CheckItemPresenter checkDetailService;

	public static void start(Context context, ICheckItemModel itemModel) {
		AppUtils.requireNotNull(itemModel, "传递过来的产检记录数据不可为空");
		Intent intent = new Intent(context, CheckDetailActivityNew_.class);
		intent.putExtra(EXTRA_CHECK_ITEM, itemModel);
		context.startActivity(intent);
	}

	@ViewById(R.id.sv)
	protected ScrollView scrollView;

	@ViewById(R.id.tv_week)
	protected TextView timesTextView;

	@ViewById(R.id.tv_title)
	protected TextView weekTextView;

	@ViewById(R.id.tv_time)
	protected TextView dateTextView;

	@ViewById
	protected LinearLayout imageContainer;

	@ViewById
	protected LinearLayout entityContainer;

	/**
	 * Static and shared by every instance; initViews replaces it before any entity view can be
	 * built.
	 */
	private static CheckViewFactory entityViewFactory;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@AfterViews
	protected void initViews() {
		header.setHeaderTitle("产检详情");
		header.showBackButton();
		// Each model value is turned into text with + "" before formatting, so a null value prints
		// as "null" instead of throwing.
		weekTextView.setText(String.format(getString(R.string.check_week_format), checkItemModel.b().get() + ""));
		dateTextView.setText(AppUtils.emptyIfNull((String) checkItemModel.f().get()));
		timesTextView.setText(String.format(getString(R.string.check_times_format), checkItemModel.c().get() + ""));
		entityViewFactory = CheckViewFactory.getInstance(this);
		imageContainer.setVisibility(View.GONE);
		// LayoutTransition exists only from API 11, so older devices add entity views without
		// animation.
		if (Build.VERSION.SDK_INT >= 11) {
			LayoutTransition layoutTransition = new LayoutTransition();
			entityContainer.setLayoutTransition(layoutTransition);
		}
		// Called last, after the texts, the factory and the containers are ready, so later
		// callbacks can bind into them.
		checkDetailService.setModel(this);
	}

	@Click(R.id.header_back_btn)
	protected void onBackClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			onBackPressed();
			break;
		}
	}

	/**
	 * Every view after the first gets a top margin of dipToPx(this, 10). Unlike
	 * CheckDetailActivity, nothing scrolls to the new view.
	 */
	private void addEntityView(CheckEntity entity) {

		View view = entityViewFactory.createTreeView(entity);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (entityContainer.getChildCount() > 0) {
			layoutParams.setMargins(0, AppUtils.dipToPx(this, 10), 0, 0);
		}
		entityContainer.addView(view, layoutParams);
	}

	

	protected void updateImageVisibility() {
		if (imageContainer.getChildCount() > 0) {
			imageContainer.setVisibility(View.VISIBLE);
		} else {
			imageContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Squares sized by dipToPx(this, 95), stretched by FIT_XY, with a right margin of
	 * dipToPx(this, 7).
	 */
	public UploadImageView createImageView() {
		UploadImageView imageView = UploadImageViewImpl.newInstance(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dipToPx(this, 95),
				AppUtils.dipToPx(this, 95));
		params.setMargins(0, 0, AppUtils.dipToPx(this, 7), 0);
		imageView.setLayoutParams(params);
		return imageView;
	}

	/**
	 * The cast needs a String from a(); any other type throws ClassCastException.
	 */
	@Override
	public String getValue() {
		return (String) checkItemModel.a().get();
	}

	/**
	 * Unboxes the same b() value that initViews formats into weekTextView; a null there throws
	 * NullPointerException.
	 */
	@Override
	public int getPosition() {
		return (Integer) checkItemModel.b().get();
	}

	/**
	 * Parsing runs on whatever thread calls this; only showDetailData moves to the UI thread.
	 */
	@Override
	public void showItem(ICheckItemModel model) {
		loadEntities(model);
	}

	@Override
	public void setValue(String msg) {
		showToast(msg);
	}

	/**
	 * A null or empty url does nothing. Otherwise the view's screen position and size go to
	 * ViewImageActivity, with the default window animation turned off.
	 */
	@Override
	public void bindValue(View view, String url) {
		if (!TextUtils.isEmpty(url)) {
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			ViewImageActivity.start(this, url, new OriginalImageLocation(
					location[0], location[1], view.getWidth(), view.getHeight()));
			overridePendingTransition(0, 0);
		}
	}

	/**
	 * A blank record or a null parse result leaves the image and entity areas empty.
	 */
	private void loadEntities(ICheckItemModel model) {
		String record = (String) model.e().get();
		if (AppUtils.isEmptyOrNull(record)) {
			return;
		}
		CheckDetailData data = new CheckDetailDataTypes().parseObject(record, true);
		if (data == null) {
			return;
		}
		showDetailData(data.images, data.data);
	}

	/**
	 * Each thumbnail is inserted at index 0, so the last one added appears first. The container
	 * becomes visible once it has a child.
	 */
	@UiThread
	protected void addImageView(final String path) {
		Debugger.verbose("path:" + path);
		UploadImageView imageView = createImageView();
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onImageClick(v);
			}
		});
		imageView.loadImage(path);
		imageContainer.addView(imageView, 0);
		updateImageVisibility();
	}

	private void onImageClick(View view) {
		// The presenter gets the view together with the URL its image loaded from.
		checkDetailService.onItemClick(view, AppUtils.toUploadUrl(((UploadImageView) view).getName()));
	}

	/**
	 * Sorting in place and then inserting at index 0 reverses the order: 1.jpg, 2.jpg, 3.jpg
	 * display as 3.jpg, 2.jpg, 1.jpg.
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

}
