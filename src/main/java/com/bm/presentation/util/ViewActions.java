/*
 * Static factories for this package's RxActions, letting other code bind properties to views while
 * the action classes stay package-private. Each call returns a new action, and the type parameter
 * lets the result fit the view type being bound.
 */
package com.bm.presentation.util;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.bm.ui.components.DefaultHeader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ogaclejapan.rx.binding.Rx;
import com.ogaclejapan.rx.binding.RxAction;

public class ViewActions {
    public static <T extends DefaultHeader> RxAction<T, HeaderState> headerBinder() {
        return new HeaderBindingAction<T>();
    }

    public static <T extends View> RxAction<T, SizeHolder> layoutSizeBinder() {
        return new LayoutSizeAction<T>();
    }

    public static <T extends View> RxAction<T, View.OnClickListener> clickBinder() {
        return new ClickListenerAction<T>();
    }

    public static <T extends PullToRefreshListView> RxAction<T, Boolean> pullModeBinder() {
        return new PullModeAction<T>();
    }

    /**
     * Unlike the others, this returns the wider Rx.Action type, with a ? super BaseAdapter value.
     */
    public static <T extends ListView> Rx.Action<T, ? super BaseAdapter> adapterBinder() {
        return new AdapterAction<T>();
    }

    public static <T extends ImageView> RxAction<T, String> imageUrlBinder() {
        return new ImageUrlAction<T>();
    }

    public static <T extends ImageView> RxAction<T, String> placeholderImageBinder(int placeHolderSize) {
        return new PlaceholderImageAction<T>(placeHolderSize);
    }

    /**
     * imageLoadBinder adds no circle crop, unlike imageUrlBinder and placeholderImageBinder.
     */
    public static <T extends ImageView> RxAction<T, String> imageLoadBinder() {
        return new ImageLoadAction<T>();
    }

    public static <T extends View> RxAction<T, Boolean> visibilityBinder() {
        return new VisibilityAction<T>();
    }
}
