/*
 * Lets the user write a new topic with up to nine images and publish it. addImage puts a file into
 * a grid as a 100dp thumbnail just before the grid's last child, the add button, and tapping a
 * thumbnail removes it. The add button opens a bottom popup offering camera or album through an
 * ImagePicker, and the window stays dimmed until the popup is dismissed. Publishing is handed to
 * ImageSavePresenter, which calls back through PhotoSelectView methods for the publisher id,
 * trimmed text, image paths and joined path string, and reports progress and messages. onFinish
 * posts an UpdateThemeEvent on the default EventBus.
 */
package com.bm.ui.circle;

import com.app.R;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bm.common.Debugger;
import com.bm.common.FileTypes;
import com.bm.data.entity.events.UpdateThemeEvent;
import com.bm.presentation.doctorcircle.ImageSavePresenter;
import com.bm.presentation.doctorcircle2.PhotoSelectView;
import com.app.ui.BaseActivity;
import com.bm.ui.util.ImagePicker;
import com.bm.ui.util.PickerDisplayMode;
import com.bm.ui.util.PickerImageType;
import com.bm.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_themepublish)
public class ThemePublishActivity
  extends BaseActivity
  implements PhotoSelectView, View.OnKeyListener, PopupWindow.OnDismissListener
{
  private static final String TAG = "ThemePublishActivity";
  private static final int MAX_IMAGES = 9;
  private static final int REQUEST_IMAGE = 1;
  private static final int REQUEST_CAMERA = 2;
  private static final int SELECT_NONE = 0;
  @Bean
  protected ImageSavePresenter presenter;
  @ViewById(R.id.photoimg)
  protected ImageView addImageButton;
  @ViewById(R.id.phototitle)
  protected EditText contentEditText;
  @ViewById
  protected GridLayout imageGrid;
  @SystemService
  protected InputMethodManager inputMethodManager;
  private ImagePicker imagePicker;
  private PopupWindow popupWindow;
  private ProgressDialog progressDialog;
  /**
   * Time in ms of the last accepted publish click or ignored repeat; it starts at 0, so the first
   * click is never throttled.
   */
  long lastClickTime;
  
  public static void start(Context context)
  {
    context.startActivity(new Intent(context, ThemePublishActivity_.class));
  }
  
  @TargetApi(11)
  @AfterViews
  protected void initViews()
  {
    header.setHeaderTitle("发布话题");
    header.setBackButtonText("");
    header.setRightButtonText("发布");
    setupPopup();
    imagePicker = new ImagePicker(this);
    imagePicker.setImageType(PickerImageType.IMAGE_NORMAL);
    imagePicker.setDisplayMode(PickerDisplayMode.NONE);
    // Files saved by the picker get the user's phone as a name prefix; the picker reports its
    // results to a CircleCallbackForwarder.
    imagePicker.setFileNamePrefix(getUserPhone());
    imagePicker.setResultListener(new CircleCallbackForwarder(this));
    // LayoutTransition animates thumbnails as they are added or removed, and it requires API 11.
    if (Build.VERSION.SDK_INT >= 11) {
      imageGrid.setLayoutTransition(new LayoutTransition());
    }
    presenter.setModel(this);
  }
  
  private void setupPopup()
  {
    View view = View.inflate(this, R.layout.layout_act_themepublish_menu, null);
    view.findViewById(R.id.camera).setOnClickListener(this::onCameraClick);
    view.findViewById(R.id.album).setOnClickListener(this::onGalleryClick);
    view.findViewById(R.id.cancel).setOnClickListener(this::onPopupCancelClick);
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    view.setOnKeyListener(this);
    // -1 and -2 give full width and content height; focusable is true so the menu view gets key
    // events and onKey can close it on Back.
    popupWindow = new PopupWindow(view, -1, -2, true);
    popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
    popupWindow.setTouchable(true);
    // Outside touches do not close the popup; Back, cancel or a picker result does, and each
    // dismissal restores the window through onDismiss.
    popupWindow.setOutsideTouchable(false);
    popupWindow.setOnDismissListener(this);
  }
  
  final void onCameraClick(View view)
  {
    // Camera and album differ only in the index passed to the listener returned by showDialog: 0
    // here, 1 for the album, with a null dialog argument.
    imagePicker.showDialog().onClick(null, 0);
  }
  
  final void onGalleryClick(View view)
  {
    imagePicker.showDialog().onClick(null, 1);
  }
  
  final void onPopupCancelClick(View view)
  {
    hidePopup();
  }
  
  @Override
  public String getPublisherId()
  {
    return getApp().getCurrentUserId();
  }
  
  @Override
  public String formatPaths(List<String> paths)
  {
    // Joins paths with "|" and drops the trailing separator, so ["a.jpg", "b.jpg"] gives
    // "a.jpg|b.jpg"; a null or empty list gives null.
    if (AppUtils.isCollectionEmpty(paths)) {
      return null;
    }
    StringBuilder builder = new StringBuilder();
    for (String path : paths)
    {
      builder.append(path).append("|");
    }
    if (builder.length() > 0) {
      builder.delete(builder.length() - 1, builder.length());
    }
    return builder.toString();
  }
  
  @Override
  public void showLoading()
  {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
  
  @Override
  public void hideLoading()
  {
    progressDialog = AppUtils.showProgressDialog(this, "正在发布,请稍候...", new int[] { 1 });
  }
  
  private void showPopup()
  {
    // Gravity 80 is BOTTOM; the popup is anchored to the decor view.
    popupWindow.showAtLocation(getWindow().getDecorView(), 80, 0, 0);
  }
  
  private void hidePopup()
  {
    popupWindow.dismiss();
  }
  
  @UiThread
  protected void addImage(String path)
  {
    File file = new File(path);
    // An empty path or a file that does not exist adds nothing.
    if ((TextUtils.isEmpty(path)) || (!file.exists())) {
      return;
    }
    Uri uri = Uri.fromFile(file);
    ImageView imageView = createImageView();
    // The absolute path is stored as a tag so collectImages can read it back later.
    imageView.setTag(R.id.tag_image_data, file.getAbsolutePath());
    int i = imageGrid.getChildCount();
    // Inserting at childCount - 1 keeps the add button last; with 2 thumbnails plus the button (3
    // children), the new one goes to index 2.
    imageGrid.addView(imageView, i - 1);
    imageView.setOnClickListener(imageGrid::removeView);
    loadImage(uri.toString(), imageView);
  }
  
  public ImageView createImageView()
  {
    ImageView imageView = new ImageView(this);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
    params.width = AppUtils.dipToPx(this, 100);
    params.height = AppUtils.dipToPx(this, 100);
    imageView.setLayoutParams(params);
    return imageView;
  }
  
  private void loadImage(String url, ImageView imageView)
  {
    // Loads the file URI with Glide, caching both the source and the resized image on disk.
    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
  }
  
  @Click({R.id.header_right_btn, R.id.header_back_btn, R.id.photoimg})
  protected void onButtonClick(View view)
  {
    switch (view.getId())
    {
    default: 
      return;
    case R.id.header_back_btn: 
      onBackPressed();
      return;
    case R.id.header_right_btn: 
      // A publish click within one second of the last publish, or of a click ignored since, is
      // ignored and moves lastClickTime forward.
      if (System.currentTimeMillis() - lastClickTime < 1000L)
      {
        lastClickTime = System.currentTimeMillis();
        return;
      }
      // Publishing starts only when ensureNetworkAvailable passes and there is text or an image;
      // only then is lastClickTime set. checkPublishable shows its own toast when both are
      // missing.
      if ((AppUtils.ensureNetworkAvailable(this)) && (checkPublishable() != 0)) {
        lastClickTime = System.currentTimeMillis();
        presenter.saveImages();
      }
      return;
    case R.id.photoimg: 
      // 10 children mean 9 thumbnails plus the add button, which is the limit.
      if (imageGrid.getChildCount() >= 10)
      {
        showToast("最多可以添加9图片");
        return;
      }
      // The keyboard is hidden before the popup opens, and the window stays dimmed until onDismiss
      // restores it.
      inputMethodManager.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
      showPopup();
      dimWindow();
      return;
    }
  }
  
  /**
   * Returns 1 if text was entered, 2 if images were added (both bits may be set), 0 if nothing.
   */
  private int checkPublishable()
  {
    int i = 0;
    if (!TextUtils.isEmpty(AppUtils.getTrimmedText(contentEditText))) {
      i = 0x0 | 0x1;
    }
    // Two or more children mean at least one thumbnail besides the add button.
    if (imageGrid.getChildCount() >= 2) {
      i |= 0x2;
    }
    if (i == 0) {
      showToast("请输入内容或者选择待发布的相片");
    }
    return i;
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Any activity result first closes the popup, then the picker handles it before the base class
    // does.
    hidePopup();
    imagePicker.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  @UiThread
  public void showMessage(String message)
  {
    showToast(message);
  }
  
  @Override
  @UiThread
  public void setProgress(long current, long total)
  {
    Debugger.debug("上传进度:" + current + "/" + total, "ThemePublishActivity");
    if (progressDialog != null)
    {
      // Only an existing dialog is updated; total and current are cast to int, so values above
      // Integer.MAX_VALUE wrap.
      progressDialog.setMax((int)total);
      progressDialog.setProgress((int)current);
    }
  }
  
  @Override
  public List<String> getImagePaths()
  {
    return collectImages();
  }
  
  @Override
  public String getContent()
  {
    return AppUtils.getTrimmedText(contentEditText);
  }
  
  @Override
  public void onRetry()
  {
    onBackPressed();
  }
  
  @Override
  public void onFinish()
  {
    Debugger.debug("发布了话题，发出医生圈更新事件", "ThemePublishActivity");
    EventBus.getDefault().post(new UpdateThemeEvent());
  }
  
  /**
   * Collects the paths of the added images; non-JPEG files are converted to JPEG where possible.
   * The last child of the grid is the add button and is skipped.
   */
  @NonNull
  private List<String> collectImages()
  {
    List<String> list = new ArrayList<>();
    Debugger.print("ThemePublishActivity", "image数量:" + (imageGrid.getChildCount() - 1), 6);
    int count = imageGrid.getChildCount() - 1;
    for (int j = 0; j < count; j++)
    {
      String tag = (String)imageGrid.getChildAt(j).getTag(R.id.tag_image_data);
      Debugger.print("ThemePublishActivity", String.format("image.Tag:%s", tag), 6);
      // Children without a path tag, or whose file no longer exists, are skipped.
      if (!AppUtils.isEmptyOrNull(tag))
      {
        File file = new File(tag);
        if (file.exists())
        {
          String newPath;
          if (!FileTypes.isJpegFile(file))
          {
            // A non-JPEG file gets a sibling with its extension replaced, so /x/a.png becomes
            // /x/a.jpg; if saving fails, the original path is kept.
            newPath = tag.substring(0, tag.lastIndexOf(".")) + ".jpg";
            if (!AppUtils.saveBitmapAsJpeg(tag, newPath)) {
              newPath = tag;
            }
          }
          else
          {
            newPath = tag;
          }
          list.add(newPath);
          Debugger.print("ThemePublishActivity", String.format("file:%s, newFile:%s", tag, newPath), 6);
        }
      }
    }
    return list;
  }
  
  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event)
  {
    // Key code 4 is BACK: it closes the popup and consumes the event, while other keys pass
    // through.
    if (keyCode == 4)
    {
      hidePopup();
      return true;
    }
    return false;
  }
  
  @Override
  public void onDismiss()
  {
    restoreWindow();
  }
  
  private void dimWindow()
  {
    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    // The activity window becomes half transparent while the popup is open; restoreWindow sets
    // alpha back to 1.
    attributes.alpha = 0.5F;
    attributes.dimAmount = 0.5F;
    getWindow().setAttributes(attributes);
  }
  
  private void restoreWindow()
  {
    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    attributes.alpha = 1.0F;
    attributes.dimAmount = 1.0F;
    getWindow().setAttributes(attributes);
  }
}
