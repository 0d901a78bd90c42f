/*
 * Holds the views of one checkup row and binds them reactively to a BindingViewModel. bindViews
 * looks up the five views, and bindItem subscribes each view to one model property, storing all
 * those subscriptions together as the holder's single subscription. Text comes from small
 * formatters, one of which delegates to the owning RxListAdapter. The marker view hides itself on
 * the adapter's last row.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.callback.BindingViewModel;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class CheckItemViewHolder extends BaseViewHolder {

    private RxView<TextView> checkNumberView;
    private RxView<View> lastItemView;
    private RxView<TextView> subtitleView;
    private RxView<TextView> titleView;
    private RxView<TextView> weekView;

    final RxListAdapter owner;

    public CheckItemViewHolder(RxListAdapter owner, View convertView) {
        super(convertView);
        this.owner = owner;
    }

    /**
     * Relies on bindViews having filled the view fields. The count goes to the title, the status
     * to the week label, the remark to the check-number view, the content to the subtitle, and the
     * fixed position to the last-item view.
     */
    public void bindItem(BindingViewModel bindingChatList, int position) {
        getSubscription().set(Subscriptions.from(
                titleView.bind(bindingChatList.getCount(), CheckItemViewHolder::setCheckNumber),
                weekView.bind(bindingChatList.getStatus(), CheckItemViewHolder::setWeekText),
                checkNumberView.bind(bindingChatList.getRemark(), this::setDescription),
                subtitleView.bind(bindingChatList.getContent(), CheckItemViewHolder::setRecordedState),
                lastItemView.bind(RxProperty.of(Integer.valueOf(position)), this::updateVisibility)
        ));
    }

    @Override
    protected void bindViews(View convertView) {
        titleView = RxView.findById(convertView, R.id.tv_title);
        weekView = RxView.findById(convertView, R.id.tv_category);
        subtitleView = RxView.findById(convertView, R.id.tv_subtitle);
        checkNumberView = RxView.findById(convertView, R.id.tv_check_number);
        lastItemView = RxView.findById(convertView, R.id.last_item);
    }

    /**
     * Inserts the integer into a fixed label through the %d placeholder.
     */
    static void setCheckNumber(TextView view, Integer checkNumber) {
        view.setText(String.format("第%d次产检", checkNumber));
    }

    static void setWeekText(TextView view, Integer week) {
        view.setText(String.format("孕%d周", week));
    }

    /**
     * Shows only what owner.firstWord returns for the description.
     */
    void setDescription(TextView view, String description) {
        view.setText(this.owner.firstWord(description));
    }

    static void setRecordedState(TextView view, String date) {
        // The default background and an empty label are applied first because the view is reused;
        // only a non-empty date switches to the recorded style and sets the label.
        view.setBackgroundResource(R.drawable.circle_logo_default);
        view.setText("");
        if (!AppUtils.isEmptyOrNull(date)) {
            view.setBackgroundResource(R.drawable.circle_logo_recorded);
            view.setText("已记录");
        }
    }

    // 最后一项隐藏
    void updateVisibility(View view, Integer position) {
        // 8 and 0 are View.GONE and View.VISIBLE. Example: with five rows, position 4 hides the
        // view and positions 0 to 3 show it.
        if (position.intValue() == this.owner.getCount() - 1) {
            view.setVisibility(8);
        } else {
            view.setVisibility(0);
        }
    }
}
