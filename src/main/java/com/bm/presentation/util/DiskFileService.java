/*
 * Maps a cache name to a file under Constants.CACHE_DIR plus "/disk/", the same path for reading
 * and for writing. Only the write path creates the file when it is absent, and it returns the File
 * whether or not creation succeeded.
 */
package com.bm.presentation.util;

import com.bm.common.Constants;
import com.bm.common.Debugger;
import com.bm.data.datasource.disk.CacheFileProvider;
import com.bm.util.AppUtils;

import java.io.File;

public class DiskFileService implements CacheFileProvider {

    private static final String TAG = "FileServiceImpl";

    @Override
    public File getReadFile(String name) {
        return new File(Constants.CACHE_DIR + "/disk/" + name);
    }

    @Override
    public File getWriteFile(String name) {
        File file = new File(Constants.CACHE_DIR + "/disk/" + name);
        if (!file.exists()) {
            Debugger.print(TAG, "文件不存在, 创建文件" + file.getAbsolutePath(), 4);
            if (AppUtils.createFileIfAbsent(file)) {
                Debugger.print(TAG, "创建文件成功:" + file.getAbsolutePath(), 4);
            }
        }
        return file;
    }

}
