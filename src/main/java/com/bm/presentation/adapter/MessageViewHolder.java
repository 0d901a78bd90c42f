/*
 * Plain container for the views of one chat row. ChatAdapter fills the fields on a row's first
 * bind, stores the holder as the row view's tag and reuses it on later binds. It also keeps a
 * reference to the adapter that created it.
 */
package com.bm.presentation.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.ui.components.EmojiableTextView;

/**
 * 聊天信息视图容器类
 *
 */
class MessageViewHolder {

    // 左头像
    public ImageView leftAvatar;
    public EmojiableTextView leftContentText;
    public ImageView leftImage;
    public TextView leftHintText;

    // 右头像
    public ImageView rightAvatar;
    public EmojiableTextView rightContentText;
    public ImageView rightImage;
    public TextView rightHintText;

    // 时间
    public TextView timeText;
    // 昵称
    public TextView nameText;

    // 发送状态
    public TextView statusText;
    public Button retryButton;
    public ViewGroup sendingContainer;
    public ProgressBar sendingProgress;

    final ChatAdapter adapter;

    /**
     * 构造方法
     *
     * @param adapter {@link com.bm.presentation.adapter.ChatAdapter}
     */
    MessageViewHolder(ChatAdapter adapter) {
        this.adapter = adapter;
    }
}
