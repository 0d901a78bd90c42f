/*
 * Declares one call that lists Commission records for a user, taking both an int page and a Page
 * object.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.Commission;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface IRevenueDateSource extends DontProguard {
    Observable<UniResult<Commission>> listCommission(String userId, int page, Page index);
}
