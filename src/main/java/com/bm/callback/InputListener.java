package com.bm.callback;

/**
 * One callback per input kind; file inputs arrive as paths.
 */
public interface InputListener {
    /**
     * @param text 字符串
     */
    void onText(String text);

    /**
     * @param path 文件路径
     */
    void onFile(String path);

    /**
     * @param path 图片路径
     */
    void onImage(String path);

    /**
     * @param path 视频路径
     */
    void onVideo(String path);
}
