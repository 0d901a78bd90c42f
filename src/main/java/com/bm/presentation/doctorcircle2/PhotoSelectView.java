/*
 * Publish view contract: it supplies publisher id, content and image paths, formats paths to a
 * string, and reports current/total progress.
 */
package com.bm.presentation.doctorcircle2;

import java.util.List;

public interface PhotoSelectView {

    String getPublisherId();

    String formatPaths(List<String> paths);

    void showMessage(String message);

    void setProgress(long current, long total);

    void showLoading();

    void hideLoading();

    List<String> getImagePaths();

    String getContent();

    void onRetry();

    void onFinish();
}
