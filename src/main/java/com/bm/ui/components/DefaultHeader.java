/*
 * A title bar view that inflates a fixed header layout and gives setters for the title, the arrow,
 * the back button, the right function button, a decorator label and a status-bar spacer. Clicks on
 * the title bar, the back button and the right button all go through onClick, which hands each one
 * to its listener if one is set. While processing, the right button can be swapped for a
 * ProgressBar made in code. Several no-argument methods, such as updateViews and initHeader, all
 * delegate to refresh, which hides the arrow.
 */
package com.bm.ui.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.util.AppUtils;
import com.tornenix.yixin.R;
import org.apache.http.util.TextUtils;

/**
 * desc: 基础Header视图
 */
public class DefaultHeader extends LinearLayout implements View.OnClickListener {

    /**
     * The inflated layout must provide text_title, icon_arrow, view_hidden, header_right_btn,
     * header_back_btn, title_bar and func_decorator, matching the casts below.
     */
    private static final int LAYOUT_HEADER = 2130903117;

    /**
     * These IDs are used both to find the views and as case labels in onClick.
     */
    public static final int ID_BACK_BUTTON = R.id.header_back_btn;
    public static final int ID_RIGHT_BUTTON = R.id.header_right_btn;
    public static final int ID_TITLE_BAR = R.id.title_bar;

    private View rootView;
    private TextViewPlus backButton;
    private TextView titleText;
    private TextView funcDecorator;
    private ImageView arrowIcon;
    private Button rightButton;
    private ProgressBar progressBar;
    private View titleBar;

    /**
     * A spacer that showHiddenView sizes to the status bar height.
     */
    private View hiddenView;

    /**
     * The click listeners stay null until set, and onClick ignores clicks while they are.
     */
    private View.OnClickListener backClickListener;

    private View.OnClickListener titleBarClickListener;

    private View.OnClickListener rightClickListener;
    /**
     * Holds the last value passed to setFuncButtonDisabled.
     */
    private boolean processing = false;

    private Context context;
    private LayoutInflater inflater;

    public DefaultHeader(Context context) {
        this(context, null);
    }

