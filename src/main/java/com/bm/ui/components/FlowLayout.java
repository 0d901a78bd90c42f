/*
 * Lays out children left to right in rows, wrapping to a new row when the next child would pass
 * the right edge, with 10-pixel gaps between children and between rows. onMeasure measures each
 * child at its natural size and counts the rows to get the height. onLayout walks the children the
 * same way to place them, using the bottom of each row as the y reference.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    private static final int HORIZONTAL_SPACING = 10;
    private static final int VERTICAL_SPACING = 10;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();

        // 容器总宽度
        int width = r - l;

        // x is the right edge of the current child plus one trailing gap, and line is the 1-based
        // row number.
        int x = FlowLayout.HORIZONTAL_SPACING, line = 1;

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            x += childWidth + FlowLayout.HORIZONTAL_SPACING;// 需要一个初始的 HORIZONTAL_SPACING，所以放到上面

            // Example with a width of 300 and three children 100 wide: x becomes 120, then 230,
            // then 340, which is over 300, so the third child starts row 2 with x = 110.
            if (x > width) {
                x = childWidth + FlowLayout.HORIZONTAL_SPACING;

                line++;
            }

            // y is the child's bottom edge and is based on the child's own height, so rows line up
            // only when children share a height. For example, 40-pixel children give bottoms at 50
            // and 100.
            int y = (childHeight + FlowLayout.VERTICAL_SPACING) * line;

            // The first child is shifted one gap to the left. In the example it spans 10 to 110,
            // while the second spans 130 to 230.
            if (i == 0) {
                child.layout(x - childWidth - FlowLayout.HORIZONTAL_SPACING, y - childHeight, x - FlowLayout.HORIZONTAL_SPACING, y);
            } else {
                child.layout(x - childWidth, y - childHeight, x, y);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int res = 0;
        int tempWidth = FlowLayout.HORIZONTAL_SPACING;
        int count = 1;

        // The spec width minus 20 is both the wrap limit and the reported width.
        int containerWidth = MeasureSpec.getSize(widthMeasureSpec) - 20;

        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            // Passing UNSPECIFIED as the whole spec means size 0 with no limit, so each child
            // takes its natural size.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            tempWidth += childWidth + FlowLayout.HORIZONTAL_SPACING;

            // Example: with containerWidth 300 and children 100 wide, tempWidth goes 110, 220,
            // 330, so the third child wraps and count becomes 2.
            if (tempWidth > containerWidth) {
                count++;
                tempWidth = childWidth + FlowLayout.HORIZONTAL_SPACING;
            }

             // Only the last child's height counts. With 40-pixel children and two rows the height
             // is 2 × 50 = 100, and with no children it stays 0.
             res = count * (childHeight + FlowLayout.VERTICAL_SPACING);
        }

        this.setMeasuredDimension(containerWidth, res);
    }

}
