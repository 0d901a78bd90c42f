/*
 * Shows one image, taken from the "url" intent extra, with a return button and a save button that
 * writes a held bitmap to a folder on external storage. onCreate hands the address to ImageLoader
 * only when the extra is present. The save button passes the bitmap field and a name from
 * buildFileName to saveBitmap. A null bitmap or any IOException ends in a failure toast instead.
 */
package com.bm.ui.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.app.R;
import com.bm.ui.util.ImageLoader;

public class BigImageActivity extends Activity implements OnClickListener {
	public static ArrayList<String> imageUrls;
	private ImageView imageView;
	private String url;
	private ProgressBar progressBar;
	private Bitmap bitmap;

	public static final String EXTRA_URL = "url";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlebigimage);
		imageView = (ImageView) findViewById(R.id.imageView);
		url = this.getIntent().getStringExtra(EXTRA_URL);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		if (url != null) {
			ImageLoader.getInstance(this).displayAsPlaceholder(imageView, url, null);
		}
		findViewById(R.id.btnReturn).setOnClickListener(this);
		findViewById(R.id.btnSave).setOnClickListener(this);
	}

	/**
	 * 图片保存到sd卡
	 */
	public void saveBitmap(Bitmap bm, String url) throws IOException {
		// Creates the folder on first use. The file name is the text after the last "/" in url, so
		// a bare name such as "u1_x.jpg" gives lastIndexOf -1, plus 1 is 0, and the name is used
		// whole.
		File tmpDir = new File(Environment.getExternalStorageDirectory() + "/BeautifulDoctor/");
		if (!tmpDir.exists()) {
			tmpDir.mkdirs();
		}
		File img = new File(Environment.getExternalStorageDirectory() + "/BeautifulDoctor/"
				+ url.substring(url.lastIndexOf("/") + 1));
		// Opening the stream can throw IOException, which goes to the caller before any toast;
		// finally closes the stream even when compress or flush throws, so the success toast shows
		// only after a clean close.
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(img));
		try {
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} finally {
			bos.close();
		}
		Toast.makeText(BigImageActivity.this,
				"保存成功:" + Environment.getExternalStorageDirectory() + "/BeautifulDoctor/"
						+ url.substring(url.lastIndexOf("/") + 1), Toast.LENGTH_SHORT).show();
	}

	/**
	 * 点击事件
	 */
	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnReturn:
			// The back-press handling runs first, then finish is called directly as well.
			super.onBackPressed();
			finish();
			break;
		case R.id.btnSave:
			try {
				if (bitmap != null) {
					// The target name comes from buildFileName, not from the image address.
					saveBitmap(bitmap, buildFileName());
				} else {
					Toast.makeText(this, "保存失败", 1500).show();
				}
			} catch (IOException e) {
				Toast.makeText(this, "保存失败", 1500).show();
			}

			break;
		default:
			break;
		}

	}

	@SuppressLint("SimpleDateFormat")
	private String buildFileName() {
		SharedPreferences sp = this.getSharedPreferences("USERSHARE", MODE_PRIVATE);
		String userId = sp.getString("USER_ID", "");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String date = sdf.format(new Date());
		return userId + "_" + date + ".jpg";
	}
}
