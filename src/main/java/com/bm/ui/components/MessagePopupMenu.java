/*
 * Shows a small popup menu with copy, delete and forward items above a chat message. show stores
 * the TalkMessage as the tag of each item, places the popup relative to the target view on screen
 * and starts the item animations; onClick reads that tag back. Of the three items only copy acts
 * here: it writes the message content to the clipboard and shows a toast. Every item click then
 * dismisses the popup. The popup window is built once in the constructor and reused for every
 * show.
 */
package com.bm.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.TalkMessage;
import com.bm.util.AppUtils;

public class MessagePopupMenu implements View.OnClickListener {

    /**
     * Base time unit in milliseconds. Item flips start after a random 0–399 ms (×8), the main
     * animations last 500 ms (×10) and the settle scale lasts 100 ms (×2).
     */
    private final static int MAX_DELAY = 50;
    protected LayoutInflater inflater;
    private View menuView;
    private PopupWindow popupWindow;
    private Context context;
    private ClipboardManager clipboardManager;

    public MessagePopupMenu(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.createPopup();
    }

    @SuppressLint("InflateParams")
    private void createPopup() {
        // The guard means the popup window and its listeners are created only once.
        if (this.popupWindow == null) {
            this.menuView = this.inflater.inflate(R.layout.c_layout_popup_menu, null);
            this.menuView.findViewById(R.id.popup_menu_copy).setOnClickListener(this);
            this.menuView.findViewById(R.id.popup_menu_delete).setOnClickListener(this);
            this.menuView.findViewById(R.id.popup_menu_forward).setOnClickListener(this);
            this.menuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
            this.popupWindow = new PopupWindow(this.menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 为 popupWindow 设置空的背景
            this.popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.transparent_corners));
            // 点击非内容区域之后，自动关闭
            this.popupWindow.setTouchable(true);
            this.popupWindow.setFocusable(true);
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.update();
            this.popupWindow.setOnDismissListener(new MessagePopupDismissListener(this));
        }
    }

    public void show(TalkMessage content, View target, int desx, int desy) {
        // A popup that is already showing is closed first so it can be shown again at the new
        // target.
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        
        // The show-and-dismiss pass runs only while the menu view still has no width.
        if (this.menuView.getWidth() <= 0) {
            // 必须先show出来，然后进行dismiss，否则,mView.getWidth() 总是等于0
            this.showAt(content, target, desx, desy);
            this.dismiss();
        }
        this.showAt(content, target, desx, desy);
    }

    protected void showAt(TalkMessage content, View target, int desx, int desy) {
        // The tags carry the message to onClick. They are set again on every show, so clicks act
        // on the latest message.
        this.menuView.findViewById(R.id.popup_menu_copy).setTag(content);
        this.menuView.findViewById(R.id.popup_menu_delete).setTag(content);
        this.menuView.findViewById(R.id.popup_menu_forward).setTag(content);
        Debugger.verbose("desx:" + desx + "  desy:" + desy);
        Debugger.verbose("mView.getWidth():" + this.menuView.getWidth() + "  mView.getHeight():" + this.menuView.getHeight());

        int[] location = this.getScreenLocation(target);
        // CENTER | TOP centres the popup horizontally and measures y from the top. Its top is the
        // target's screen top minus dipToPx(60); for example, if that returns 120, a target at 500
        // pixels puts the popup at 380.
        this.popupWindow.showAtLocation(target, Gravity.CENTER | Gravity.TOP, 0, location[1] - AppUtils.dipToPx(this.context, 60));

        // Math.random() is in [0, 1), so each delay is truncated to between 0 and 399 ms and the
        // items flip in a staggered order.
        this.startRotateAnimation(this.menuView.findViewById(R.id.popup_copy_container), (int) (Math.random() * (MessagePopupMenu.MAX_DELAY * 8)));
        this.startRotateAnimation(this.menuView.findViewById(R.id.popup_delete_container), (int) (Math.random() * (MessagePopupMenu.MAX_DELAY * 8)));
        this.startRotateAnimation(this.menuView.findViewById(R.id.popup_forward_container), (int) (Math.random() * (MessagePopupMenu.MAX_DELAY * 8)));

        this.startFadeScale(this.menuView.findViewById(R.id.popup_copy_view));
        this.startFadeScale(this.menuView.findViewById(R.id.popup_delete_view));
        this.startFadeScale(this.menuView.findViewById(R.id.popup_forward_view));
        Debugger.verbose("popWindow show:" + this.popupWindow.isShowing());
    }

    private int[] getScreenLocation(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        return location;
    }

    private void startRotateAnimation(View v, int delay) {
        // The pivot comes from the view's current size, which stays 0 until the view has been laid
        // out once.
        Rotate3dAnimation rotate3dAnim = new Rotate3dAnimation(-90, 0, v.getWidth() / 2, v.getHeight(), 0, true);
        rotate3dAnim.setDuration(MessagePopupMenu.MAX_DELAY * 10);
        rotate3dAnim.setStartOffset(delay);
        rotate3dAnim.setInterpolator(new AccelerateInterpolator());
        v.startAnimation(rotate3dAnim);
    }

    private void startFadeScale(View v) {
        // Passing false lets each child animation keep its own interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(MessagePopupMenu.MAX_DELAY * 10);
        alphaAnim.setFillAfter(true);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(alphaAnim);
        ScaleAnimation scaleAnim = new ScaleAnimation(0, 1.2f, 0, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(MessagePopupMenu.MAX_DELAY * 10);
        scaleAnim.setFillAfter(true);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.addAnimation(scaleAnim);
        // The second scale starts at 500 ms, just as the first ends, and runs for 100 ms from 1.2
        // back to 1.0.
        scaleAnim = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(MessagePopupMenu.MAX_DELAY * 2);
        scaleAnim.setStartOffset(MessagePopupMenu.MAX_DELAY * 10);
        scaleAnim.setFillAfter(true);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.addAnimation(scaleAnim);
        v.startAnimation(animationSet);
    }

    @Override
    public void onClick(View v) {
        Object target = v.getTag();
        switch (v.getId()) {
        case R.id.popup_menu_copy:
            // copy content;
            if (target != null && target instanceof TalkMessage) {
                this.clipboardManager.setText(((TalkMessage) target).getContent());
                AppUtils.showToast(this.context, "内容已复制");
            }
            break;
        }
        // Delete and forward have no case, so they only reach this dismiss.
        this.dismiss();
    }

    public void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }
}
