package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.RecentContact;
import com.bm.data.entity.TalkMessage;
import com.bm.presentation.validation.ValidatorChain;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Collections;
import java.util.List;

/**
 * Chat list backed by a plain list adapter. Items are re-sorted whenever the list changes.
 */
public class RecentContactAdapter extends BaseListAdapter<RecentContact> {

    private LocalDataManager dataManager;
    private ValidatorChain formatter;
    private SharedPreferences preferences;

    public RecentContactAdapter(Context context) {
        super(context);
        dataManager = LocalDataManager.getInstance(context);
        formatter = ValidatorChain.getInstance(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_recentcontact;
    }

    @Override
    protected void bindView(int position, View view) {
        // The holder is kept in the view tag, so a recycled view skips the findViewById lookups.
        RecentContactHolder holder = (RecentContactHolder) view.getTag();
        if (holder == null) {
            holder = new RecentContactHolder(this);

            holder.nameView = (TextView) view.findViewById(R.id.recentcontact_name);
            holder.messageView = (TextView) view.findViewById(R.id.recentcontact_message);
            holder.avatar = (ImageView) view.findViewById(R.id.recentcontact_head);
            holder.countView = (TextView) view.findViewById(R.id.tagimg);
        }
        view.setTag(holder);
        RecentContact item = getItem(position);
        String userId = item.getCid();
        ContactInfo contactInfo = dataManager.getContactByUsername(userId);
        String realName = null;
        String username = null;
        String imageUrl = null;
        int unreadCount = 0;
        // With no stored contact, the name stays null, the unread count is 0 and no avatar is
        // loaded.
        if (contactInfo != null) {
            realName = contactInfo.getRealname();
            username = contactInfo.getUsername();
            // Unread messages are counted between this contact and the user id held in
            // preferences.
            unreadCount = dataManager.countMessage(username, getUserId());

            imageUrl = AppUtils.getContactAvatarUrl(contactInfo);
        }
        // The real name is preferred; the username is shown when the real name is empty or null.
        holder.nameView.setText(AppUtils.isEmptyOrNull(realName) ? username : realName);

        String messageId = item.getMessage();
        if (!TextUtils.isEmpty(messageId)) {
            TalkMessage lastMessage = dataManager.getMessageById(messageId);
            if (lastMessage != null) {
                String messageSummary = lastMessage == null ? "" : lastMessage.getContent();
                // Non-text messages show a fixed label; any other type keeps its raw content as
                // the summary.
                switch (lastMessage.getType()) {
                    case IMAGE:
                        messageSummary = context.getString(R.string.msg_summary_image);
                        break;
                    case FILE:
                        messageSummary = context.getString(R.string.msg_summary_file);
                        break;
                    case LOCATION:
                        messageSummary = context.getString(R.string.msg_summary_location);
                        break;
                    case VIDEO:
                        messageSummary = context.getString(R.string.msg_summary_video);
                        break;
                    case VOICE:
                        messageSummary = context.getString(R.string.msg_summary_voice);
                        break;
                }
                holder.messageView.setText(formatter.getMessage(messageSummary));
            }
        }
        // INVISIBLE rather than GONE keeps the badge's space, so row layout is the same with or
        // without unread messages.
        if (unreadCount > 0) {
            holder.countView.setVisibility(View.VISIBLE);
        } else {
            holder.countView.setVisibility(View.INVISIBLE);
        }
        // The text is set even when hidden, so the badge always matches the current count.
        holder.countView.setText(unreadCount + "");

        if (!TextUtils.isEmpty(imageUrl)) {
            DisplayImageOptions mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(360)).showImageOnFail(R.drawable.contact_default_avatar).showImageForEmptyUri(R.drawable.contact_default_avatar).build();
            ImageLoader.getInstance().displayImage(imageUrl,
                    holder.avatar, mOptions);
        }
    }

    private String getUserId() {
        // Returns null when no user id has been stored.
        return preferences.getString("U_ID", null);
    }

    @Override
    protected void onItemsChanged(List<RecentContact> items) {
        // Sorts the supplied list in place.
        Collections.sort(items, new RecentContactComparator(this));
    }
}
