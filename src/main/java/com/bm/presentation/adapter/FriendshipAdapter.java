/*
 * Binds FriendshipMessage items to list rows through a FriendshipViewHolder kept as the row's tag.
 * It shows the sender's real name and the message text. It loads the head image through Universal
 * Image Loader with a rounded display, or uses a default head image when there is none.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.FriendshipMessage;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 适配器
 */
public class FriendshipAdapter extends BaseListAdapter<FriendshipMessage> {

    public FriendshipAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_friendship;
    }

    private static final String TAG = "FriendshipAdapter";

    @Override
    protected void bindView(int position, View convertView) {
        FriendshipViewHolder viewHolder = (FriendshipViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new FriendshipViewHolder();
            viewHolder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_head);
        }
        convertView.setTag(viewHolder);

        FriendshipMessage message = getItem(position);
        String name = "";
        String avatar = "";
        // An exception while reading or setting the name and avatar is printed, and the method
        // goes on to bind the message text.
        try {
            name = message.getRealname();
            avatar = message.getHead();

            viewHolder.nameView.setText(AppUtils.emptyIfNull(name));
            // With no avatar value the image view shows the default head image.
            if (!TextUtils.isEmpty(avatar)) {
                loadAvatar(avatar, viewHolder.avatarView);// 加载头像
            } else {
                viewHolder.avatarView.setImageResource(R.drawable.default_head);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty message clears the message view.
        if (!TextUtils.isEmpty(message.getMessage())) {
            viewHolder.messageView.setText(message.getMessage());// 设置消息内容
        } else {
            viewHolder.messageView.setText("");
        }
    }

    /**
     * 加载头像图片
     */
    private void loadAvatar(String imageUrl, ImageView imageView) {
        Debugger.print(TAG, "加载图片:" + imageUrl, 4);

        // The stored head value is turned into a URL by AppUtils.getAvatarUrl before it is loaded.
        String modifiedImageUrl = AppUtils.getAvatarUrl(imageUrl, new boolean[]{true});
        // The images are cached in memory and on disk, so rows that scroll back are not fetched
        // again. The default head image shows while loading, on failure and for an empty URI.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(360))
                .showImageOnFail(R.drawable.default_head)
                .showImageOnLoading(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .build();

        ImageLoader.getInstance().displayImage(modifiedImageUrl, imageView, options);

    }
}
