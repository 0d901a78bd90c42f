/*
 * An RxAction that wires a HeaderState onto a DefaultHeader. bindHeader looks up the header's
 * child views through HeaderViews.fromHeader, then binds each property of the state to one view
 * with a matching action. Click and size properties use this package's own actions from
 * ViewActions. Visibility, text, text color, text size and background use RxActions.
 */
package com.bm.presentation.util;

import android.widget.Button;
import android.widget.TextView;

import com.bm.ui.components.DefaultHeader;
import com.ogaclejapan.rx.binding.RxAction;
import com.ogaclejapan.rx.binding.RxActions;

final class HeaderBindingAction<T extends DefaultHeader> extends RxAction<T, HeaderState> {

    public void bindHeader(DefaultHeader header, HeaderState headerState) {
        // The views are looked up anew on each call, from the header that is passed in.
        HeaderViews views = HeaderViews.fromHeader(header);

        // rootVisible goes to the header itself, because fromHeader wraps it with RxView.of.
        views.getRootView().bind(headerState.rootVisible, RxActions.setVisibility());

        views.getTitleView().bind(headerState.textClick, ViewActions.<TextView>clickBinder());
        views.getTitleView().bind(headerState.textText, RxActions.<TextView>setText());

        // All five button properties go to the view found by R.id.title_btn_right.
        views.getButton().bind(headerState.buttonClick, ViewActions.<Button>clickBinder());
        views.getButton().bind(headerState.buttonText, RxActions.<Button>setText());
        views.getButton().bind(headerState.buttonVisible, RxActions.<Button>setVisibility());
        views.getButton().bind(headerState.buttonBackground, RxActions.<Button>setBackgroundResource());
        views.getButton().bind(headerState.buttonSize, ViewActions.<Button>layoutSizeBinder());

        // The title's visibility, text, color and size all go to the view found by R.id.title_tv.
        views.getSubtitleView().bind(headerState.titleVisible, RxActions.<TextView>setVisibility());
        views.getSubtitleView().bind(headerState.titleText, RxActions.<TextView>setText());
        views.getSubtitleView().bind(headerState.titleTextColor, RxActions.<TextView>setTextColor());
        views.getSubtitleView().bind(headerState.titleTextSize, RxActions.<TextView>setTextSize());
    }

    @Override
    public void call(T header, HeaderState headerState) {
        bindHeader(header, headerState);
    }
}
