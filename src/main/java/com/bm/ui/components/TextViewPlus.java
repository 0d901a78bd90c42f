/*
 * Text view whose compound drawables can be resized through XML attributes. Only the two- and
 * three-argument constructors read attributes. readAttributes stores a width and a height for each
 * side in eight fields, passes each current compound drawable to applyBounds, and sets all four
 * back. setLeftDrawableSize instead installs one fixed drawable resource on the left and clears
 * the other three sides.
 */
package com.bm.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.tornenix.yixin.R;

public class TextViewPlus extends TextView {
	/**
	 * -1 means unset; a side is resized only when both its width and its height differ from -1.
	 */
	private int leftHeight = -1;
	private int leftWidth = -1;
	private int rightHeight = -1;
	private int rightWidth = -1;
	private int topHeight = -1;
	private int topWidth = -1;
	private int bottomHeight = -1;
	private int bottomWidth = -1;

	private Drawable[] compoundDrawables;

	public TextViewPlus(Context context) {
		super(context);
	}

	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
	}

	public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs, defStyle);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPlus, defStyle, 0);

		if (null != a) {
			// Only attributes present in the XML or style are iterated, so sizes that were not
			// given keep -1.
			final int N = a.getIndexCount();
			for (int i = 0; i < N; ++i) {
				int attr = a.getIndex(i);
				// Indices are positions in the ViewPlus styleable array, read in left, right, top,
				// bottom order with height before width; any other index is ignored.
				switch (attr) {
				case 0:
					leftHeight = a.getDimensionPixelSize(attr, -1);
					break;
				case 1:
					leftWidth = a.getDimensionPixelSize(attr, -1);
					break;
				case 2:
					rightHeight = a.getDimensionPixelSize(attr, -1);
					break;
				case 3:
					rightWidth = a.getDimensionPixelSize(attr, -1);
					break;
				case 4:
					topHeight = a.getDimensionPixelSize(attr, -1);
					break;
				case 5:
					topWidth = a.getDimensionPixelSize(attr, -1);
					break;
				case 6:
					bottomHeight = a.getDimensionPixelSize(attr, -1);
					break;
				case 7:
					bottomWidth = a.getDimensionPixelSize(attr, -1);
					break;
				default:
					break;
				}
			}
			// The returned array is ordered left, top, right, bottom, so the loop index matches
			// the side numbering applyBounds expects, not the right-before-top attribute order
			// above.
			compoundDrawables = getCompoundDrawables();
			int i = 0;
			for (Drawable drawable : compoundDrawables) {
				applyBounds(drawable, i);
				i++;
			}

			// Setting the drawables back makes the new bounds take effect, since
			// setCompoundDrawables uses each drawable's current bounds rather than its intrinsic
			// size.
			setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2],
					compoundDrawables[3]);
			a.recycle();
		}
	}

	/**
	 * @param i
	 *            0 left,1 top,2
	 *            right,3 bottom
	 */
	private void applyBounds(Drawable drawable, int i) {
		if (null != drawable) {
			int h = -1;
			int w = -1;
			switch (i) {
			case 0:
				Debugger.verbose("设置左边drawable:" + leftWidth + "/" + leftHeight);
				h = leftHeight;
				w = leftWidth;
				break;
			case 1:
				h = topHeight;
				w = topWidth;
				break;
			case 2:
				h = rightHeight;
				w = rightWidth;
				break;
			case 3:
				h = bottomHeight;
				w = bottomWidth;
				break;

			default:
				break;
			}
			// Example: leftWidth 24 with leftHeight -1 leaves the left drawable's bounds
			// unchanged; both 24 give bounds (0, 0, 24, 24).
			if (-1 != w && -1 != h) {
				drawable.setBounds(0, 0, w, h);

			}
		}

	}

	/**
	 * 只用于设置左边的drawable的大小
	 */
	public void setLeftDrawableSize(int leftwidth, int leftheight) {
		// Bounds are set by hand because setCompoundDrawables does not apply intrinsic sizes; the
		// null arguments remove any top, right or bottom drawable.
		Drawable drawable = this.getResources().getDrawable(2130837627);
		drawable.setBounds(0, 0, leftwidth, leftheight);
		this.setCompoundDrawables(drawable, null, null, null);
	}
}
