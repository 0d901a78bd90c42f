/*
 * Maps a cache key to the files DiskCache reads from and writes to.
 */
package com.bm.data.datasource.disk;

import java.io.File;

public interface CacheFileProvider {
    File getReadFile(String cacheKey);

    File getWriteFile(String cacheKey);
}
