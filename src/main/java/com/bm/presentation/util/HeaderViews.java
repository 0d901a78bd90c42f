/*
 * Wraps the child views of a DefaultHeader as RxViews so their properties can be bound. fromHeader
 * finds each child by id once, and the getters just return those wrappers. The getter names do not
 * follow the ids: getTitleView holds the view with id text_btn_left, and getSubtitleView holds the
 * one with title_tv.
 */
package com.bm.presentation.util;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.ui.components.DefaultHeader;
import com.ogaclejapan.rx.binding.RxView;

public class HeaderViews {
    private RxView<TextView> titleView;
    private RxView<TextView> subtitleView;
    private RxView<View> backgroundView;
    private RxView<Button> button;
    private RxView<View> rootView;

    public static HeaderViews fromHeader(DefaultHeader header) {
        HeaderViews headerViews = new HeaderViews();
        headerViews.titleView = RxView.findById(header, R.id.text_btn_left);
        headerViews.button = RxView.findById(header, R.id.title_btn_right);
        headerViews.subtitleView = RxView.findById(header, R.id.title_tv);
        headerViews.backgroundView = RxView.findById(header, R.id.actionbar_root);
        // The root wrapper is the header itself, not a child of it.
        headerViews.rootView = RxView.of(header);
        return headerViews;
    }

    public RxView<TextView> getTitleView() {
        return titleView;
    }

    public RxView<Button> getButton() {
        return button;
    }

    public RxView<TextView> getSubtitleView() {
        return subtitleView;
    }

    public RxView<View> getBackgroundView() {
        return backgroundView;
    }

    public RxView<View> getRootView() {
        return rootView;
    }
}
