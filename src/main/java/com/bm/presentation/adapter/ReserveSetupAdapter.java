/*
 * Expandable RecyclerView adapter whose parent rows hold CredentialModel data and whose child rows
 * hold ItemDetailModel data, each wrapped in a TreeNode. The view type decides both the layout and
 * the holder class. Binding goes through AppUtils.runSafely with a ReserveSetupBindRunnable that
 * calls back into bindHolder. It also builds Rx pipelines that turn string properties into display
 * text, plus helpers for date presence, calendar conversion, hour lookup and a morning/afternoon
 * label.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.model.CredentialModel;
import com.bm.presentation.model.ItemDetailModel;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rx.Observable;

public class ReserveSetupAdapter extends ExpandableRecycleBaseAdapter<CredentialModel, ItemDetailModel> {
    private static final String TAG = "ReserveSetupAdapter";

    /**
     * Set through setParentListener and setChildListener; null until set.
     */
    ItemSelectListener parentListener;
    ItemClickListener4 childListener;

    public ReserveSetupAdapter(Context context) {
        super(context);
        // Rows appear without the fly-in animation, as on the other list screens.
        setAnimateEnabled(false);
    }


    public void setParentListener(ItemSelectListener listener) {
        this.parentListener = listener;
    }

    public void setChildListener(ItemClickListener4 listener) {
        this.childListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        Debugger.print(TAG, "initViewHolder:" + viewType, 6);
        // This parent/child split must match getItemLayoutId, or a holder would get the other type's
        // layout.
        if (viewType == NodeType.PARENT.value) {
            return new FeatureViewHolder(this, view);
        } else {
            return new ItemViewHolder(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppUtils.runSafely(ReserveSetupBindRunnable.forBinding(this, holder, position));
    }

    void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeatureViewHolder) {
            // Parent rows are unwrapped as CredentialModel. This instanceof check must agree with
            // the holder class chosen in createViewHolder.
            CredentialModel entity = (CredentialModel) ((TreeNode) getItem(position)).data;
            ((FeatureViewHolder) holder).bind(entity);
        } else {

            ItemDetailModel entity = (ItemDetailModel) ((TreeNode) getItem(position)).data;
            ((ItemViewHolder) holder).bind(entity);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        int layout;
        if (viewType == NodeType.PARENT.value) {
            layout = R.layout.list_item_reservesetup_group;
        } else {
            layout = R.layout.list_item_reservesetup;
        }
        return layout;
    }


    Observable<String> transformText(RxProperty<String> input) {
        // Parses the string to a Date with StringConvertFunc, then formats it back to text with
        // DateToStringFunc; each new property value yields new text.
        return input.asObservable()
                .map(StringConvertFunc.getInstance())
                .map(DateToStringFunc.getInstance());
    }

    Observable<String> transformDateTime(RxProperty<String> input) {
        // Only the first mapped value that passes the DayDateFunc filter is used. If the source
        // completes with none, the current time is used instead, and later property changes are
        // not reflected.
        return input.asObservable()
                .map(StringToLabelFunc.getInstance())
                .filter(DayDateFunc.getInstance())
                .firstOrDefault(new Date())
                .map(DateOffsetFunc.getInstance())
                .map(CalendarFunc.getInstance())
                .map(IndexLookupFunc.create(this));
    }

    static Boolean isDatePresent(Date date) {
        return date != null;
    }

    static Calendar toCalendar(Date data) {

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(data);
        return calendar;
    }

    static Integer getHourOfDay(Calendar calendar) {
        // Field 11 is Calendar.HOUR_OF_DAY, the 24-hour hour from 0 to 23.
        return calendar.get(11);
    }

    /**
     * Hours from 12 get the second label, so 12 gets the second label and 11 gets the first.
     */
    String getAmPmLabel(Integer hour) {
        String ampm = this.context.getString(R.string.am_label_text);
        // Example: hour 15 gives the second label, while hour 0 keeps the first.
        if (hour >= 12) {
            ampm = this.context.getString(R.string.pm_label_text);
        }

        return ampm;
    }
}
