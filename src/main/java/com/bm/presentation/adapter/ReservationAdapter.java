package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bm.data.model.ReserveBase;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReservationAdapter extends BaseListAdapter<ReserveBase> {
    /**
     * Status entries keyed 0 to 2, each with a label, an opaque color, a highlight flag and a
     * visibility; only the third is gray and hidden.
     */
    private List<StatusItem> statusItems = new ArrayList<>();

    /**
     * Rows show a ReserveBase's phone, username and reserve time in list_item_myorder, with the
     * TextViews cached in a ReservationTag on each row.
     */
    public ReservationAdapter(Context context) {
        super(context);
        statusItems.add(new StatusItem(0, "已付款", Color.argb(255, 1, 133, 17), true, View.VISIBLE));
        statusItems.add(new StatusItem(1, "交易完成", Color.argb(255, 1, 133, 17), false, View.VISIBLE));
        statusItems.add(new StatusItem(2, "订单过期", Color.argb(255, 156, 156, 156), false, View.GONE));
    }

    @Override
    protected void bindView(int position, View v) {
        ReservationTag tag = (ReservationTag) v.getTag();
        if (tag == null) {
            tag = new ReservationTag(this);
            tag.phoneView = (TextView) v.findViewById(R.id.phone);
            tag.usernameView = (TextView) v.findViewById(R.id.order_username);
            tag.timeView = (TextView) v.findViewById(R.id.order_time);
        }
        v.setTag(tag);

        // The item is used without a null check, unlike NameAdapter and RevenueAdapter.
        ReserveBase item = getItem(position);
        // emptyIfNull keeps a recycled row from showing a stale value when a field is null.
        tag.phoneView.setText(AppUtils.emptyIfNull(item.getReservePhone()));
        tag.usernameView.setText(AppUtils.emptyIfNull(item.getUsername()));
        tag.timeView.setText(AppUtils.emptyIfNull(item.getReserveTime()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_myorder;
    }
}
