/*
 * Front end for asynchronous image loading: the display overloads collapse their flags into an
 * ImageRequest and pass it to loadRequest. loadRequest groups requests by URL in the shared
 * pendingViews map, so while a URL is pending, further image views for it join that URL's list
 * instead of starting another load. The first request for a URL shows a progress pie drawable and
 * starts an ImageLoadTask on the task executor. getInstance must run before loadRequest, because
 * it creates pendingViews and keeps the context used for dip conversion.
 */
package com.bm.ui.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.ui.components.PieChartDrawable;
import com.bm.util.AppUtils;
import com.bm.util.AsyncTaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 实现ImageRequest请求异步加载处理
 */
public class ImageLoader {
    /**
     * Keeps the first context passed to getInstance; later calls do not replace it.
     */
    static Context appContext;
    /**
     * Maps each URL being loaded to the image views waiting for it; loadRequest reads and writes
     * it only while synchronized on this map.
     */
    static HashMap<String, List<ImageView>> pendingViews;
    private List<ImageView> currentViews;

    private static ImageLoader instance = new ImageLoader();
    /**
     * Created when the class is initialised, so it is bound to the looper of that thread.
     */
    static Handler mainHandler = new Handler();

    private ImageLoader() {
    }

    public static ImageLoader getInstance(Context context) {
        if (appContext == null) {
            appContext = context;
        }
        if (pendingViews == null) {
            pendingViews = new HashMap<String, List<ImageView>>();
        }
        return instance;
    }

    public void display(boolean fadeIn, boolean rounded, ImageView imageView, String url, String cacheKey, Boolean... isPortal) {
        displayShaped(false, fadeIn, rounded, imageView, url, cacheKey, isPortal);
    }

    public void displayImage(boolean fadeIn, ImageView imageView, String url, String cacheKey, Boolean... isPortal) {
        display(false, fadeIn, imageView, url, cacheKey, isPortal);
    }

    public void displayShaped(boolean circle, boolean fadeIn, boolean rounded, ImageView imageView, String url, String cacheKey, Boolean... isPortal) {
        displayWithShape(circle ? RoundStyle.CIRCLE : RoundStyle.NONE, fadeIn, rounded, imageView, url, cacheKey, isPortal);
    }

    public void displayWithShape(RoundStyle shape, boolean fadeIn, boolean rounded, ImageView imageView, String url, String cacheKey, Boolean... shouldCache) {
        ImageLayer layer = ImageLayer.NONE;
        // With no extra argument the layer stays NONE; true selects BACKGROUND and false NONE, so
        // FOREGROUND cannot be chosen through this method.
        if (shouldCache != null && shouldCache.length > 0) {
            if (shouldCache[0]) {
                layer = ImageLayer.BACKGROUND;
            } else {
                layer = ImageLayer.NONE;
            }
        }
        displayWithShapeAndMode(shape, fadeIn, rounded, imageView, url, cacheKey, layer);

    }

    public void displayWithShapeAndMode(RoundStyle shape, boolean fadeIn, boolean rounded, ImageView imageView, String url, String cacheKey, ImageLayer mode) {
        ImageRequest request = new ImageRequest(imageView, url, cacheKey, fadeIn, rounded, false, mode, shape);
        loadRequest(request);
    }

    public void displayAsPlaceholder(ImageView view, String url, String cacheKey, Boolean... b) {
        displayImage(true, view, url, cacheKey, b);
    }

    /**
     * Returns the path ImageCache.getCachedPath gives for the URL, not a derived key.
     */
    public String toCacheKey(String url) {
        String cachedPath = ImageCache.getCachedPath(url);
        return cachedPath;
    }

    /**
     * 加载请求
     */
    public void loadRequest(ImageRequest request) {
        final String url = request.getUrl();
        final ImageView imageView = request.getTarget();
        Debugger.verbose("imageView:" + imageView + "--url:" + url);
        // Null or empty URLs are ignored without touching the view.
        if (!TextUtils.isEmpty(url)) {
            synchronized (pendingViews) {
                if (pendingViews.containsKey(url)) {
                    this.currentViews = pendingViews.get(url);
                    Iterator it = this.currentViews.iterator();
                    while (it.hasNext()) {
                        ImageView v = (ImageView) it.next();
                        // Identity comparison: the same view requested twice for one URL is listed
                        // only once.
                        if (v == imageView) {
                            //已经有视图在等待这一次的加载工作,不再执行后面的加载流程
                            return;
                        }
                    }
                    this.currentViews.add(imageView);
                    return;
                }
                PieChartDrawable pieChartDrawable = new PieChartDrawable(Color.parseColor("#33CC66"), Color.parseColor("#FAEBD7"));
                pieChartDrawable.setBounds(0, 0, AppUtils.dipToPx(appContext, 50), AppUtils.dipToPx(appContext, 50));

                ImageLayer mode = request.getScaleMode();
                // Only BACKGROUND and FOREGROUND put the progress drawable on the view; NONE
                // leaves the view as it is.
                switch (mode) {
                    case BACKGROUND:
                        Debugger.verbose("设置View背景为PieChartDrawable");
                        imageView.setBackgroundDrawable(pieChartDrawable);
                        break;
                    case FOREGROUND:
                        Debugger.verbose("设置View前景为PieChartDrawable");
                        imageView.setImageDrawable(pieChartDrawable);
                        break;
                    default:
                        break;
                }
                // The list is registered before the task starts, so any request for this URL
                // arriving meanwhile joins it.
                this.currentViews = new ArrayList<ImageView>();
                this.currentViews.add(imageView);
                pendingViews.put(url, this.currentViews);
                ImageLoadTask task = new ImageLoadTask(this, request);
                AsyncTaskExecutor.executeTask(task, new String[]{request.getUrl()});
            }
        }
    }
}
