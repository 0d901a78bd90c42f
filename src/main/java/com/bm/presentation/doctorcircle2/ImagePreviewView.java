/*
 * Preview view contract for IDoctorCircleModel images. It shows and hides progress, loads images
 * by url or at a location, and reports the current position and url; close and save are actions.
 * Loading state is also exposed as an RxProperty.
 */
package com.bm.presentation.doctorcircle2;

import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.presentation.model.IDoctorCircleModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

/**
 * 预览图片 浏览
 */
public interface ImagePreviewView {

    void showProgress();

    void setItems(List<IDoctorCircleModel> items, boolean append);

    /**
     * 加载图片
     */
    void showImage(String url);

    /**
     * 加载某页面
     */
    void showImageAt(String url, OriginalImageLocation location);

    void hideProgress();

    int getCurrentPosition();

    void onClose();

    RxProperty<Boolean> getLoadingState();

    void onSave();

    String getImageUrl();
}
