/*
 * Carries every option of one image load from the ImageLoader display methods to loadRequest and
 * the load task: target view, URL, cache key, fade and rounding flags, memory-only flag, the layer
 * the image goes on and its shape.
 */
package com.bm.ui.util;

import android.widget.ImageView;

/**
 * 图像加载请求,描述一个图像加载所需要提供或需要获取的所有参数
 */
public class ImageRequest {
    private ImageView target;
    private String url;
    /**
     * Stays null unless a constructor or setter supplies one.
     */
    private String cacheKey = null;
    private boolean rounded = false;
    private boolean fadeIn = false;
    private boolean memoryOnly = false;
    /**
     * Read by loadRequest to decide whether the progress drawable goes on the view's background,
     * foreground or nowhere.
     */
    private ImageLayer scaleMode = ImageLayer.NONE;
    private RoundStyle shape = RoundStyle.NONE;  //形状，圆角，圆
    /**
     * Starts false; only the setter changes it.
     */
    private boolean resolved = false;

    /**
     * Leaves every flag false and both layer and shape at NONE.
     */
    public ImageRequest(ImageView target, String url, String cacheKey) {
        this.target = target;
        this.url = url;
        this.cacheKey = cacheKey;
    }
    /**
     * The two booleans after cacheKey are rounded then fadeIn, so callers must pass them in that
     * order.
     */
    public ImageRequest(ImageView imageView, String url, String cacheKey, boolean rounded, boolean fadeIn, boolean memoryOnly, ImageLayer scaleMode, RoundStyle shape) {
        this.target = imageView;
        this.url = url;
        this.cacheKey = cacheKey;
        this.rounded = rounded;
        this.fadeIn = fadeIn;
        this.memoryOnly = memoryOnly;
        this.scaleMode = scaleMode;
        this.shape = shape;
    }

    public ImageView getTarget() {
        return target;
    }

    public void setTarget(ImageView target) {
        this.target = target;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public boolean isRounded() {
        return rounded;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public boolean isFadeIn() {
        return fadeIn;
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public boolean isMemoryOnly() {
        return memoryOnly;
    }

    public void setMemoryOnly(boolean memoryOnly) {
        this.memoryOnly = memoryOnly;
    }

    public ImageLayer getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(ImageLayer scaleMode) {
        this.scaleMode = scaleMode;
    }

    public RoundStyle getShape() {
        return shape;
    }

    public void setShape(RoundStyle shape) {
        this.shape = shape;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }
}
