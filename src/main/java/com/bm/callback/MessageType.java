package com.bm.callback;

/**
 * 消息类型
 */
public enum MessageType {
    /**
     * 表情
     */
    emoji,

    /**
     * 视频文件
     */
    file_video,

    /**
     * 音频文件
     */
    file_audio,

    /**
     * 图片文件
     */
    file_image,

    /**
     * 文件
     */
    file,

    /**
     * 文本
     */
    text
}
