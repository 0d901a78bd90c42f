/*
 * Holds a maximum width and height in pixels and rewrites a view's layout params so an image of a
 * given size fits them. The limits come from the ImageView on API 16 and later, or from 150 by 200
 * dp otherwise, and the setters can change them. The loading listener callbacks are empty, so
 * sizing happens only when a caller invokes resizeToFit, scaleToFit or resizeHeight.
 */
package com.bm.ui.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 按限定的最大宽高调整图片视图的布局大小
 */
public class ResizeImageProcessor implements ImageLoadingListener {
    private int maxWidth = 0;
    private int maxHeight = 0;
    /**
     * Fallback limits in dp, used below API 16, where ImageView has no max size getters.
     */
    private static final int FALLBACK_WIDTH = 150;  //默认的宽度
    private static final int FALLBACK_HEIGHT = 200;  //默认的高度


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public ResizeImageProcessor(Context context, ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxWidth = imageView.getMaxWidth();
            maxHeight = imageView.getMaxHeight();
        } else {
            maxWidth = AppUtils.dipToPx(context, FALLBACK_WIDTH);
            maxHeight = AppUtils.dipToPx(context, FALLBACK_HEIGHT);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason b) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    /**
     * 限定图片的大小
     */
    public void resizeToFit(View view, int w, int h) {
        try {
            // Only the area is compared: 600x400 against a 300x400 limit gives 240000 / 120000 =
            // 2, so the image is scaled by min(300/600, 400/400) = 0.5 to 300x200, keeping its
            // proportions.
            double rate = aspectRatio(w, h, maxWidth, maxHeight);

            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            // An image whose area fits is laid out at its own size and is never enlarged.
            if (rate <= 1) {
                params.height = h;
                params.width = w;
            } else {
                double scale = Math.min((double) maxWidth / w, (double) maxHeight / h);
                params.height = (int) (h * scale);
                params.width = (int) (w * scale);
            }

            Debugger.verbose("resize image:" + params.width + "*" + params.height);
            view.setLayoutParams(params);
        } catch (Exception e) {
            // Any exception, for example from a view without layout params, is only printed, and
            // the view keeps its size.
            e.printStackTrace();
        }
    }

    /**
     * 根据限定的图片大小调节图的大小
     */
    public void scaleToFit(View view, int w, int h) {

        try {
            float rateW = maxWidth / (float) w;
            float rateH = maxHeight / (float) h;
            Debugger.verbose("maxSize image:" + maxWidth + "*" + maxHeight);
            Debugger.verbose("scale        :" + rateW + "|" + rateH);
            Debugger.verbose("bmp size     :" + w + "*" + h);
            // The smaller ratio wins, so the image may grow as well as shrink: 150x100 against
            // 300x400 gives ratios 2 and 4, scale 2, and 300x200.
            float rate = rateW > rateH ? rateH : rateW;
            int _w = (int) (w * rate);
            int _h = (int) (h * rate);
            Debugger.verbose("new size     :" + _w + "*" + _h);

            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            if (rateW == 1 && rateH == 1) {
                params.height = h;
                params.width = w;
            } else {
                params.height = _h;
                params.width = _w;
            }

            Debugger.verbose("resize image:" + params.width + "*" + params.height);
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按高度限定设置
     */
    public void resizeHeight(View imageView, int height) {
        // Width is left as it was; unlike the other two methods, this one has no exception
        // handling.
        android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = height;
        Debugger.verbose("resize image:" + params.width + "*" + params.height);
        imageView.setLayoutParams(params);
    }


    /**
     * 图片面积与限定面积之比
     */
    private double aspectRatio(int w, int h, int maxWidth, int maxHeight) {
        // Casting before multiplying keeps large sizes from overflowing int.
        return (double) w * h / ((double) maxWidth * maxHeight);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
