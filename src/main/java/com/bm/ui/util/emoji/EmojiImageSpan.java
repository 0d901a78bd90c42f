/*
 * Image span that loads a drawable resource on first use, scales it to a fixed height and centres
 * it vertically in the text line when drawn. getDrawable sizes the drawable and keeps it once
 * loaded; draw reaches it through a weak-reference cache that falls back to getDrawable.
 */
package com.bm.ui.util.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

class EmojiImageSpan extends DynamicDrawableSpan {

	private final Context context;
	private final int resId;
	private WeakReference<Drawable> drawableRef;
	private Drawable drawable;
	private final int size;
	private int width;
	private int height;
	private final int containerHeight;
	private int verticalOffset;

	public EmojiImageSpan(Context context, int resId, int size,
			int containerHeight) {
		super(ALIGN_BASELINE);
		this.context = context;
		this.resId = resId;
		this.size = size;
		height = size;
		width = size;
		this.containerHeight = containerHeight;
	}

	@SuppressWarnings("deprecation")
	@Override
	public Drawable getDrawable() {
		if (drawable == null) {
			try {
				drawable = context.getResources().getDrawable(resId);
				height = size;
				// Keeps the aspect ratio at the target height: a 64x48 drawable at size 36 gets
				// width 64*36/48 = 48.
				width = drawable.getIntrinsicWidth() * height
						/ drawable.getIntrinsicHeight();
				// Offset that centres the image in containerHeight, e.g. (50 - 36) / 2 = 7, so the
				// bounds span 7 to 43.
				verticalOffset = (containerHeight - height) / 2;
				drawable.setBounds(0, verticalOffset, width, verticalOffset
						+ height);
			} catch (Exception e) {

			}
		}
		return drawable;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getCachedDrawable();
		canvas.save();
		int transY = bottom - b.getBounds().bottom;
		// The constructor passes ALIGN_BASELINE, so this branch is taken. With top 0, bottom 60
		// and the bounds above, 0 + 30 - 18 - 7 = 5, so bounds 7..43 land at 12..48, centred in
		// the line; subtracting verticalOffset cancels the offset already set in the bounds.
		if (mVerticalAlignment == ALIGN_BASELINE) {
			// Center the drawable between top and bottom
			transY = top
					+ ((bottom - top) / 2)
					- (b.getBounds().bottom - b.getBounds().top) / 2
					- verticalOffset;
		}
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}

	private Drawable getCachedDrawable() {
		WeakReference<Drawable> wr = drawableRef;
		Drawable d = null;

		if (wr != null)
			d = wr.get();

		if (d == null) {
			d = getDrawable();
			drawableRef = new WeakReference<Drawable>(d);
		}
		return d;
	}
}
