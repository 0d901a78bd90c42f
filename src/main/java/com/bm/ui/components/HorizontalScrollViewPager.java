/*
 * A ViewPager that controls whether its parent may intercept touches. It claims the gesture on
 * down; on each move it releases the gesture to the parent when the drag is mostly vertical, or
 * when it pushes past the first or last page.
 */
package com.bm.ui.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalScrollViewPager extends ViewPager {

	public HorizontalScrollViewPager(Context context) {
		super(context);
	}

	public HorizontalScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    private int downX,downY;
    
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			downX=(int)ev.getX();
			downY=(int)ev.getY();
			break;
		case MotionEvent.ACTION_MOVE://横向滑动到首页或末页边缘时交给父布局处理
            int moveX=(int)ev.getX();
            int moveY=(int)ev.getY();
            // Offsets are down minus current position, so a finger moving right gives a negative
            // offsetX. Example: down at x 100 and move to 160 gives -60, and on page 0 that
            // rightward drag goes to the parent.
            int offsetX=downX-moveX;
            int offsetY=downY-moveY;
            if (Math.abs(offsetX)>Math.abs(offsetY)) {
            	if (getCurrentItem()==0&&offsetX<0) {
					getParent().requestDisallowInterceptTouchEvent(false);
				}else if (getCurrentItem()==getAdapter().getCount()-1&&offsetX>0) {
					getParent().requestDisallowInterceptTouchEvent(false);
				}else{
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}else{
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			getParent().requestDisallowInterceptTouchEvent(true);
		default:
			break;
		}
		
		return super.dispatchTouchEvent(ev);
	
	}

}
