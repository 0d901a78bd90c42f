/*
 * Lets the user pick or capture an image, video or file and turns the result into a path reported
 * to an InputListener. showDialog offers the choices either as a system list dialog or as an
 * inflated view handed to a ViewCallback. Both routes end in onClick(DialogInterface, int), which
 * starts a system activity with startActivityForResult and a request code. The host Activity must
 * forward its onActivityResult here, where the request code and imageType pick the handling: a
 * plain save, a square crop cut to a circle, or passing the chosen path on. The capture target
 * tempFile and the outputName set by showDialog carry state from launch to result.
 */
package com.bm.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import com.app.R;
import com.bm.callback.DrawableCallback;
import com.bm.callback.InputListener;
import com.bm.callback.ViewCallback;
import com.bm.common.Constants;
import com.bm.common.Debugger;
import com.bm.common.FileTypes;
import com.bm.util.AppUtils;
import com.bm.util.CommonUtils;
import com.bm.util.DateUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * 图片选择器
 */
public class ImagePicker implements DialogInterface.OnClickListener,
		android.view.View.OnClickListener {

	/**
	 * the choices of the dialog items and of the inner view buttons
	 */
	public static final int CHOICE_CAMERA = 0;
	/**
	 * setItems reports the tapped row's index as which, so rows in the array resources must follow
	 * these values: camera at 0, gallery at 1, video capture at 2.
	 */
	public static final int CHOICE_GALLERY = 1;
	/**
	 * records a video with the Camera
	 */
	public static final int CHOICE_VIDEO = 2;
	/**
	 * Reached from the inner view's buttons, which getDialogView hides when it inflates the view.
	 */
	public static final int CHOICE_VIDEO_PICK = 3;
	public static final int CHOICE_FILE = 4;
	/**
	 * res of {@code R.id.view1} & {@code R.id.view2}
	 */
	public static final int CHOICE_ITEM_VIEW_1 = R.id.view1;
	/**
	 * Clicks on these two views are not handled here but passed on to clickListener.
	 */
	public static final int CHOICE_ITEM_VIEW_2 = R.id.view2;
	/**
	 * request codes for
	 * {@code Activity#onActivityResult(requestCode, resultCode, data)}
	 */
	private static final int REQUEST_CAMERA = 0x10;
	private static final int REQUEST_GALLERY = 0x20;
	private static final int REQUEST_CROP = 0x30;
	private static final int REQUEST_VIDEO_PICK = 0x40;
	private static final int REQUEST_VIDEO_CAPTURE = 0x50;
	/**
	 * Has no case of its own in onActivityResult, so file results fall to the default branch and
	 * reach onImage.
	 */
	private static final int REQUEST_FILE = 0x60;
	/**
	 * Starts every picker and crop activity, so results return to this activity's
	 * onActivityResult, which must call ours.
	 */
	private Activity activity;
	/**
	 * 显示内容<strong>默认为IMAGE_NORMAL</strong>
	 */
	private PickerImageType imageType = PickerImageType.IMAGE_NORMAL;
	/**
	 * 保存的文件名前缀
	 */
	private String fileNamePrefix = "novalue";
	/**
	 * Read by showDialog to choose dialog or inner view, and by the video capture choice, which is
	 * ignored in DIALOG_IMAGE.
	 */
	private PickerDisplayMode displayMode = PickerDisplayMode.DIALOG_IMAGE;
	/**
	 * A new UUID on each showDialog call; it names the camera and video temp files.
	 */
	private String outputName;// 输出文件名
	/**
	 * receives the cropped image
	 */
	private DrawableCallback callback;
	/**
	 * Receives the outcome: onText for saved image paths, onFile for video paths, onImage for file
	 * picks, and onVideo for error messages.
	 */
	private InputListener resultListener;
	/**
	 * the temp file for caching the data
	 */
	private File tempFile;
	/**
	 * Inflated once by getDialogView and reused on later calls.
	 */
	private View innerView;
	private ViewCallback viewCallback;
	private android.view.View.OnClickListener clickListener;

	public ImagePicker(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Shows the choices according to the display mode
	 */
	public ImagePicker showDialog() {
		// Regenerated before any choice so each round of choices gets its own temp file name.
		this.outputName = AppUtils.generateUuid();
		// NONE shows nothing. In INNERVIEW the view goes only to viewCallback, so without one
		// nothing appears.
		switch (displayMode) {
		case DIALOG_IMAGE:
			showChoiceDialog(R.array.ar_choosePhoto);
			break;
		case INNERVIEW:
			View view = getDialogView();
			if (viewCallback != null) {
				viewCallback.onView(view);
			}
			break;
		case DIALOG_ALL:
			showChoiceDialog(R.array.ar_choosePhotoOrRecord);
			break;
		}

		return this;
	}

	private void showChoiceDialog(int choice_arrayRes) {
		// Each item reports its index to onClick(DialogInterface, int); cancelling just closes the
		// dialog.
		new AlertDialog.Builder(activity)
				.setTitle("请选择方式").setItems(choice_arrayRes, this)
				.setCancelable(true).show();
	}

	@SuppressLint("InflateParams")
	private View getDialogView() {
		// Built and wired only on the first call, so listeners are attached once.
		if (null == innerView) {
			innerView = LayoutInflater.from(activity).inflate(
					R.layout.ll_choose_photo, null);
			innerView.findViewById(R.id.view_gallery).setOnClickListener(this);
			innerView.findViewById(R.id.view_camera).setOnClickListener(this);
			innerView.findViewById(R.id.view_video_pick).setOnClickListener(
					this);
			innerView
					.findViewById(R.id.view_video_capture)
					.setOnClickListener(this);
			innerView.findViewById(R.id.view_file).setOnClickListener(this);

			innerView.findViewById(R.id.view1).setOnClickListener(this);
			innerView.findViewById(R.id.view2).setOnClickListener(this);

			// hide the video, file and extra views
			innerView.findViewById(R.id.view_video_pick).setVisibility(
					View.INVISIBLE);
			innerView.findViewById(R.id.view_video_capture).setVisibility(
					View.INVISIBLE);
			innerView.findViewById(R.id.view_file).setVisibility(
					View.INVISIBLE);
			// INVISIBLE keeps the space these views take in the layout, unlike GONE.
			innerView.findViewById(R.id.view1).setVisibility(View.INVISIBLE);
			innerView.findViewById(R.id.view2).setVisibility(View.INVISIBLE);
		}
		return innerView;
	}

	@Override
	public void onClick(View v) {
		// Each button is mapped to its choice constant and handled as a dialog pick with no dialog
		// to dismiss.
		switch (v.getId()) {
		case R.id.view_gallery:
			this.onClick(null, ImagePicker.CHOICE_GALLERY);
			break;
		case R.id.view_camera:
			this.onClick(null, ImagePicker.CHOICE_CAMERA);
			break;
		case R.id.view_video_pick:
			this.onClick(null, ImagePicker.CHOICE_VIDEO_PICK);
			break;
		case R.id.view_video_capture:
			this.onClick(null, ImagePicker.CHOICE_VIDEO);
			break;
		case R.id.view_file:
			this.onClick(null, ImagePicker.CHOICE_FILE);
			break;
		case R.id.view1:
			if (clickListener != null) {
				clickListener.onClick(v);
			}
			break;
		case R.id.view2:
			if (clickListener != null) {
				clickListener.onClick(v);
			}
			break;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case CHOICE_CAMERA:
			// the camera writes the photo into a temp file
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The file is created before launch and given to the camera as EXTRA_OUTPUT;
			// onActivityResult later reads tempFile, not the returned intent.
			tempFile = new File(getCameraImagePath());
			AppUtils.ensureFileExists(tempFile.getPath());
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
			activity.startActivityForResult(intent, REQUEST_CAMERA);
			break;
		case CHOICE_GALLERY:
			// The gallery, video pick and file choices differ only in MIME type, chooser title and
			// request code.
			Intent intentGallery = new Intent(Intent.ACTION_GET_CONTENT);
			intentGallery.addCategory(Intent.CATEGORY_OPENABLE);
			intentGallery.setType("image/*");
			intentGallery.putExtra("return-data", true);
			activity.startActivityForResult(Intent.createChooser(intentGallery,
					"选择图片"), REQUEST_GALLERY);
			break;
		case CHOICE_VIDEO_PICK:
			Intent intentPickVideo = new Intent(Intent.ACTION_GET_CONTENT);
			intentPickVideo.addCategory(Intent.CATEGORY_OPENABLE);
			intentPickVideo.setType("video/*");
			intentPickVideo.putExtra("return-data", true);
			activity.startActivityForResult(Intent.createChooser(intentPickVideo,
					"选择视频"), REQUEST_VIDEO_PICK);
			break;
		case CHOICE_FILE:
			Intent intentFile = new Intent(Intent.ACTION_GET_CONTENT);
			intentFile.addCategory(Intent.CATEGORY_OPENABLE);
			intentFile.setType("*/*");
			intentFile.putExtra("return-data", true);
			activity.startActivityForResult(Intent.createChooser(intentFile,
					"选择文件"), REQUEST_FILE);
			break;
		case CHOICE_VIDEO:
			// Video capture runs only outside DIALOG_IMAGE; in that mode the choice does nothing
			// but the dismiss below.
			if (PickerDisplayMode.DIALOG_IMAGE != displayMode) {
				Intent intent2 = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
				tempFile = new File(getVideoPath());
				AppUtils.ensureFileExists(tempFile.getPath());
				intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
				activity.startActivityForResult(intent2, REQUEST_VIDEO_CAPTURE);
			}
			break;
		}
		// Button clicks pass a null dialog, so only picks made in a real dialog are dismissed.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 在这里处理结果<br>
	 * the {@code requestCode} decides which case (Gallery, Camera, Crop,
	 * video or file) is handled
	 * @param reqCode
	 *            - request code
	 * @param resCode
	 *            - result code, only <code>Activity.RESULT_OK = -1</code> is
	 *            handled
	 * @param intent
	 *            - the returned data
	 */

	public void onActivityResult(int reqCode, int resCode, Intent intent) {
		Debugger.verbose("onActivityResult：" + resCode + "  RequestCode:"
				+ reqCode);
		// 失败直接返回
		if (resCode != Activity.RESULT_OK) {
			// Cancelled or failed results end here with no callback.
			return;
		}
		switch (reqCode) {
		case REQUEST_GALLERY:
			// NONE matches neither case, so a gallery pick is dropped; IMAGE_HEAD sends the picked
			// file to the crop activity first.
			switch (imageType) {
			case IMAGE_NORMAL:
				handleGalleryResult(intent);
				break;
			case IMAGE_HEAD:
				String filePath = getPathFromIntent(intent);
				if (filePath != null) {
					File file = new File(filePath);
					cropImage(Uri.fromFile(file));
				}
				break;
			}
			break;
		case REQUEST_CAMERA:
			// Checks the tempFile set when the camera was launched, not the result intent.
			if (tempFile.exists()) {
				switch (imageType) {
				case IMAGE_NORMAL:
					handleFile(tempFile);
					break;
				case IMAGE_HEAD:
					cropImage(Uri.fromFile(tempFile));
					break;
				}
			} else {
				AppUtils.showToast(activity, "拍摄失败，找不到图像");
			}
			break;
		case REQUEST_CROP:
			saveCroppedBitmap(intent);
			break;
		case REQUEST_VIDEO_PICK:
			String path = getPathFromIntent(intent);
			// The picked video path goes out unchanged and may be null if it could not be
			// resolved.
			if (resultListener != null) {
				resultListener.onFile(path);
			}
			break;
		case REQUEST_VIDEO_CAPTURE:
			handleFile(tempFile);
			break;
		default:
			// Reached by REQUEST_FILE and by any request code not listed above.
			String filePath = getPathFromIntent(intent);
			if (resultListener != null) {
				resultListener.onImage(filePath);
			}
		}
	}

	private void cropImage(Uri uri) {
		// call the cropping method in the Camera and then we get the Data
		// returned from it
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// Asks for a 1:1 crop scaled to 150 by 150, returned inline as a Bitmap under the data
		// extra that saveCroppedBitmap reads.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	private void saveCroppedBitmap(Intent data) {
		final Bundle extras = data != null ? data.getExtras() : null;
		// save the cropped photo
		if (extras != null) {
			Bitmap photo = (Bitmap) extras.getParcelable("data");
			// The cropped square is cut to a circle before it is shown or saved.
			photo = CommonUtils.toCircle(photo);
			BitmapDrawable drawable = new BitmapDrawable(
					activity.getResources(), photo);
			// Set Icon
			if (callback != null) {
				// The drawable reaches the callback before the file is written.
				callback.onDrawable(drawable);
			}
			// Each crop is saved under a fresh UUID name, so earlier crops are not overwritten.
			File targetFile = new File(getCropImagePath());
			try {
				AppUtils.ensureFileExists(targetFile.getPath());
				FileOutputStream fos = new FileOutputStream(targetFile);
				try {
					// PNG is lossless, so the quality value 80 has no effect; the stream is
					// flushed only when encoding succeeds and is closed in every case.
					if (photo
							.compress(Bitmap.CompressFormat.PNG, 80, fos)) {
						fos.flush();
					}
				} finally {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (resultListener != null) {
				resultListener.onText(targetFile.getPath());
			}
		}
	}

	private void handleFile(File file) {
		// A missing file, or one that is neither video nor image, produces no callback.
		if (file.exists()) {
			if (FileTypes.isVideo(file.getPath())) {
				if (resultListener != null) {
					resultListener.onFile(file.getPath());
				}
			} else if (FileTypes.isImage(file.getPath())) {
				// compressImage is given the file itself, and the same path is reported
				// afterwards.
				ImageUtils.compressImage(file);
				if (resultListener != null) {
					resultListener.onText(file.getPath());
				}
			}
		}
	}

	private void handleGalleryResult(Intent data) {
		String filePath = getPathFromIntent(data);
		Debugger.verbose("filePath:" + filePath);
		if (filePath == null) {
			return;
		}
		File file = new File(filePath);
		if (file.exists()) {
			int rotation = ImageUtils.readDegree(file.getPath());
			// decode the bitmap that compressing may be made
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Two-pass decode: the first pass reads only the dimensions and returns no bitmap, and
			// those dimensions set the sample size for the real decode.
			options.inJustDecodeBounds = true;
			Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
			options.inSampleSize = this.calcSampleSize(options);
			Debugger.verbose("inSampleSize:" + options.inSampleSize);
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(filePath, options);
			// A null decode means the file could not be read as an image, and the error text goes
			// out through onVideo.
			if (null == bitmap) {
				if (resultListener != null) {
					resultListener.onVideo("解析文件失败，您选择的可能并不是图片");
				}
			} else {
				// The rotation value read before decoding is applied before saving.
				bitmap = ImageUtils.rotateBitmap(rotation, bitmap);
				// bitmap to png
				String name = buildFileName(fileNamePrefix);
				// The picked image is re-encoded as PNG, not copied, into the image cache
				// directory under buildFileName's name.
				File targetFile = new File(Constants.IMAGE_CACHE_DIR + "/" + name);
				AppUtils.ensureFileExists(targetFile.getPath());
				FileOutputStream fOut;
				try {
					fOut = new FileOutputStream(targetFile);
					boolean saved = false;
					try {
						saved = bitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut);
						if (saved) {
							fOut.flush();
						}
					} finally {
						fOut.close();
					}
					// The path is reported only when the PNG was written.
					if (saved && resultListener != null) {
						resultListener.onText(targetFile.getPath());
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (resultListener != null) {
						resultListener.onVideo("保存图片失败");
					}
				}
			}
		}
	}

	private String getPathFromIntent(Intent intent) {
		String filePath = null;
		// Concatenation turns a null data string into the text null for the log.
		String intentDataString = "" + intent.getDataString();
		Debugger.verbose(intentDataString);
		// From API 19 the URI is resolved by ImageUtils. Older versions query the MediaStore DATA
		// column, and an empty cursor leaves the path null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// API 19 (Build.VERSION_CODES.KITKAT).
			filePath = ImageUtils.getPathFromUri(activity, intent.getData());
		} else {
			Uri originalUri = intent.getData();
			String[] proj = { MediaStore.Images.Media.DATA }; // Cursor查询
			Cursor cursor = null;
			cursor = activity.managedQuery(originalUri, proj, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				filePath = cursor.getString(column_index);
			}

		}
		return filePath;
	}

	/**
	 * 生成文件名
	 *
	 * @param prefix
	 *            - 文件名前缀
	 * @return 文件名(带扩展名)
	 */
	private String buildFileName(String prefix) {
		// For example, the default prefix novalue gives novalue_ followed by the formatted time
		// and .png.
		return prefix + "_" + DateUtils2.formatCompactSecond(new Date())
				+ ".png";
	}

	/**
	 * @return the sample size for the decoded bounds
	 */
	private int calcSampleSize(BitmapFactory.Options options) {
		Debugger.verbose("option:" + options.outWidth + "/" + options.outHeight);
		int inSampleSize = 1;
		// Thresholds step down by size. For example, 4000x3000 fails the first test, but its width
		// is over 3840, so it gets 5; 1280x720 gets 2. BitmapFactory rounds a sample size down to
		// a power of two, so 3 decodes like 2, and 5 or 6 decode like 4.
		if (options.outWidth > 4800 || options.outHeight >= 3200) {
			inSampleSize = 6;
		} else if (options.outWidth > 3840 || options.outHeight > 2560) {
			inSampleSize = 5;
		} else if (options.outWidth > 2880 || options.outHeight > 1920) {
			inSampleSize = 4;
		} else if (options.outWidth > 1920 || options.outHeight > 1280) {
			inSampleSize = 3;
		} else if (options.outWidth > 960 || options.outHeight > 640) {
			inSampleSize = 2;
		}
		return inSampleSize;
	}

	// 拍摄图片的临时存放路径
	private String getCameraImagePath() {
		// Uses the outputName from the latest showDialog call, so captures made without a new
		// showDialog reuse the same temp name.
		return Constants.IMAGE_CACHE_DIR + "/_" + outputName
				+ ".png";
	}

	// 确定图片实际的输出路径
	private String getCropImagePath() {
		return Constants.IMAGE_CACHE_DIR + "/" + AppUtils.generateUuid()
				+ ".png";
	}

	// 拍摄视频的临时存放路径
	private String getVideoPath() {
		// Video captures go to the video cache directory under the same outputName as a camera
		// photo.
		return Constants.VIDEO_CACHE_DIR + "/_" + outputName
				+ ".mp4";
	}

	public void setCallback(DrawableCallback callback) {
		this.callback = callback;
	}

	public void setResultListener(InputListener listener) {
		this.resultListener = listener;
	}

	public PickerImageType getImageType() {
		return imageType;
	}

	/**
	 * IMAGE_HEAD sends gallery and camera images through the crop, IMAGE_NORMAL saves them as they
	 * are, and NONE drops them.
	 */
	public void setImageType(PickerImageType type) {
		this.imageType = type;
	}

	public String getFileNamePrefix() {
		return fileNamePrefix;
	}

	/**
	 * Used only when naming gallery saves through buildFileName.
	 */
	public void setFileNamePrefix(String prefix) {
		this.fileNamePrefix = prefix;
	}

	public PickerDisplayMode getDisplayMode() {
		return displayMode;
	}

	/**
	 * Must be set before showDialog, which reads it.
	 */
	public void setDisplayMode(PickerDisplayMode mode) {
		this.displayMode = mode;
	}

	public ViewCallback getViewCallback() {
		return viewCallback;
	}

	/**
	 * Receives the inflated choice view in INNERVIEW mode; the caller decides where to place it.
	 */
	public void setViewCallback(ViewCallback viewCallback) {
		this.viewCallback = viewCallback;
	}

	/**
	 * Receives clicks on view1 and view2, which this class does not handle itself.
	 */
	public void setClickListener(android.view.View.OnClickListener _listener) {
		this.clickListener = _listener;
	}
}
