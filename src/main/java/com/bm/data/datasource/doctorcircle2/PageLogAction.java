/*
 * Captures the doctor id and Page of one page() call and, for every notification on that call's
 * stream, hands them with the notification to DoctorCircleWebDataSource.logPageResult. Raw Action1
 * and Notification types let it fit doOnEach on the typed observable.
 */
package com.bm.data.datasource.doctorcircle2;

import com.bm.data.entity.ui.Page;

import rx.Notification;
import rx.functions.Action1;

final class PageLogAction implements Action1<Notification> {
    private final String doctorUid;
    private final Page page;

    private PageLogAction(String doctorUid, Page page) {
        this.doctorUid = doctorUid;
        this.page = page;
    }

    public static Action1 newLogAction(String doctorUid, Page page) {
        return new PageLogAction(doctorUid, page);
    }

    @Override
    public void call(Notification param) {
        DoctorCircleWebDataSource.logPageResult(doctorUid, page, param);
    }
}
