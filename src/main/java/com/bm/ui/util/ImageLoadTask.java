/*
 * Loads one image on an AsyncTask background thread and puts it into every ImageView waiting on
 * the same key. doInBackground passes its first parameter to ImageCache.loadImage and returns it.
 * onPostExecute gets that value back on the UI thread and reads the bitmap from the cache. It may
 * make the bitmap grayscale and round it, then sets it as background or image on each view listed
 * in ImageLoader.pendingViews, and removes that entry. Progress pairs arrive through accept and
 * are posted through ImageLoader.mainHandler as a ResizeRunnable that offsets OffsetDrawables.
 */
package com.bm.ui.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.util.callback.IntPairCallback;
import com.bm.ui.components.OffsetDrawable;
import com.bm.util.AppUtils;
import com.bm.util.CommonUtils;

import java.util.List;

class ImageLoadTask extends AsyncTask<String, Void, String> implements
        IntPairCallback {
    /**
     * Package-private because ResizeRunnable reads it to reach the view's drawables.
     */
    ImageView imageView;
    final ImageLoader imageLoader;
    private ImageCache cache;
    private boolean useBackground = true;
    private boolean grayscale = false;
    private boolean fullSize = false;
    private boolean resizeToView = false;
    private RoundStyle roundStyle;

    private String url;

    public ImageLoadTask(ImageLoader imageLoader, ImageView imageView,
                         String cacheKey, boolean useBackground, boolean grayscale,
                         RoundStyle style) {
        super();
        this.imageLoader = imageLoader;
        this.imageView = imageView;
        this.url = cacheKey;
        this.useBackground = useBackground;
        this.grayscale = grayscale;
        this.roundStyle = style;
        this.cache = ImageCache.getInstance(ImageLoader.appContext);
    }

    /**
     * Fields come from the request as the code maps them: isFadeIn sets useBackground, isRounded
     * sets grayscale, isMemoryOnly sets fullSize, and isResolved sets resizeToView.
     */
    public ImageLoadTask(ImageLoader imageLoader, ImageRequest request) {
        super();
        this.imageLoader = imageLoader;
        this.imageView = request.getTarget();
        this.url = request.getCacheKey();
        this.useBackground = request.isFadeIn();
        this.grayscale = request.isRounded();
        this.roundStyle = request.getShape();
        this.fullSize = request.isMemoryOnly();
        this.resizeToView = request.isResolved();
        this.cache = ImageCache.getInstance(ImageLoader.appContext);
    }

    /**
     * Passes the first parameter as loadImage's url and the cacheKey field as its save path, with
     * fullSize as the smallDecode flag and this task as the callback for the downloader. Returns
     * that parameter, or null when none is given.
     */
    protected String download(String... params) {
        String path = null;
        if (params != null && params.length != 0) {
            path = params[0];
            cache.loadImage(path, url, fullSize, this);
        }
        return path;
    }

    @Override
    protected String doInBackground(String... params) {
        return download(params);
    }

    /**
     * 读取图片完成后，将图片置入ImageView中
     */
    protected void setBitmapToViews(String cacheKey) {
        // The key is the value doInBackground returned, its first parameter; if no bitmap is
        // cached yet, nothing happens and the pending entry stays.
        Bitmap bitmap = cache.getBitmap(cacheKey);
        if (bitmap != null) {
            List<ImageView> views = ImageLoader.pendingViews.get(cacheKey);
            // update all the views
            for (ImageView view : views) {
                if (view != null) {
                    if (this.grayscale) {
                        bitmap = CommonUtils.toGrayscale(bitmap);
                    }
                    bitmap = applyRound(bitmap, this.roundStyle);
                    if (this.useBackground) {
                        view.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    } else {
                        view.setImageBitmap(bitmap);
                    }
                    if (resizeToView) {
                        resizeImageView(view, bitmap);
                    }
                }
            }
            // The entry is removed under the pendingViews lock once all its views have been set.
            synchronized (ImageLoader.pendingViews) {
                if (ImageLoader.pendingViews.containsKey(cacheKey)) {
                    ImageLoader.pendingViews.remove(cacheKey);
                }
            }
        }
    }

    protected void onPostExecute(String cacheKey) {
        setBitmapToViews(cacheKey);
        super.onPostExecute(cacheKey);
    }

    // 调整图片显示的区域大小
    private void resizeImageView(ImageView view, Bitmap img) {
        try {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int width = AppUtils.getScreenWidth(ImageLoader.appContext);
            int wImg = img.getWidth();
            int hImg = img.getHeight();
            Debugger.verbose("resize image:" + width + "/" + wImg + "/" + hImg);
            // Height follows the image's aspect ratio at full screen width in integer arithmetic:
            // a 1080 screen and a 600x800 image give 1080*800/600 = 1440. Width is left unchanged,
            // and a zero image width throws and is caught below.
            params.height = width * hImg / wImg;
            Debugger.verbose("resize image:" + params.height);
            view.setLayoutParams(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private Bitmap applyRound(Bitmap source, RoundStyle styles) {
        float small;
        // NONE returns the bitmap unchanged; the ROUNDED styles use radius 5, 10 or 15, and CIRCLE
        // falls to the default radius of 360.
        switch (styles) {
            case NONE:
                return source;
            case ROUNDED5:
                small = 5f;
                break;
            case ROUNDED10:
                small = 10.0f;
                break;
            case ROUNDED15:
                small = 15.0f;
                break;
            default:
                small = 360.0f;
                break;
        }
        return CommonUtils.toRoundedCorners(source, small);
    }

    @Override
    public void accept(int top, int bottom) {
        if (imageView != null) {
            // Posted rather than applied here so the drawables are changed through the main
            // handler, not on whichever thread calls accept.
            ImageLoader.mainHandler.post(new ResizeRunnable(this, top, bottom));
        }
    }

    void applyToDrawable(int top, int bottom, Drawable drawable) {
        // Only an OffsetDrawable takes offsets; any other drawable, or null, is left alone.
        if (drawable != null && drawable instanceof OffsetDrawable) {
            OffsetDrawable resizeDrawble = (OffsetDrawable) drawable;
            resizeDrawble.setBottomOffset(bottom);
            resizeDrawble.setTopOffset(top);
        }
    }
}
