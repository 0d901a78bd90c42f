/*
 * View contract for a paged circle feed of IDoctorCircleModel items and OrderInfoModel images. It
 * adds, updates and removes items by position, shows empty, loading and message states, and
 * supplies ids, the name, page size and the current item.
 */
package com.bm.presentation.doctorcircle2;

import com.bm.presentation.model.ColorModel;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.model.OrderInfoModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface DoctorCircleView {

    void getCount2();

    void updateItem(IDoctorCircleModel item, int position);

    void showMessage(String message);

    void setItems(List<IDoctorCircleModel> items, boolean append);

    String getUserId2();

    void removeItem(IDoctorCircleModel item, int position);

    void setImages(List<OrderInfoModel> images, boolean append);

    String getDoctorName();

    /**
     * Like state, like count and loading state are exposed as RxProperty values rather than
     * through setters.
     */
    RxProperty<Boolean> getLikeState();

    RxProperty<Integer> getLikeCount();

    int getPageSize();

    void showEmpty();

    void hideEmpty();

    ColorModel getCurrentItem();

    void hideLoading();

    void showLoading();

    RxProperty<Boolean> getLoadingState();

    void onRetry();
}
