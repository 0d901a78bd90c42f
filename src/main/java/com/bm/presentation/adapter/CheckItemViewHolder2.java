/*
 * Row holder for CheckItemAdapter that binds one ICheckItemModel to five views through rx-binding
 * actions. bind merges the five bindings into one subscription set on the holder. Each action
 * forwards to a static formatter here, or to setValueText for the value. A click anywhere on the
 * row reports the current adapter position and item to the adapter's itemClickListener.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.util.ViewActions;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class CheckItemViewHolder2 extends BaseViewHolder
        implements View.OnClickListener
{
    final CheckItemAdapter adapter;
    public RxView<TextView> contentView;
    public RxView<View> dividerView;
    public RxView<TextView> statusView;
    public RxView<TextView> titleView;
    public RxView<TextView> valueView;

    public CheckItemViewHolder2(CheckItemAdapter paramCheckItemAdapter, View paramView)
    {
        super(paramView);
        this.adapter = paramCheckItemAdapter;
    }

    @Override
    protected void bindViews(View paramView) {
        // The fields do not follow the id names: in bind, titleView (tv_no) shows the check
        // number, valueView (tv_month) the week and contentView (tv_value) the value.
        this.titleView = RxView.findById(paramView, R.id.tv_no);
        this.valueView = RxView.findById(paramView, R.id.tv_month);
        this.statusView = RxView.findById(paramView, R.id.tv_status);
        this.contentView = RxView.findById(paramView, R.id.tv_value);
        this.dividerView = RxView.findById(paramView, R.id.divider);
        paramView.setOnClickListener(this);
    }

    /**
     * Example of the divider test: with getDataCount() at 5, position 4 yields false and positions
     * 0 to 3 yield true.
     */
    public void bind(ICheckItemModel paramICheckItemModel, int paramInt) {
        // the divider is hidden on the last item
        getSubscription().set(Subscriptions.from(this.titleView.bind(paramICheckItemModel.getCheckNumber(), CheckNumberAction.getInstance()), this.valueView.bind(paramICheckItemModel.getPregnancyWeek(), PregnancyWeekAction.getInstance()), this.contentView.bind(paramICheckItemModel.getValue(), ValueTextAction.create(this)), this.statusView.bind(paramICheckItemModel.getRecordStatus(), RecordStatusAction.getInstance()), this.dividerView.bind(RxProperty.of(Boolean.valueOf(paramInt != this.adapter.getDataCount() - 1)), ViewActions.visibilityBinder())));
    }

    /**
     * A null Integer is printed as "null" by the %d conversion of String.format.
     */
    static void formatCheckNumber(TextView paramTextView, Integer paramInteger) {
        paramTextView.setText(String.format("\u7b2c%d\u6b21\u4ea7\u68c0", new Object[]{paramInteger}));
    }

    static void formatPregnancyWeek(TextView paramTextView, Integer paramInteger) {
        paramTextView.setText(String.format("\u5b55%d\u5468", new Object[]{paramInteger}));
    }

    void setValueText(TextView paramTextView, String paramString) {
        paramTextView.setText(formatValue(paramString));
    }

    /**
     * Null and "" both count as not recorded and get the not-complete drawable; any other string,
     * even one of only spaces, gets the complete drawable.
     */
    static void setRecordStatus(TextView paramTextView, String paramString) {
        if ((paramString == null) || ("".equals(paramString))) {
            paramTextView.setBackgroundResource(R.drawable.common_btn_not_complete_40x58);
            paramTextView.setText("未记录");
        }
        else {
            paramTextView.setBackgroundResource(R.drawable.common_btn_complete_40x58);
            paramTextView.setText("已记录");
        }
    }

    // keeps only the part before the first space
    private CharSequence formatValue(String paramString) {
        if (!AppUtils.isEmptyOrNull(paramString)) {
            paramString = paramString.trim();
            if (paramString.contains(" ")) {
                // Example: "  12.5 mmol/L " is trimmed to "12.5 mmol/L" and cut to "12.5"; null or
                // empty input is returned unchanged.
                paramString = paramString.split("[ ]")[0];
            }
        }
        return paramString;
    }

    @Override
    public void onClick(View paramView) {
        // The position is read at click time, so the reported item matches the row's current place
        // in the adapter.
        int i = getAdapterPosition();
        if (this.adapter.itemClickListener != null)
            this.adapter.itemClickListener.onItemClick(paramView, i, this.adapter.getItem(i));
    }
}
