/*
 * Lets a user set front and back photos, shows the current review state, and uploads the two
 * images. The state extra chooses the status text and the slot states in updateStatus, after any
 * stored images from the doctor info are shown. Tapping a slot opens a bottom popup whose album or
 * camera choice goes to ImagePicker; its text result comes in through onText, passes through
 * onImagePicked on a background thread, and reaches setImage on the UI thread, which keeps the
 * file path in the slot's tag. submitIdentity later reads both tags off the UI thread, converts
 * non-JPEG files, uploads them while reporting progress through onProgress, and onSubmitResult
 * closes the screen on success.
 */
package com.app.ui.setting;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.R;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.data.entity.UniResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bm.callback.InputListener;
import com.bm.callback.ProgressListener;
import com.bm.common.Debugger;
import com.bm.common.FileTypes;
import com.app.ui.BaseActivity;
import com.bm.ui.components.ItemState;
import com.bm.ui.components.StatusItemView;
import com.bm.ui.util.ImagePicker;
import com.bm.ui.util.PickerDisplayMode;
import com.bm.ui.util.PickerImageType;
import com.bm.util.AppUtils;
import com.bm.util.FileUploader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_identify)
public class IdentifyActivity extends BaseActivity implements View.OnClickListener,
        View.OnKeyListener, PopupWindow.OnDismissListener, InputListener, ProgressListener {

    private static final String TAG = "IdentifyActivity";
    private static final String EXTRA_STATE_KEY = "state";
    /**
     * Values 0 and 1 of the state extra; updateStatus also handles the literal values 2 and 3, and
     * any other value leaves the status views as they are.
     */
    private static final int MODE_FIRST = 0;
    private static final int MODE_SECOND = 1;

    /**
     * Slot indices kept in selectedIndex: 0 sends a picked image to frontPhoto and 1 sends it to
     * backPhoto.
     */
    private static final int FRONT_INDEX = 0;
    private static final int BACK_INDEX = 1;

    @ViewById
    protected StatusItemView frontPhoto;
    @ViewById
    protected StatusItemView backPhoto;
    @ViewById
    protected Button submitButton;
    @ViewById
    protected TextView statusText;

    private View popupView;
    private PopupWindow pickerPopup;

    private ImagePicker photoPicker;
    private ProgressDialog progressDialog;

    @Extra(value = EXTRA_STATE_KEY)
    protected int state = MODE_FIRST;

    /**
     * Set in onClick before the popup opens and read later in setImage, so it decides which slot a
     * picked image fills.
     */
    private int selectedIndex = FRONT_INDEX;

    public static void launch(Context context, int state) {
        Intent intent = new Intent(context, IdentifyActivity_.class);
        intent.putExtra(EXTRA_STATE_KEY, state);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("资质认证");
        header.setBackOnClickLinstener(this);
        header.showBackButton();

        submitButton.setOnClickListener(this);
        // Stays disabled until setImage has put both slots into SELECT.
        submitButton.setEnabled(false);

        frontPhoto.setNormalImg(R.drawable.identity_front_image);
        backPhoto.setNormalImg(R.drawable.identity_back_image);
        frontPhoto.setOnClickListener(this);
        backPhoto.setOnClickListener(this);
        frontPhoto.setState(ItemState.NONE);
        backPhoto.setState(ItemState.NONE);
        // The picker names its files with the user's phone as prefix and reports results back
        // through this activity's InputListener methods.
        photoPicker = new ImagePicker(this);
        photoPicker.setImageType(PickerImageType.IMAGE_NORMAL);
        photoPicker.setDisplayMode(PickerDisplayMode.NONE);
        photoPicker.setFileNamePrefix(getUserPhone());
        photoPicker.setResultListener(this);
        initPopup();
        // Runs after the slots get their default NONE state, so the state extra can override it.
        updateStatus();
    }

    /**
     * Shows any stored images first, then sets the status text, its color and both slot states
     * from the state extra; state 3 shows the doctor's remarks in red.
     */
    private void updateStatus() {
        loadImages();
        switch (state) {
            case MODE_FIRST:
                statusText.setText(R.string.identify_mode1_status);
                statusText.setTextColor(Color.BLACK);
                frontPhoto.setState(ItemState.NONE);
                backPhoto.setState(ItemState.NONE);
                break;
            case MODE_SECOND:
                statusText.setText(R.string.identify_mode2_status);
                statusText.setTextColor(getResources().getColor(R.color.identify_status_color));
                frontPhoto.setState(ItemState.SUCCESS);
                backPhoto.setState(ItemState.SUCCESS);
                break;
            case 2:
                statusText.setText(R.string.identify_mode3_status);
                statusText.setTextColor(Color.BLACK);
                frontPhoto.setState(ItemState.WAIT);
                backPhoto.setState(ItemState.WAIT);
                break;
            case 3:
                String remarks = getApp().getDoctorInfo().getM_remarks();
                statusText.setText(AppUtils.emptyIfNull(remarks));
                statusText.setTextColor(Color.RED);
                frontPhoto.setState(ItemState.FAILED);
                backPhoto.setState(ItemState.FAILED);
                break;
            default:
                break;
        }
    }

    /**
     * Only a stored value containing '|' is split; for example "f.jpg|b.jpg" loads the base URL
     * plus f.jpg into the front slot and the base URL plus b.jpg into the back slot, entries after
     * the second are ignored, and a single name without '|' shows nothing.
     */
    private void loadImages() {
        String doctortechnicalimg = getApp().getDoctorInfo().getDoctortechnicalimg();
        if(!TextUtils.isEmpty(doctortechnicalimg) && doctortechnicalimg.contains("|")) {
            // The pattern "[|]" matches a literal bar, which a bare "|" as a regex would not.
            String[] imgArr = doctortechnicalimg.split("[|]");
            for(int i = 0; i < imgArr.length; i ++) {
                String imgUrl = "http://files.example/" + imgArr[i];
                if(i == 0) {
                    loadImage(imgUrl, frontPhoto.getSourceImg());
                } else if(i == 1){
                    loadImage(imgUrl, backPhoto.getSourceImg());
                }
            }
        }
    }

    private void initPopup() {
        popupView = View.inflate(this, R.layout.authentication_photo_popup_layout, null);
        popupView.findViewById(R.id.upload_header_image_album).setOnClickListener(this);
        popupView.findViewById(R.id.upload_header_image_photo).setOnClickListener(this);
        popupView.findViewById(R.id.upload_header_image_cancel).setOnClickListener(this);
        // The popup view needs focus to receive key events, so onKey can close it on back.
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        popupView.setOnKeyListener(this);
        // Full width, content height and focusable; outside touches dismiss it, and onDismiss then
        // restores the window.
        pickerPopup = new PopupWindow(popupView, ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        pickerPopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        pickerPopup.setTouchable(true);
        pickerPopup.setOutsideTouchable(true);
        pickerPopup.setOnDismissListener(this);
        pickerPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7a000000")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes the popup and undims the window before the picker handles its camera or gallery
        // result.
        hidePopup();
        photoPicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.identify_front_img:
                selectedIndex = FRONT_INDEX;
                onPhotoClick(view);
                break;
            case R.id.identify_back_img:
                selectedIndex = BACK_INDEX;
                onPhotoClick(view);
                break;
            case R.id.identify_submit_btn:
                submitIdentity();
                break;
            case R.id.upload_header_image_album:
                // dismissPicker calls photoPicker.showDialog. Album then passes 1 (gallery) to the
                // picker and camera passes 0.
                dismissPicker();
                photoPicker.onClick(null, 1);
                break;
            case R.id.upload_header_image_photo:
                dismissPicker();
                photoPicker.onClick(null, 0);
                break;
            case R.id.upload_header_image_cancel:
                hidePopup();
                break;
        }
    }

    /**
     * Opens the popup only for slots in NONE, SELECT or FAILED; any other state, such as WAIT or
     * SUCCESS, ignores the tap.
     */
    private void onPhotoClick(View view) {
        StatusItemView statusItemView = (StatusItemView) view;
        switch (statusItemView.getState()) {
            case NONE:
                showPopup();
                break;
            case SELECT:
                showPopup();
                break;
            case FAILED:
                showPopup();
                break;
        }
    }

    @Background
    protected void submitIdentity() {
        showProgress();
        List<String> imageList = new ArrayList<String>();
        // The tags hold the paths set in setImage; submit is only enabled after setImage has put
        // both slots in SELECT, which also sets both tags.
        String[] paths = new String[] {
                (String) frontPhoto.getTag(),
                (String) backPhoto.getTag()
        };
        for(int i = 0; i < paths.length; i ++) {
            String filePath = paths[i];

            File file = new File(filePath);
            // Files that no longer exist are skipped, so fewer than two paths may be uploaded.
            if(file.exists()) {
                if(!FileTypes.isJpegFile(file)) {
                    // Swaps the extension for .jpg, for example /sdcard/a.png becomes
                    // /sdcard/a.jpg; if conversion fails the original file is uploaded instead.
                    String outPath = filePath.substring(0, filePath.lastIndexOf("."))+".jpg";
                    if(compressImage(filePath, outPath)) {
                        imageList.add(outPath);
                    } else {
                        imageList.add(filePath);
                    }
                } else {
                    imageList.add(filePath);
                }
            }
        }

        // This activity is the ProgressListener, so upload progress reaches onProgress, and the
        // raw response goes on to onSubmitResult.
        String result = FileUploader.uploadTechnicalImages(getCurrentUserId(), imageList.toArray(new String[0]), this);
        System.out.println("认证照result:" + result);
        onSubmitResult(result);
    }

    /**
     * Decodes the source image and writes it as JPEG at quality 70 to toFilePath, returning false
     * on any exception, including when decodeFile returns null for an unreadable image.
     */
    public boolean compressImage(String fromFilePath, String toFilePath) {
        FileOutputStream fos = null;
        try {
            File file = new File(toFilePath);
            file.createNewFile();
            Bitmap bm = BitmapFactory.decodeFile(fromFilePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Swallows every exception, including the NullPointerException from a null stream when
     * compressImage failed before opening it.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Always dismisses the progress dialog; only code 601 counts as success and closes the screen,
     * while a null or any other result just shows the failure toast.
     */
    @UiThread
    protected void onSubmitResult(String result) {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        ObjectResponseParser responseParser = new ObjectResponseParser();
        UniResult responseResult = responseParser.parseUniResult(result);
        if(responseResult != null && 601 == responseResult.code) {
            showToast("发布成功");
            finish();
        } else {
            showToast("发布失败");
        }
    }

    @UiThread
    protected void showProgress() {
        progressDialog = AppUtils.showProgressDialog(this, "正在发布,请稍候...", new int[]{1});
    }

    /**
     * Dims this activity's window while the picker popup is shown; restoreBackground sets alpha
     * and dimAmount back to 1.
     */
    private void dimBackground() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.5f;
        params.dimAmount = 0.5f;
        this.getWindow().setAttributes(params);
    }

    private void restoreBackground() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 1.0f;
        params.dimAmount = 1.0f;
        this.getWindow().setAttributes(params);
    }

    private void showPopup() {
        pickerPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        dimBackground();
    }

    private void hidePopup() {
        pickerPopup.dismiss();
        restoreBackground();
    }

    private void dismissPicker() {
        photoPicker.showDialog();
    }

    @UiThread
    protected void showMessage(String message) {
        showToast(message);
    }

    /**
     * Back pressed while the popup has focus closes it and consumes the key; other keys pass
     * through.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hidePopup();
            return true;
        }
        return false;
    }

    /**
     * Covers dismissals that do not go through hidePopup, such as an outside touch.
     */
    @Override
    public void onDismiss() {
        restoreBackground();
    }

    /**
     * Empty or null paths are dropped; a real path goes to setImage on the UI thread.
     */
    @Background
    protected void onImagePicked(String data) {
        if(!TextUtils.isEmpty(data)) {
            setImage(data);
        }
    }

    /**
     * Shows the chosen file in the slot named by selectedIndex, marks it SELECT, keeps the path in
     * its tag for submitIdentity, and enables submit if the other slot is already SELECT.
     */
    @UiThread
    protected void setImage(String data) {
        Uri imageUri = Uri.fromFile(new File(data));
        switch (selectedIndex) {
            case FRONT_INDEX:
                loadImage(imageUri.toString(), frontPhoto.getSourceImg());
                frontPhoto.setState(ItemState.SELECT);
                frontPhoto.setTag(data);
                updateSubmitButton(backPhoto);
                break;
            case BACK_INDEX:
                loadImage(imageUri.toString(), backPhoto.getSourceImg());
                backPhoto.setState(ItemState.SELECT);
                backPhoto.setTag(data);
                updateSubmitButton(frontPhoto);
                break;
        }
    }

    private void updateSubmitButton(StatusItemView itemView) {
        if(itemView.getState() == ItemState.SELECT) {
            submitButton.setEnabled(true);
        }
    }

    /**
     * Loads through the shared ImageLoader with memory and disk caching; used for both remote URLs
     * and local file URIs.
     */
    private void loadImage(String url, ImageView imageView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * Text results from the picker are treated as picked image paths.
     */
    @Override
    public void onText(String data) {
        onImagePicked(data);
    }

    @Override
    public void onFile(String data) {

    }

    @Override
    public void onImage(String data) {

    }

    /**
     * Shows the video callback's string as a toast on the UI thread.
     */
    @Override
    public void onVideo(String data) {
        showMessage(data);
    }

    /**
     * Max is set before progress each time, so the bar scales to the latest total.
     */
    @UiThread
    protected void updateProgress(long progress, long max) {
        if(progressDialog != null) {
            progressDialog.setMax((int)max);
            progressDialog.setProgress((int)progress);
        }
    }

    /**
     * Logs each step and hands it to updateProgress, which runs on the UI thread.
     */
    @Override
    public void onProgress(long progress, long max) {
        Debugger.debug("上传进度:"+progress+"/"+max, TAG);
        updateProgress(progress, max);
    }
}