    public DefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // initViews is called from the constructor, so an override in a subclass runs before that
        // subclass's own field initializers.
        initViews();
    }

    /**
     * Initialization the views
     */
    protected void initViews() {
        // Inflating with a null parent drops the root's XML layout params, so they are set
        // explicitly below.
        rootView = inflater.inflate(LAYOUT_HEADER, null);
        titleText = (TextView) rootView.findViewById(R.id.text_title);
        arrowIcon = (ImageView) rootView.findViewById(R.id.icon_arrow);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        rootView.setLayoutParams(params);

        hiddenView = rootView.findViewById(R.id.view_hidden);


        // Not attached here; setFuncButtonDisabled swaps it in where the right button is.
        progressBar = new ProgressBar(getContext());
        rightButton = (Button) rootView.findViewById(ID_RIGHT_BUTTON);
        rightButton.setOnClickListener(this);
        backButton = (TextViewPlus) rootView.findViewById(ID_BACK_BUTTON);
        backButton.setOnClickListener(this);

        titleBar = rootView.findViewById(ID_TITLE_BAR);
        titleBar.setOnClickListener(this);

        funcDecorator = (TextView) rootView.findViewById(R.id.func_decorator);
        addView(rootView);
    }

    public void setArrowState(boolean isup) {
        if (isup) {
            // isup picks one of two fixed drawable resources, applied as the background.
            arrowIcon.setBackgroundResource(2130838651);
        } else {
            arrowIcon.setBackgroundResource(2130838652);
        }
    }

    @Override
    public void onClick(View v) {
        // A click from any view other than the three registered ones falls through without effect.
        int id = v.getId();
        switch (id) {
            case ID_TITLE_BAR:
                if (titleBarClickListener != null) {
                    titleBarClickListener.onClick(v);
                }
                break;
            case ID_BACK_BUTTON:
                if (backClickListener != null) {
                    backClickListener.onClick(v);
                }
                break;
            case ID_RIGHT_BUTTON:
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Sets the container view background color
     */
    public void setTitleBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    /**
     * Sets the Margin of the title text TextView control
     */
    public void setTitleMargin(int l, int t, int r, int b) {
        // The cast expects margin params; the null check only covers a view that has no params
        // yet.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) titleText.getLayoutParams();
        if (params != null) {
            params.setMargins(l, t, r, b);
            titleText.setLayoutParams(params);
            titleText.requestLayout();
        }
    }

    /**
     * Sets the left margin of the back button
     */
    public void setBackMargins(int left) {
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) backButton.getLayoutParams();
        if (params != null) {
            params.leftMargin = left;
            backButton.setLayoutParams(params);
        }
    }

    /**
     * Sets the title
     */
    public void setHeaderTitle(final String text) {
        // A null title is ignored, while an empty string clears the text.
        if (text != null)
            titleText.setText(text);
    }

    public void setHeaderTitle(final int text) {
        // Looks up the string resource and passes it to the String overload, which also skips
        // null.
        setHeaderTitle(context.getString(text));
    }

    /**
     * Sets the title color
     */
    public void setHeaderTitleColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * Sets the title text size
     */
    public void setHeaderTextSize(int size) {
        // setTextSize treats the value as scaled pixels (sp).
        titleText.setTextSize(size);
    }

    /**
     * Sets the title TextView Visibility
     */
    public void setTitleVisibility(int visivility) {
        titleText.setVisibility(visivility);
    }

    /**
     * Sets the title bar click event listener
     */
    public void setTitle_bar_click(android.view.View.OnClickListener l) {
        titleBarClickListener = l;
    }

    /**
     * Sets the margin of title bar
     */
    public void setTitle_barMargin(RelativeLayout.LayoutParams params) {
        titleBar.setLayoutParams(params);
    }

    /**
     * Hides the arrow icon
     */
    public void hideArrow() {
        arrowIcon.setVisibility(View.GONE);
    }

    /**
     * Hides the title arrow once a screen has set its title and buttons
     */
    public void refresh() {
        hideArrow();
    }

    public void updateViews() { refresh(); }

    public void setDefaultStyle() { refresh(); }

    public void initHeader() { refresh(); }

    public void update() { refresh(); }

    public void refreshViews() { refresh(); }

    public void initView() { refresh(); }

    /**
     * Shows the arrow icon
     */
    public void showArrow() {
        arrowIcon.setVisibility(View.VISIBLE);
    }

    public void setBackOnClickLinstener(android.view.View.OnClickListener l) {
        backClickListener = l;
    }

    /**
     * 隐藏返回按钮
     */
    public void hideLeftButton() {
        // INVISIBLE keeps the button's space, so the title does not shift.
        backButton.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示返回按钮
     */
    public void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Aliases that show or hide the same back button.
     */
    public void showLeftButton() { showBackButton(); }

    public void hideLeftView() { hideLeftButton(); }

    public void setBackButtonText(final String text) {
        backButton.setText(text);
    }

    public void setBackButtonText(final int text) {
        backButton.setText(text);
    }

    public void setBackButtonDrawable(int drawable, int w, int h) {
        Drawable d = getResources().getDrawable(drawable);
        // Bounds are required, because setCompoundDrawables uses the drawable's own bounds; w and
        // h are in pixels.
        d.setBounds(0, 0, w, h);
        backButton.setCompoundDrawables(d, null, null, null);
    }

    public void setBackButtonSize(int w, int h) {
        backButton.setLeftDrawableSize(w, h);
    }

    public void setRightButtonText(final String text) {
        rightButton.setText(text);
    }

    public void setRightButtonText(final int text) {
        rightButton.setText(text);
    }

    public void setRightButtonMargins(int l, int t, int r, int b) {
        // Replaces the existing params entirely, so the button is right-aligned and vertically
        // centered whatever the layout file set.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(l, t, r, b);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        rightButton.setLayoutParams(params);
    }

    public void hideRightButton() {
        rightButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Aliases of hideRightButton.
     */
    public void hideRightView() { hideRightButton(); }

    public void hideFuncButton() { hideRightButton(); }

    public void setRightButtonPadding(int l, int t, int r, int b) {
        rightButton.setPadding(l, t, r, b);
    }

    public void showRightButton() {
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setRightBtnOnClicklistener(android.view.View.OnClickListener l) {
        rightClickListener = l;
    }

    public void setRightButtonBackgroud(int res) {
        rightButton.setBackgroundResource(res);
    }

    public void setRightButtonSize(int w, int h) {
        // Assumes the button sits in a RelativeLayout; the params are changed in place and then
        // re-applied.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
        param.width = w;
        param.height = h;
        rightButton.setLayoutParams(param);
    }

    public void setProcessing(boolean isProcessing) {
        // true disables the right button and puts the progress bar in its place; false restores
        // it.
        setFuncButtonDisabled(isProcessing, ReplaceMode.REPLACE);
    }

    public void setFuncButtonDisabled(boolean isProcessing, ReplaceMode mode) {
        processing = isProcessing;
        // Enabling tracks the flag for every mode; only REPLACE also swaps the views.
        rightButton.setEnabled(!isProcessing);
        switch (mode) {
            case REPLACE: {
                if (isProcessing) {
                    AppUtils.replaceView(rightButton, progressBar, true);
                } else {
                    AppUtils.replaceView(progressBar, rightButton, false);
                }
                break;
            }
        }
    }


    public boolean isProcessing() {
        return processing;
    }

    /**
     * 获取功能按钮
     */
    public View getFuncButton() {
        return rightButton;
    }

    public View getBackButton() {
        return backButton;
    }


    public void hideFuncDecorator() {
        funcDecorator.setVisibility(View.GONE);
    }

    public void showFuncDecorator() {
        funcDecorator.setVisibility(View.VISIBLE);
    }

    public void setFuncDecoratorText(String text) {
        // Empty text leaves the current decorator text as it is.
        if (!TextUtils.isEmpty(text)) {
            funcDecorator.setText(text);
        }
    }

    public void setFuncDecoratorTextColor(int color) {
        funcDecorator.setTextColor(color);
    }

    public void setFuncDecoratorBgColor(int res) {
        funcDecorator.setBackgroundColor(res);
    }

    public void setFuncDecoratorBgRes(int bgRes) {
        funcDecorator.setBackgroundResource(bgRes);
    }

    @Override
    public void setVisibility(int visibility) {
        // The listener gets the raw visibility constant through onIndexChanged.
        super.setVisibility(visibility);
        if (visibilityListener != null) {
            visibilityListener.onIndexChanged(visibility);
        }
    }

    private IndexChangeListener visibilityListener;

    /**
     * 设置顶部的可见性改变事件
     */
    public void setOnVisibilityChangedListener(IndexChangeListener listener) {
        visibilityListener = listener;
    }

    public void showHiddenView(Activity context) {
        hiddenView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = hiddenView.getLayoutParams();
        // The spacer height equals the status bar height, which pushes the header content below
        // the status bar.
        params.height = AppUtils.getStatusBarHeight(getContext());


        System.out.println("header.hidenView height:" + params.height);

        hiddenView.setLayoutParams(params);
    }

    public void hideHiddenView() {
        hiddenView.setVisibility(View.GONE);
    }


    public void setRightButtonTextColor(int color) {
        rightButton.setTextColor(color);
    }


    /**
     * getTitleView and getTitleTextView return the same TextView.
     */
    public View getTitleView() {
        return titleText;
    }

    public View getBackButtonView() {
        return backButton;
    }

    public View getTitleTextView() {
        return titleText;
    }

    public View getRightButtonView() {
        return rightButton;
    }

    public ImageView getTitleArrowView() {
        return arrowIcon;
    }
}
