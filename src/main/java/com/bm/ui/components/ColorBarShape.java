/*
 * Shape that draws one horizontal line across its vertical middle, split into equal-length
 * segments, one per entry of colors in array order, with the paint's stroke width set from
 * strokeWidth.
 */
package com.bm.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class ColorBarShape extends Shape {

	/**
	 * 横线的宽度
	 */
	private float strokeWidth;

	/**
	 * 线段分布的颜色
	 */
	private int[] colors;


	/**
	 * 初始化图形对象
	 * @param strokeWidth 横线的宽度
	 * @param colors 线段分布的颜色
	 */
	public ColorBarShape(float strokeWidth,int[] colors) {
		this.strokeWidth = strokeWidth;
		this.colors = colors;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public int[] getColors() {
		return colors;
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {

		// 多个颜色将宽度平均分段, 每个颜色画一段
		float partRadio = 1.0f/colors.length;

		paint.setStrokeWidth(strokeWidth);

		int count = 0;
		// Example: width 300 and three colors give segments 0–100, 100–200 and 200–300. An empty
		// array makes partRadio Infinity, but the loop then never runs, so nothing is drawn.
		for (int color : colors) {
			//设置颜色
			paint.setColor(color);
			//画线
			canvas.drawLine(count*partRadio*getWidth(), getHeight()/2f, (count+1)*partRadio*getWidth(), getHeight()/2f, paint);
			count++;
		}
	}

}
