/*
 * List adapter for contacts. Each row shows the real name, falling back to the username when the
 * name is empty or the text "null". It also shows a weeks-and-days label parsed from the contact's
 * extra string, a note looked up in LocalDataManager by username and ownerId, and a rounded avatar
 * loaded with Universal Image Loader. Whenever the item list changes, onItemsChanged sorts it in
 * place with ContactComparator.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Marker;
import com.bm.data.entity.UserInfo;
import com.bm.data.typetoken.UserInfoTypes;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Collections;
import java.util.List;

public class ContactListAdapter extends BaseListAdapter<ContactInfo> {

    private UserInfoTypes userParser = new UserInfoTypes();

    private LocalDataManager dataManager;

    /**
     * extra and subtitle are per-row scratch values, overwritten or reset on every bindView call,
     * so nothing carries between rows.
     */
    private String extra;

    private String subtitle;

    /**
     * Null when the one-argument constructor is used; it is passed as-is to the marker lookup.
     */
    private String ownerId;

    public ContactListAdapter(Context context) {
        super(context);
        dataManager = LocalDataManager.getInstance(context);
    }

    public ContactListAdapter(Context context, String ownerId) {
        super(context);
        dataManager = LocalDataManager.getInstance(context);
        this.ownerId = ownerId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_contact;
    }

    @Override
    protected void bindView(int position, View view) {
        ContactViewHolder holder = (ContactViewHolder) view.getTag();
        // The holder is cached in the view tag so recycled rows skip the findViewById lookups.
        if (holder == null) {
            holder = new ContactViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.timeView = (TextView) view.findViewById(R.id.pregnancy_statu);
            holder.avatarView = (ImageView) view.findViewById(R.id.contact_head);
            holder.markerView = (TextView) view.findViewById(R.id.tag);
        }

        view.setTag(holder);

        ContactInfo info = getItem(position);
        String name = info.getRealname();
        String userId = info.getUsername();

        extra = info.getExtra();
        subtitle = null;
        if (!TextUtils.isEmpty(extra)) {
            UserInfo userInfo = userParser.parseObject(extra, true);
            subtitle = userInfo.getChildbirthday();
            // The label joins the two numbers with week and day suffixes; for example, 12 weeks
            // and 3 days give "12周+3天".
            subtitle = AppUtils.getUserPregnancyWeeks(userInfo) + "周+"
                    + AppUtils.getUserBabyDayOfWeek(userInfo) + "天";
        }

        holder.nameView.setText((TextUtils.isEmpty(name) || "null"
                .equalsIgnoreCase(name)) ? userId : name);

        // Both branches set the text, so a recycled row never keeps the previous contact's label;
        // the same holds for the marker below.
        if (!TextUtils.isEmpty(subtitle) && !"null".equalsIgnoreCase(subtitle)) {
            holder.timeView.setText(subtitle);
        } else {
            holder.timeView.setText("");
        }

        // 获取备注
        Marker marker = dataManager.getMarker(userId, ownerId);
        if (marker != null && !TextUtils.isEmpty(marker.getContent())) {
            holder.markerView.setText(marker.getContent());
        } else {
            holder.markerView.setText("");
        }

        // The default head is set first so a recycled row does not show the previous contact's
        // avatar while the new one loads.
        holder.avatarView.setImageResource(R.drawable.default_head_icon);

        // A null URI is left for the loader, whose showImageForEmptyUri option then shows the
        // default head.
        String avatar = null;
        if (!TextUtils.isEmpty(info.getHeadPath())) {
            avatar = AppUtils.getContactAvatarUrl(info);
        }

        // Options are rebuilt for each row: results are cached in memory and on disk, and the
        // default head covers the loading, failure and empty cases.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(360)).showImageOnFail(R.drawable.default_head_icon)
                .showImageOnLoading(R.drawable.default_head_icon).showImageForEmptyUri(R.drawable.default_head_icon).build();

        ImageLoader.getInstance().displayImage(avatar, holder.avatarView, options);
    }

    @Override
    protected void onItemsChanged(List<ContactInfo> items) {
        Collections.sort(items, new ContactComparator());
    }
}
