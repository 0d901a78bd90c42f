/*
 * Declares the file calls as Rx Observables: fetch and delete by id, a paged folder listing that
 * returns PageLoader, and a paged search with several int filters that returns PageResult.
 */
package com.bm.api.service;

import com.bm.api.model.PageLoader;
import com.bm.api.model.PageResult;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface FileApi {

    Observable<UniResult<Object>> getFile(String fileId);

    Observable<UniResult<PageLoader>> listFiles(String folderId, int fileType, Page orderBy);

    Observable<UniResult<PageResult>> searchFiles(String fileId, int key, int fileType, int method, int position, Page fileTypeList);

    Observable<UniResult<Object>> deleteFile(String taskId);
}
