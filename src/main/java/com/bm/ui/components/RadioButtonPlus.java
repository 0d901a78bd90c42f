/*
 * A RadioButton whose compound drawables can be given explicit pixel sizes from styled attributes.
 * During construction initDrawableSizes reads up to eight width and height values.
 * setDrawableBounds then resizes the left, top, right and bottom drawables in turn before they are
 * set back on the button. Sizes are applied only here, so drawables set later are not resized.
 */
package com.bm.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.bm.common.Debugger;
import com.tornenix.yixin.R;

public class RadioButtonPlus extends RadioButton {
	
	/**
	 * -1 marks a size not given in the attributes. A drawable's bounds change only when both its
	 * width and height differ from -1. Example: width 48 and height 32 give bounds 0,0,48,32; a
	 * width alone leaves the bounds as they were.
	 */
	private int leftHeight = -1;
	private int leftWidth = -1;
	private int rightHeight = -1;
	private int rightWidth = -1;
	private int topHeight = -1;
	private int topWidth = -1;
	private int bottomHeight = -1;
	private int bottomWidth = -1;

	public RadioButtonPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDrawableSizes(context, attrs, defStyle);
	}
	
	public RadioButtonPlus(Context context) {
		this(context, null);
	}
	
	public RadioButtonPlus(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.radioButtonStyle);
	}

    /**
     * Styleable indices 0 to 7 map to left, right, top and bottom pairs, with height before width.
     * That order differs from the left, top, right, bottom order used for the drawables below.
     */
    private void initDrawableSizes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.ViewPlus, defStyle, 0);
        
        if (a != null) {
        	
        	int indexCount = a.getIndexCount();
        	for(int i = 0; i < indexCount; i++) {
        		int index = a.getIndex(i);
        		switch (index) {
				case 0:
					leftHeight = a.getDimensionPixelSize(index, -1);
					break;
				case 1:
					leftWidth = a.getDimensionPixelSize(index, -1);
					break;
				case 2:
					rightHeight = a.getDimensionPixelSize(index, -1);
					break;
				case 3:
					rightWidth = a.getDimensionPixelSize(index, -1);
					break;
				case 4:
					topHeight = a.getDimensionPixelSize(index, -1);
					break;
				case 5:
					topWidth = a.getDimensionPixelSize(index, -1);
					break;
				case 6:
					bottomHeight = a.getDimensionPixelSize(index, -1);
					break;
				case 7:
					bottomWidth = a.getDimensionPixelSize(index, -1);
					break;
				}
        	}
        	
            Drawable[] compoundDrawables = getCompoundDrawables(); //获得左上右下的drawable
            //遍历设置四张图片
            int k = 0;
            // getCompoundDrawables returns left, top, right, bottom, so the counter k matches the
            // cases in setDrawableBounds; null slots are skipped there.
            for (Drawable drawable : compoundDrawables) {
                setDrawableBounds(drawable, k);              
                k++;
            }
            
            // Setting the drawables again applies the new bounds, because setCompoundDrawables
            // uses each drawable's bounds as they stand rather than its intrinsic size.
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]); 
            
            a.recycle();
        }
    }
    
    private void setDrawableBounds(Drawable drawable, int index) {
        if (drawable != null) {//进行四张图片的绘制处理
            int width = -1;
            int height = -1;      
			switch (index) {
			case 0://左图
				Debugger.verbose("设置左边drawable:" + leftWidth + "/" + leftHeight);
				width = leftWidth;
				height = leftHeight;
				break;
			case 1://上图
				width = topWidth;
				height = topHeight;
				break;
			case 2://右图
				width = rightWidth;
				height = rightHeight;
				break;
			case 3://下图
				width = bottomWidth;
				height = bottomHeight;
				break;
			default:
				break;
			}
			
			if (width != -1 && height != -1) {
				 drawable.setBounds(0, 0, width, height);
			}
        }
    }
}
