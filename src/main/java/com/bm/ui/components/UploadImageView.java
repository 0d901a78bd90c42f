/*
 * ImageView that shows an image from a local file path or a remote path and can hand local files
 * to an injected upload listener. loadImage remembers the path, builds a file URI if that file
 * exists or else the AppUtils upload URL, tags the view with that choice and loads it through
 * Glide with rounded corners. isReady passes a local file's absolute path and this view to the
 * ResultListener set through setService, and onMessage feeds a new URL back through loadImage.
 */
package com.bm.ui.components;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.BaseApplication;
import com.bm.presentation.callback.MessageListener;
import com.bm.presentation.callback.ResultListener;
import com.bm.presentation.callback.ServiceAware;
import com.bm.presentation.util.RoundedCornerTransformation;
import com.bm.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tornenix.yixin.R;

import java.io.File;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EView;

/**
 * 可上传的图片view, 本地文件通过上传服务上传
 *
 */
@EView
public class UploadImageView extends ImageView implements ServiceAware,
		MessageListener {

	private ResultListener uploadService;
	private String filePath;

	@App
	protected BaseApplication app;

	public UploadImageView(Context context) {
		this(context, null);
	}

	public UploadImageView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	public void setService(ResultListener service) {
		this.uploadService = service;
	}

	public UploadImageView loadImage(String url) {
		// Null or empty input keeps the previous path and image.
		if (AppUtils.isEmptyOrNull(url))
			return this;

		this.filePath = url;
		String realUrl = null;

		// 是否是本地文件
		if (isLocalFile()) {
			System.out.println("是本地文件==========");
			realUrl = Uri.fromFile(new File(url)).toString();
			// The tag records whether the image shown came from a local file (true) or from a
			// remote path (false).
			setTag(R.id.tag_upload_msg_type, true);
		} else {
			System.out.println("非本地文件----------");
			realUrl = Uri.parse(AppUtils.toUploadUrl(url)).toString();
			setTag(R.id.tag_upload_msg_type, false);
		}
		// Update UI
		loadInto(realUrl, this);

		return this;
	}

	public boolean isLocalFile() {
		return AppUtils.fileExists(filePath);
	}

	@Override
	public boolean isReady() {
		// Returns false, calling nothing, when the path is empty, the file is missing or no
		// service is set; it returns true only after the listener has been called.
		boolean sendable = false;
		System.out.println("开始上传文件，url:" + filePath);
		// 本地文件则加入上传队列
		if (AppUtils.isEmptyOrNull(filePath) || !isLocalFile()) {
			System.out.println("url为空或者不是本地文件");
		} else {
			File file = new File(filePath);
			if (!file.exists()) {
				System.out.println("本地文件不存在,无法完成上传操作!");
			} else {
				if (uploadService == null) {
					System.out.println("请在上传操作之前为CheckImageView初始化上传服务");
				} else {
					uploadService.onResult(file.getAbsolutePath(), this);
					sendable = true;
				}
			}
		}
		return sendable;
	}

	@Override
	public boolean isActive() {
		return isLocalFile();
	}

	@Override
	public String getName() {
		return filePath;
	}

	private void loadInto(String url, final ImageView view) {
		// Caches both source and transformed images on disk, rounds the corners with radius
		// argument 5 and skips the fade-in animation.
		Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
				.bitmapTransform(new BitmapTransformation[]{new RoundedCornerTransformation(getContext(), 5)}).dontAnimate()
				.into(view);
	}

	@Override
	public void onMessage(String url) {
		loadImage(url);
	}
}
