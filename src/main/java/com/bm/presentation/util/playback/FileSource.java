/*
 * Supplies playback bytes from a file opened read-only, filling each requested chunk with
 * RandomAccessFile.readFully. notifyComplete calls onPlayComplated when a listener is set.
 * Resetting the counter, enabling writes and setting a path do nothing for this source.
 */
package com.bm.presentation.util.playback;

import com.gauss.speex.encode.Speex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *读文件
 */
public class FileSource extends AbstractPlaybackSource{

    protected Speex speex;

    protected String path;
    private RandomAccessFile _in;

    /**
     * 打开文件
     * @param file 文件
     * @throws Exception
     */
    public FileSource(File file) throws Exception {
        _in = new RandomAccessFile(file,"r");
    }

    /**
     * 重置计数器
     */
    @Override
    protected void resetCounter()
    {
    }
    /**
     * 设置Enabled
     */
    @Override
    public void setWriteEnabled(boolean enabled)
    {
    }

    /**
     * 关闭文件
     */
    @Override
    protected void closeStream()
    {
        // A close failure is only printed, not passed to the caller.
        try {
            _in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 读取数据块
     */
    @Override
    protected void readChunk(byte[] buffer, int offset, int size) throws Exception
    {
        // readFully blocks until size bytes are read, or throws EOFException if the file ends
        // first.
        _in.readFully(buffer,offset,size);
    }
    /**
     * 通知完成
     */
    @Override
    protected void notifyComplete()
    {
        if(listener!=null)
            listener.onPlayComplated();
    }
    /**
     * 文件路径设置
     */
    @Override
    public void setFilePath(String path)
    {
    }

}
