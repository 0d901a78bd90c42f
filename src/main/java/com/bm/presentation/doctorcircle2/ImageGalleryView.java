package com.bm.presentation.doctorcircle2;

import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.presentation.model.ProfileModel;
import com.bm.presentation.view.ToastView;

import java.util.List;

/**
 * Gallery view contract that also takes ToastView's messages. It pages ProfileModel items, opens
 * an image at a url and location, and supplies theme, sender, url, subtitle and current position.
 */
public interface ImageGalleryView extends ToastView {

    void reload();

    void setItems(List<ProfileModel> items, boolean append);

    void showImageAt(String url, OriginalImageLocation location);

    String getThemeId();

    void hideLoading();

    int getCurrentPosition();

    void onRetry();

    String getSenderId();

    String getImageUrl();

    String getSubtitle();
}
