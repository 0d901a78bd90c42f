/*
 * Stores strings on disk as Base64 and reads them back as Gson-parsed objects, using one shared
 * CacheFileProvider that setFileService must install before write or read do anything. write
 * builds an RxJava chain: provider, write file, keep only existing files, open stream, encode and
 * write. The chain is passed through AppUtils.applyIoSchedulers, and its outcome appears only as a
 * line on System.out or a printed stack trace. read runs on the caller's thread and returns null
 * on a miss or on any failure.
 */
package com.bm.data.datasource.disk;

import com.bm.common.Base64Codec;
import com.bm.common.Debugger;
import com.bm.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import rx.Observable;

/**
 * 使用下面代码为当前应用设置文件存储服务:
 * %%
 * CacheFileProvider provider = new CacheFileProvider() {
 *          public File getReadFile(String key) {
 *               return new File("");
 *          }
 *
 *          public File getWriteFile(String key) {
 *               return new File("");
 *          }
 * };
 * DiskCache.setFileService(provider);
 * %%
 */
public class DiskCache {
    private static final String TAG = "DiskCache";
    private static final DiskCache INSTANCE = new DiskCache();

    // 文件存储服务
    protected static CacheFileProvider fileService = null;

    private DiskCache() {
    }

    public static DiskCache getInstance() {
        return INSTANCE;
    }

    /**
     * 设置文件存储服务
     *
     * @param service 文件服务
     */
    public static void setFileService(CacheFileProvider service) {
        fileService = service;
    }

    @SuppressWarnings("all")
    public void write(String key, final String content) {
        // 检查是否有有效的服务
        if (null == fileService) {
            Debugger.print(TAG, "写入缓存时,发现文件服务为空.请在使用磁盘缓存之前为磁盘缓存设置文件服务!", 4);
            return;
        }

        // 写入缓存
        AppUtils.applyIoSchedulers(
                Observable.just(fileService)
                        .filter(NonNullServiceFilter.get())
                        .map(FileForFunc.of(key))
                        .filter(ExistsFilter.get())
                        .map(OutputStreamFunc.get())
                        .map(WriteFunc.of(content))
        ).subscribe(PrintLineAction.of(System.out), PrintStackTraceAction.get());
    }

    /**
     * Predicate behind NonNullServiceFilter in the write chain.
     */
    static Boolean isNonNull(CacheFileProvider svc) {
        return null != svc;
    }

    /**
     * Uses the write file, not the read file; a null result is dropped by the next filter.
     */
    static File fileFor(String cacheKey, CacheFileProvider provider) {
        return provider.getWriteFile(cacheKey);
    }

    static Boolean isExistingFile(File file) {
        return null != file && file.exists();
    }

    /**
     * FileOutputStreamSupplier rethrows any failure from opening the stream unchanged; the cast
     * expects the FileOutputStream it returns.
     */
    static FileOutputStream openOutputStream(File file) {
        return (FileOutputStream) AppUtils.callOrThrow(
                FileOutputStreamSupplier.of(file)
        );
    }

    /**
     * Opens in overwrite mode, so the file's previous contents are truncated as soon as the stream
     * opens.
     */
    static FileOutputStream newOutputStream(File file) throws Throwable {
        return new FileOutputStream(file);
    }

    /**
     * Encodes the content's bytes in the platform default charset as Base64, writes them, then
     * flushes and closes the stream it was given. On null or empty content, or an IO error, it
     * closes the stream quietly and rethrows the error wrapped in RuntimeException. Because the
     * stream is already open at that point, empty content still leaves the file truncated.
     */
    static String writeEncoded(String content, FileOutputStream os) {
        try {
            if (null == content || "".equals(content)) {
                throw new Exception("将数据写入磁盘缓存时发生错误:内容为空");
            }

            byte[] data = content.getBytes();
            String encoded = Base64Codec.encode(data);
            os.write(encoded.getBytes());
            os.flush();
            os.close();
            return "写入成功";
        } catch (Exception e) {
            // 关闭文件流
            AppUtils.closeQuietly(os);
            throw new RuntimeException(e);
        }
    }

    /**
     * 读取缓存
     *
     * @param key 缓存键值
     * @param <T> 缓存值类型
     * @return 返回缓存值
     */
    public <T> CachedValue<T> read(String key, TypeToken<T> type) {
        // 检查是否有有效的服务
        if (null == fileService) {
            Debugger.print(TAG, "获取缓存时,发现文件服务为空.请在使用磁盘缓存之前为磁盘缓存设置文件服务!", 4);
            return null;
        }

        File file = fileService.getReadFile(key);
        if (null != file && file.exists()) {
            // The age is taken before reading; a file last modified 5000 ms ago gives expire 5000.
            long expire = System.currentTimeMillis() - file.lastModified();
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                String value = AppUtils.readString(in);
                byte[] data = Base64Codec.decode(value);
                Gson gson = new Gson();
                T ret = gson.fromJson(new String(data), type.getType());
                Debugger.info(TAG, String.format("磁盘缓存命中:%s  expire:%d", key, expire));
                return CachedValue.of(ret, expire);
            } catch (Exception e) {
                // 关闭文件流
                e.printStackTrace();
                AppUtils.closeQuietly((Closeable) in);
            }
        }
        // Reached when the file is null or missing, or when reading, decoding or parsing failed.
        return null;
    }
}
