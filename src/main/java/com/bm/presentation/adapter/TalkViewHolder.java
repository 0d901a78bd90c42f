/*
 * A holder for one chat row's views. TalkAdapter.bindHolder fills it once and stores it in the row
 * view's tag. The left views serve received messages and the right views serve sent ones.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class TalkViewHolder {
    final TalkAdapter owner;

    TalkViewHolder(TalkAdapter owner) {
        this.owner = owner;
    }

    public ImageView leftAvatar;
    public ImageView rightAvatar;
    public ViewGroup leftContent;
    public ViewGroup rightContent;
    public TextView timeText;
    public View receiveIndicator;
    public View sendIndicator;
    public Button retryButton;
    public ViewGroup statusContainer;
    public ProgressBar sendingProgress;
}
