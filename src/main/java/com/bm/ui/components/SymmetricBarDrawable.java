/*
 * Draws a mirrored bar meter: sectorCount horizontal bars stacked down the bounds, each split into
 * a left and a right half around an empty middle fifth, where one line of text is centered. Each
 * bar half first gets its full length in RefreshView.backColor, then a foreground part in
 * RefreshView.foreColor that grows outward with the inherited angle (360 is full) and is 10 px
 * shorter for each step away from centerIndex. setAmplitude maps an amplitude onto that angle, and
 * draw() recomputes all geometry from getBounds() on each call.
 */
package com.bm.ui.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 对称图形
 *
 */
public class SymmetricBarDrawable extends BaseAngleDrawable {
	/**
	 * 默认分段数量
	 */
	private final static int DEFAULT_COUNT = 10;
	private int sectorCount = DEFAULT_COUNT;
	/**
	 * The bar at centerIndex gets the longest foreground; setSectorCount keeps it at half the
	 * count, so 10 bars give index 5.
	 */
	private int centerIndex = sectorCount / 2;

	/**
	 * Scratch rectangle overwritten by each bar method; meaningful only within one drawRect call.
	 */
	private int left, top, right, bottom;
	private int width, height;
	private double stepHeight = 0;
	private double segmentWidth = 0;
	private double baseOffset = 0;
	private double barLength = 0;

	private String text = "";

	@Override
	public void draw(Canvas canvas) {
		final int sColor = paint.getColor();

		final Rect bounds = getBounds();
		width = bounds.width();
		height = bounds.height();
		// Bars and gaps alternate at equal height: n bars and n-1 gaps. Example: height 190 with
		// 10 bars gives stepHeight 10 and bars at 0–10, 20–30, up to 180–190.
		stepHeight = (double) height / (sectorCount * 2 - 1);
		// width / 5 is integer division before widening, so width 503 gives 100. With width 500,
		// the left half spans 0–200, the empty middle 200–300 and the right half 300–500.
		segmentWidth = width / 5;
		baseOffset = (int) (segmentWidth * 2);
		barLength = (int) (segmentWidth * 2);

		// For each bar the background halves are drawn before the foreground halves, so the
		// foreground covers them.
		for (int i = 0; i < sectorCount; i++) {
			drawLeftBackBar(canvas, i, width);
			drawRightBackBar(canvas, i, width);
			drawLeftForeBar(canvas, i, width);
			drawRightForeBar(canvas, i, width);
		}
		paint.setColor(Color.BLACK);
		// 消除锯齿
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setTextSize(toPixels(20));
		float x = (width - measureTextWidth(paint, text)) / 2;
		// Example: with ascent -18, descent 5 and leading 0, the text height is 23 and the
		// baseline sits 18 below the text box top, so y = (height - 23) / 2 + 18.
		float y = (height - getTextHeight(paint)) / 2 + getTextBaseline(paint);
		canvas.drawText(text, x, y, paint);
		// Only the color is put back; anti-alias, bitmap filtering and text size remain set on the
		// paint.
		paint.setColor(sColor);
	}
	/**
	 * 文字尺寸, 目前直接返回传入值, 不做dp换算
	 * 
	 * @param dpValue
	 * @return 传入值
	 */
	private float toPixels(float dpValue) {
		return dpValue;
	}
	/**
	 * 计算指定画笔下文字的宽度
	 * 
	 * @param textPaint
	 * @param text
	 *            文字不能为空, 否则会抛出空指针异常
	 * @return 画笔下文字的宽度
	 */
	public static float measureTextWidth(Paint textPaint, String text) {
		return textPaint.measureText(text);
	}
	/**
	 * 计算单行字符串的高度
	 * 
	 * @param textPaint
	 * @return 相应字符串的高度
	 */
	public static float getTextHeight(Paint textPaint) {
		final Paint.FontMetrics fm = textPaint.getFontMetrics();
		return fm.descent - fm.ascent;
	}
	/**
	 * 返回基线距离Y位置的高度
	 * 
	 * @param textPaint
	 * @return 基线Y相对于Y的高度
	 */
	public static float getTextBaseline(Paint textPaint) {
		final Paint.FontMetrics fm = textPaint.getFontMetrics();
		return fm.leading - fm.ascent;
	}
	private void drawRightForeBar(Canvas canvas, int index, int width) {
		paint.setColor(RefreshView.foreColor);
		left = (int) (baseOffset + segmentWidth);
		top = (int) (stepHeight * index * 2);
		// Example: width 500, angle 180, bar 2 runs from 300 to 300 + 100 - 30 = 370, while bar 5
		// reaches 400.
		right = (int) (left + barLength * angle / 360 - Math.abs((centerIndex - index)) * 10);
		bottom = (int) (top + stepHeight);
		canvas.drawRect(left, top, right, bottom, paint);
	}
	private void drawLeftForeBar(Canvas canvas, int index, int width) {
		paint.setColor(RefreshView.foreColor);
		// Mirror of the right foreground bar, growing leftward from baseOffset: width 500, angle
		// 180 and bar 2 give left = 200 - 100 + 30 = 130.
		left = (int) (baseOffset - baseOffset * angle / 360 + Math.abs((centerIndex - index)) * 10);
		top = (int) (stepHeight * index * 2);
		right = (int) baseOffset;
		bottom = (int) (top + stepHeight);

		canvas.drawRect(left, top, right, bottom, paint);
	}
	private void drawRightBackBar(Canvas canvas, int index, int width) {
		paint.setColor(RefreshView.backColor);
		left = (int) (baseOffset + segmentWidth);
		top = (int) (stepHeight * index * 2);
		right = (int) (left + barLength);
		bottom = (int) (top + stepHeight);
		canvas.drawRect(left, top, right, bottom, paint);
	}
	private void drawLeftBackBar(Canvas canvas, int index, int width) {
		paint.setColor(RefreshView.backColor);
		left = (int) 0;
		top = (int) (stepHeight * index * 2);
		right = (int) baseOffset;
		bottom = (int) (top + stepHeight);
		canvas.drawRect(left, top, right, bottom, paint);
	}

	private void printRect(String tag, int left, int top, int right, int bottom) {
		System.out.println(tag + "--left:" + left + " top:" + top + " right:" + right + " bottom:" + bottom);
	}

	/**
	 * @return 分段数量
	 */
	public int getSectorCount() {
		return sectorCount;
	}

	/**
	 * @param sectorCount
	 *            分段数量
	 */
	public void setSectorCount(int sectorCount) {
		this.sectorCount = sectorCount;
		centerIndex = sectorCount / 2;
	}

	/**
	 * @param text
	 *            需要显示的文本
	 */
	public void setText(String text) {
		this.text = text;
	}

	private int maxAmplitude = Short.MAX_VALUE;

	public void setMaxAmplitude(int maxAmplitude) {
		this.maxAmplitude = maxAmplitude;
	}

	/**
	 * The bars grow with the amplitude's share of the maximum.
	 */
	public void setAmplitude(int amplitude) {
		// Clamped at maxAmplitude (default 32767) and computed in float, so there is no integer
		// truncation: amplitude 16384 gives an angle of about 180.
		setAngle(360f * Math.min(amplitude, maxAmplitude) / maxAmplitude);
	}

	public void setForeColor(int color) {
		// foreColor and backColor are static fields of RefreshView, so these setters change the
		// colors for every reader of those fields, not just this drawable.
		RefreshView.foreColor = color;
	}

	public void setBackColor(int color) {
		RefreshView.backColor = color;
	}

}
