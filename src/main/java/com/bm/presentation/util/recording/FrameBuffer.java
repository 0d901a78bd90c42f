package com.bm.presentation.util.recording;

/**
 * 转码缓冲区
 *
 */
class FrameBuffer {

    /**
     * 采样缓冲区，长度为一帧
     */
    short[] buffer;
    /**
     * 计数器
     */
    int count;
    /**
     * Speex编码类
     */
    final SpeexEncoder owner;

    /**
     * 构造函数
     *
     * @param owner Speex编码类
     */
    FrameBuffer(SpeexEncoder owner) {
        // The buffer is sized to one encoder frame of SpeexEncoder.FRAME_SIZE samples.
        this.owner = owner;
        buffer = new short[SpeexEncoder.FRAME_SIZE];
    }
}
