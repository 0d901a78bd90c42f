/*
 * Loads images into a shared in-memory bitmap cache keyed by address. Files under external storage
 * are decoded at once. Other addresses go to a FileDownloader with this instance as its listener,
 * and accept decodes the saved file and stores it. The bitmap cache and the key-to-path map are
 * static, so every instance from getInstance shares them. The smallDecode flag belongs to each
 * instance and is set in loadImage before accept reads it. Nothing is loaded when the key is
 * already in memory.
 */
package com.bm.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.bm.common.Constants;
import com.bm.network.FileDownloader;
import com.bm.util.callback.IntPairCallback;
import com.bm.util.callback.PairCallback;
import com.bm.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * brief: 图片加载器
 */
public class ImageCache implements PairCallback {

	/**
	 * 保存文件的映射表
	 */
	private static Map<String, String> pathMap = new HashMap<String, String>();
	private static final String cacheDir = Constants.IMAGE_CACHE_DIR; // THE CACHE DIR
	/**
	 * Set by the first getInstance call and shared by all instances; the context passed on later
	 * calls is not used.
	 */
	private static BitmapCache memoryCache;
	/**
	 * Chooses the decode in accept: true decodes at sample size 1, false decodes sampled against
	 * 600 by 800.
	 */
	private boolean smallDecode = false;

	private ImageCache() {

	}

	/**
	 * Same as loadImage with the sampled decode.
	 */
	public void load(String url, String path, IntPairCallback... listeners) {
		loadImage(url, path, false, listeners);
	}

	public void loadImage(String url, String path, boolean smallDecode,
			IntPairCallback... listeners) {
		// image caching
		Bitmap b = memoryCache.getBitmap(url);
		if (null == b) {
			this.smallDecode = smallDecode;
			// A path on external storage is treated as a local file and decoded at once, with the
			// path serving as both file and key.
			if (url.startsWith(Environment.getExternalStorageDirectory()
					.getPath())) {
				this.accept(url, url);
			} else {
				// download the image from Internet
				try {
					FileDownloader loader = new FileDownloader();
					loader.setListener(this);
					// Only the first listener is handed to the downloader; any others are ignored.
					IntPairCallback callback = null;
					if (null != listeners && listeners.length > 0) {
						callback = listeners[0];
					}
					// An empty or null path saves into the shared cache directory.
					if (TextUtils.isEmpty(path)) {
						loader.download(cacheDir, url, callback, true);
					} else {
						loader.download(path, url, callback, true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取缓存的图片
	 */
	public Bitmap getBitmap(String url) {
		return memoryCache.getBitmap(url);
	}

	/**
	 * Returns the file that accept last recorded for this key, or null if none has been decoded
	 * for it.
	 */
	public static String getCachedPath(String uuid) {
		return pathMap.containsKey(uuid) ? pathMap.get(uuid) : null;
	}

	public static ImageCache getInstance(Context appContext) {
		if (null == memoryCache) {
			memoryCache = BitmapCache.getInstance(appContext);
		}
		// A new instance is made on every call; only the bitmap cache and the path map are shared.
		return new ImageCache();
	}

	/**
	 * decodes the image file which has been saved and puts it into the cache
	 */
	@Override
	public void accept(String path, String uid) {
		File file = new File(path);
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			Bitmap bm = null;
			if (smallDecode) {
				bm = AppUtils.decodeBitmap(stream, 1);
			} else {
				bm = AppUtils.decodeSampledBitmap(stream, 600, 800);
			}
			synchronized (memoryCache) {
				memoryCache.addBitmap(uid, bm);
			}
			stream.close();
			// The path is recorded only after the decode and the add succeed, so a failure leaves
			// the map unchanged.
			pathMap.put(uid, path);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != stream) {
				try {
					stream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
