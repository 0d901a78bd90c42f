/*
 * Binds WeiboUserEntity entries into rows with the doctor name, hospital and avatar. bindView
 * caches the views in a UserViewHolder in the row's tag and fills the two texts. It then either
 * loads the avatar through Universal Image Loader from a URL built by AppUtils.toUploadUrl, or
 * shows a placeholder drawable.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.data.entity.WeiboUserEntity;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class UserListAdapter extends BaseListAdapter<WeiboUserEntity>
{
    public UserListAdapter(Context paramContext)
    {
        super(paramContext);
    }

    @Override
    protected void bindView(int position, View convertView) {
        UserViewHolder holder = (UserViewHolder)convertView.getTag();
        if (holder == null) {
            holder = new UserViewHolder(this);
            holder.nameText = ((TextView)convertView.findViewById(R.id.user_name));
            holder.hospitalText = ((TextView)convertView.findViewById(R.id.user_hospital));
            holder.avatarImage = ((ImageView)convertView.findViewById(R.id.doctor_icon));
            holder.badgeImage = ((ImageView)convertView.findViewById(R.id.is_full));
        }
        convertView.setTag(holder);
        WeiboUserEntity entity = getItem(position);
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (entity != null) {
            holder.nameText.setText(TextUtils.isEmpty(entity.getDoctorname()) ? "" : entity.getDoctorname());
            holder.hospitalText.setText(TextUtils.isEmpty(entity.getHospitalname()) ? "" : entity.getHospitalname());
            // url stays null when the entity has no image path, which sends the row to the
            // placeholder branch.
            String url = null;
            if (!TextUtils.isEmpty(entity.getDoctoridimg())) {
                url = AppUtils.toUploadUrl(entity.getDoctoridimg());
            }
            if (!AppUtils.isEmptyOrNull(url)) {
                // Images are cached in memory and on disk and drawn by RoundedBitmapDisplayer with
                // a 360-pixel corner radius; the options are rebuilt on each bind.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true).cacheOnDisk(true)
                        .displayer(new RoundedBitmapDisplayer(360))
                        .build();
                ImageLoader.getInstance().displayImage(url, holder.avatarImage, options);
            } else {
                holder.avatarImage.setImageResource(R.drawable.doctors_icon_nopicture_66x66);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_weibo_user;
    }
}
