/*
 * Mapping function for DoctorCircleRemoteDataSource.page: it captures the source, the user id and
 * the requested page, and on each call asks the source's requestPage for the cached result. The
 * captured page goes first and the emitted page second; in page() both are the same object.
 */
package com.bm.data.datasource.doctorcircle;

import com.bm.data.entity.DoctorCircle;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class DoctorCirclePageRequestFunc implements Func1<Page, UniResult<DoctorCircle>> {
    private final DoctorCircleRemoteDataSource owner;
    private final String userId;
    private final Page page;

    private DoctorCirclePageRequestFunc(DoctorCircleRemoteDataSource owner, String userId, Page page) {
        this.owner = owner;
        this.userId = userId;
        this.page = page;
    }

    public static Func1<Page, UniResult<DoctorCircle>> create(DoctorCircleRemoteDataSource owner, String userId, Page page) {
        return new DoctorCirclePageRequestFunc(owner, userId, page);
    }

    @Override
    public UniResult<DoctorCircle> call(Page page) {
        return owner.requestPage(userId, this.page, page);
    }
}
