/*
 * Shows settlement records as list rows with time, amount, status and masked account. The row's
 * TextViews are looked up once and cached in a SettlementViewHolder stored as the view's tag. Each
 * bind then writes the item's fields, read through the TransferView interface.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.SettlementRecord;
import com.bm.callback.TransferView;
import com.bm.util.AppUtils;

/**
 * 结算记录适配器类
 *
 */
public class SettlementAdapter extends BaseListAdapter<SettlementRecord> {

    /**
     * 构造方法
     *
     * @param context -上下文对象
     */
    public SettlementAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_settlement_detail;
    }

    @Override
    protected void bindView(int position, View convertView) {
        SettlementViewHolder holder = (SettlementViewHolder) convertView.getTag();
        // Only a row view without a holder does the lookups and sets its tag; recycled rows go
        // straight to binding.
        if (holder == null) {
            holder = new SettlementViewHolder(this);
            holder.accountText = (TextView) convertView.findViewById(R.id.tv_account);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        }

        // A null item leaves the row as last bound. The amount is prefixed with a minus sign and
        // suffixed with a fixed unit text, so a value of 50 shows as "-50福币".
        TransferView item = getItem(position);
        if (item != null) {
            // 时间
            holder.timeText.setText(item.getTime());

            // 金额
            holder.amountText.setText("-" + item.getFubi() + "福币");

            // 状态
            switch (item.getStatusMark()) {
                // Codes 0, 10 and 20 share one text color and 30 uses grey. Any other code leaves
                // the text and color from the row's previous bind.
                case 0: // 待审
                    holder.statusText.setText("待审核");
                    holder.statusText.setTextColor(Color.parseColor("#1ABC9C"));
                    break;
                case 20: // 成功
                    holder.statusText.setText("提现成功");
                    holder.statusText.setTextColor(Color.parseColor("#1ABC9C"));
                    break;
                case 10: // 处理
                    holder.statusText.setText("财务处理中");
                    holder.statusText.setTextColor(Color.parseColor("#1ABC9C"));
                    break;
                case 30: // 审核失败
                    holder.statusText.setText("审核未通过");
                    holder.statusText.setTextColor(Color.parseColor("#6C6C6C"));
                    break;
            }

            // 账号
            switch (item.getType()) {
                // Type 0 masks getBankNumber and type 1 masks getZFBNumber through
                // AppUtils.maskMiddle; any other type keeps the previous account text.
                case 0: // 银行卡
                    holder.accountText.setText(AppUtils.maskMiddle(item.getBankNumber()));
                    break;
                case 1: // 支付宝
                    holder.accountText.setText(AppUtils.maskMiddle(item.getZFBNumber()));
                    break;
            }
        }
    }
}
