/*
 * Abstract popup that inflates a shared base layout with an action button, a cancel button and an
 * empty container, then has the subclass fill that container in initContent. Both buttons report
 * to onClick here. The action button first asks the subclass's handleClick and falls back to the
 * listener from setClickListener only when handleClick returns false. Every click handled here
 * then dismisses the popup.
 */
package com.bm.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.app.R;

public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    protected Context context;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected View contentView;
    protected View contentRoot;
    private View.OnClickListener clickListener;

    /**
     * initContent is called from this constructor, before any subclass field initializer or
     * constructor body has run, so implementations must not rely on their own fields being set
     * yet.
     */
    @SuppressLint("InflateParams")
    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contentView = this.inflater.inflate(R.layout.c_widget_popup_base, null);
        this.container = (ViewGroup) this.contentView.findViewById(R.id.base_popup_container);
        // 设置布局
        this.setContentView(this.contentView);
        // 设置按钮监听，具体的按钮监听需定义在实现类中
        this.contentView.findViewById(R.id.base_popup_action).setOnClickListener(this);
        this.contentView.findViewById(R.id.base_popup_cancel).setOnClickListener(this);
        // 初始化自身定义的布局
        this.initContent(this.inflater, this.container);
    }

    @Override
    public void onClick(View v) {
        // The cancel button matches no case, so it only reaches the dismiss below.
        switch (v.getId()) {
        case R.id.base_popup_action:
            if (!this.handleClick(v) && this.clickListener != null) {
                this.clickListener.onClick(v);
            }
            break;
        }
        this.dismiss();
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public BasePopupWindow setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    protected abstract void initContent(LayoutInflater inflater, ViewGroup container);

    protected abstract boolean handleClick(View v);

}
