/*
 * Shows one doctor-circle topic and its comments in a refreshable list, with a comment input bar
 * added below the list. The topic model arrives as the "data" extra, and the CommentPresenter
 * loads pages and sends comments, calling back through this activity's ImageGalleryView methods
 * for the theme id, sender id, input text, list items and image display. setItems puts the topic
 * itself at index 0 of a fresh page, so getCurrentPosition reports the data count minus one. The
 * title subscription made in addInputBar is released in finish.
 */
package com.bm.ui.circle;

import com.app.R;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntegerRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.model.IDoctorInfoModel;
import com.bm.presentation.model.ProfileModel;
import com.bm.presentation.model.impl.DoctorInfoModel;
import com.bm.presentation.doctorcircle.CommentPresenter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.adapter.ThemeDetailAdapter;
import com.bm.presentation.doctorcircle2.ImageGalleryView;
import com.app.ui.BindableActivity;
import com.app.ui.chat.ViewImageActivity;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;
import com.bm.util.SoftInputResizer;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;

import rx.Subscription;

@EActivity
public class ThemeDetailActivity
  extends BindableActivity<Object>
  implements ImageGalleryView
{
  private static final String LOG_TAG = "ThemeDetailActivity";
  private static final String EXTRA_DATA = "data";
  @Extra("data")
  protected IDoctorCircleModel model;
  @Bean
  protected CommentPresenter presenter;
  @SystemService
  protected InputMethodManager inputMethodManager;
  private Subscription titleSubscription;
  private EditText inputEditText;
  
  public static void start(Context context, IDoctorCircleModel circleModel)
  {
    // The model must not be null; it travels as the "data" extra that the @Extra field model is
    // filled from.
    AppUtils.requireNotNull(circleModel, "话题对象不可为空");
    context.startActivity(new Intent(context, ThemeDetailActivity_.class).putExtra("data", circleModel));
  }
  
  @AfterViews
  protected void initViews()
  {
    header.setHeaderTitle("话题详情");
    header.setBackButtonText("");
    header.hideRightButton();
    recyclerView.setHasFixedSize(true);
    // addInputBar must run before anything reads inputEditText, such as focusInput, onRetry or
    // getSubtitle.
    addInputBar();
    requestReload();
    presenter.setModel(this);
  }
  
  /**
   * Adds the comment input bar at the bottom of the screen and places the list above it.
   */
  private void addInputBar()
  {
    // The bar is added to the refresh layout's parent, which must be a RelativeLayout because the
    // list's layout params are cast to RelativeLayout.LayoutParams.
    ViewGroup parent = (ViewGroup)refreshLayout.getParent();
    View view = LayoutInflater.from(this).inflate(R.layout.component_comment_input, parent, false);
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; rule 12 is ALIGN_PARENT_BOTTOM,
    // pinning the bar to the bottom.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
    params.addRule(12);
    parent.addView(view, params);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)refreshLayout.getLayoutParams();
    // Rule 2 is ABOVE, so the list ends at the top of the input bar; this relies on the inflated
    // bar having an id.
    layoutParams.addRule(2, view.getId());
    refreshLayout.setLayoutParams(layoutParams);
    inputEditText = (EditText)view.findViewById(R.id.et_fabu);
    view.findViewById(R.id.fabubtn).setOnClickListener(this::refreshData);
    // The bar's title tracks the topic name as "@name:" (name "Heart" shows "@Heart:"); the
    // subscription is kept so finish can release it.
    titleSubscription = RxView.<TextView>findById(view, R.id.title).bind(model.getName().asObservable().map(ThemeDetailActivity::formatAtTag), RxActions.setText());
    // SoftInputResizer is attached only on API 19 and above.
    if (Build.VERSION.SDK_INT >= 19) {
      SoftInputResizer.attach(this);
    }
  }
  
  /**
   * Send-button handler; the text to send is exposed to the presenter through getSubtitle.
   */
  private void refreshData(View view)
  {
    presenter.sendComment();
  }
  
  private static String formatAtTag(String text)
  {
    return "@" + text + ":";
  }
  
  @Click({R.id.header_back_btn})
  protected void onBackClick(View view)
  {
    switch (view.getId())
    {
    case R.id.header_back_btn:
      onBackPressed();
      break;
    default:
      break;
    }
  }
  
  @Override
  public void finish()
  {
    super.finish();
    // Unsubscribes at most once; the null check covers finish running before addInputBar created
    // the subscription.
    if ((titleSubscription != null) && (!titleSubscription.isUnsubscribed())) {
      titleSubscription.unsubscribe();
    }
  }
  
  @Override
  protected RecyclerBaseAdapter<Object, ? extends RecyclerView.ViewHolder> createDataAdapter()
  {
    Bundle extras = getIntent().getExtras();
    if (extras.containsKey("data")) {
      Debugger.print("ThemeDetailActivity", "INTENT包含数据:" + extras.get("data"), 6);
    } else {
      Debugger.print("ThemeDetailActivity", "INTENT不包含数据-------------------------------------------", 6);
    }
    // The topic name is the adapter keyword; item clicks open the doctor detail screen, link
    // clicks open an image and the more action focuses the comment input.
    return new ThemeDetailAdapter(this).setKeyword((String)model.getName().get()).setItemClickListener(this::onForwardClick)
      .setLinkClickListener(this::onImageClick)
      .setMoreClickListener(this::focusInput);
  }
  
  private void onForwardClick(View view)
  {
    DoctorCircleDetailActivity2.start(this, convertToInfoModel(model));
  }
  
  private void onImageClick(View view, String url)
  {
    // A view with no drawable yet is ignored, so nothing opens for an image still loading.
    if (((ImageView)view).getDrawable() == null) {
      return;
    }
    // Screen position and size let the viewer start where the thumbnail sits; a 200x150 view at
    // (40, 600) gives OriginalImageLocation(40, 600, 200, 150).
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    presenter.showImage(url, new OriginalImageLocation(location[0], location[1], view.getWidth(), view.getHeight()));
  }
  
  private void focusInput()
  {
    // Focusability is set each time before requesting focus; flag 2 is SHOW_FORCED for the soft
    // keyboard.
    inputEditText.setFocusable(true);
    inputEditText.setFocusableInTouchMode(true);
    inputEditText.requestFocus();
    inputMethodManager.showSoftInput(inputEditText, 2);
  }
  
  private IDoctorInfoModel convertToInfoModel(IDoctorCircleModel circleModel)
  {
    Debugger.info("ThemeDetailActivity", "START CONVERT---------");
    IDoctorInfoModel infoModel = new DoctorInfoModel();
    infoModel.setDepartment((String)circleModel.getName().get());
    infoModel.setRealName(circleModel.getDoctorId());
    infoModel.setStreet((String)circleModel.getAvatar().get());
    infoModel.setJobTitle((String)circleModel.getTitle().get());
    infoModel.setBankCard((String)circleModel.getHospital().get());
    Debugger.info("ThemeDetailActivity", "END CONVERT---------");
    return infoModel;
  }
  
  @Override
  protected void onLoadStateApplied(RefreshMode refreshMode)
  {
    // PULL calls loadPage(false) and PUSH calls loadPage(true); any other mode loads nothing.
    switch (refreshMode)
    {
    case PULL:
      presenter.loadPage(false);
      break;
    case PUSH:
      presenter.loadPage(true);
      break;
    default:
      break;
    }
  }
  
  @Override
  public void reload()
  {
    // A reload is handled exactly like a pull-to-refresh.
    onLoadStateChanged(RefreshMode.PULL);
  }
  
  @Override
  public String getThemeId()
  {
    return model.getCircleId();
  }
  
  /**
   * Item count without the theme itself, which sits at the first position.
   */
  @Override
  public int getCurrentPosition()
  {
    // The topic plus 5 comments gives 6 data items and returns 5; an empty list returns 0 rather
    // than -1.
    int count = adapter.getDataCount();
    if (count > 0) {
      count--;
    } else {
      count = 0;
    }
    return count;
  }
  
  @Override
  public void setItems(List<ProfileModel> list, boolean append)
  {
    // Appended pages go straight to the adapter; a fresh page gets the topic model inserted at
    // index 0, keeping the topic first and comments after it.
    if (append)
    {
      adapter.appendData((List)AppUtils.cast(list));
      return;
    }
    List items = (List)AppUtils.cast(list);
    items.add(0, model);
    adapter.setData(items);
  }
  
  @Override
  public void showImageAt(String url, OriginalImageLocation location)
  {
    ViewImageActivity.start(this, url, location);
  }
  
  @Override
  public void onRetry()
  {
    // Clears the comment input once it is sent.
    inputEditText.setText("");
  }
  
  @Override
  public String getSenderId()
  {
    return getApp().getCurrentUserId();
  }
  
  @Override
  public String getImageUrl()
  {
    return getApp().getDoctorInfo().getDoctorname();
  }
  
  @Override
  public String getSubtitle()
  {
    return AppUtils.getTrimmedText(inputEditText);
  }
  
  @Override
  @UiThread
  public void showToastText(String message)
  {
    // @UiThread lets the presenter call these from any thread; the toast is shown on the main
    // thread.
    showToast(message);
  }
  
  @Override
  @UiThread
  public void showToast(@IntegerRes int resId)
  {
    showMessageRes(resId);
  }
  
  /**
   * Static forwarders that expose the private handlers focusInput, refreshData, onImageClick,
   * formatAtTag and onForwardClick to other classes in the package.
   */
  static void access$3600(ThemeDetailActivity activity)
  {
    activity.focusInput();
  }
  
  static void access$4100(ThemeDetailActivity activity, View view)
  {
    activity.refreshData(view);
  }
  
  static void access$4700(ThemeDetailActivity activity, View view, String url)
  {
    activity.onImageClick(view, url);
  }
  
  static String access$5500(String text)
  {
    return formatAtTag(text);
  }
  
  static void access$5600(ThemeDetailActivity activity, View view)
  {
    activity.onForwardClick(view);
  }
}
