/*
 * Static helpers that report whether the device has a connected active network, build random digit
 * strings and a six-digit suffix from the clock, and redraw bitmaps. The bitmap helpers draw into
 * a new ARGB_8888 bitmap with rounded corners, a centred circle, or no colour. toCircle crops a
 * centred square and then passes it to toRoundedCorners with half the side as the radius.
 */
package com.bm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Network state, random and time-based codes, and bitmap shapes.
 */
public final class CommonUtils {

	/**
	 * One SecureRandom shared by every call; randomDigits takes each digit from it.
	 */
	private static final Random RANDOM = new SecureRandom();

	private CommonUtils() {
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may return null, so a missing manager is treated like having no active
		// network and the method returns false.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A text of count random decimal digits, e.g. "0427" for 4. */
	public static String randomDigits(int count) {
		StringBuilder sb = new StringBuilder();
		// A count of zero or less gives an empty string; leading zeros are kept because the digits
		// are appended as text, not built into a number.
		for (int i = 0; i < count; i++) {
			sb.append(RANDOM.nextInt(10));
		}
		return sb.toString();
	}

	/** The last six digits of the current time in milliseconds. */
	public static String timestampSuffix() {
		String now = String.valueOf(System.currentTimeMillis());
		// For 1700000123456 the result is "123456"; the suffix repeats every 1,000,000 ms, so it
		// is not unique over time.
		return now.substring(now.length() - 6);
	}

	public static Bitmap toRoundedCorners(Bitmap source, float radius) {
		Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// The rounded rectangle above is drawn first as a mask; SRC_IN then keeps source pixels
		// only where the mask is opaque, so the corners stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, rect, rect, paint);
		return output;
	}

	public static Bitmap toCircle(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		// For a 400x300 source the size is 300 and the crop starts at x=50, y=0.
		Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
		// A radius of half the side turns the rounded square into a full circle; a side of 300
		// gives a radius of 150.
		return toRoundedCorners(square, size / 2f);
	}

	public static Bitmap toGrayscale(Bitmap source) {
		Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 turns each pixel to gray and leaves alpha as it was.
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(output).drawBitmap(source, 0, 0, paint);
		return output;
	}
}
