/*
 * Declares one paged query for a folder and file type whose results come back as CircleSummary
 * items.
 */
package com.bm.api.service;

import com.bm.api.model.CircleSummary;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;


public interface ImageApi {
    Observable<UniResult<CircleSummary>> getImages(String folderId, int fileType, Page data);
}
