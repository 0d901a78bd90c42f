/*
 * Builds its views in code: a title row holding the weekday-and-date text and an add button, above
 * a list layout that starts hidden. The time parts are held in a TimepartAdapter. After every
 * change, refreshList removes the list's child views and asks the adapter for a new row per item,
 * so the panel always shows the adapter's current items. The add button's tag is the weekday, so
 * one add listener shared by several panels can tell which day was tapped.
 */
package com.bm.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.DoctorTimepart;
import com.bm.presentation.adapter.TimepartAdapter;

import java.util.List;

/**
 * BaseView as a vertical panel: a title row (weekday, date, an add button tagged with the weekday)
 * above the day's time parts, drawn by TimepartAdapter, whose row buttons carry their time part.
 * Tapping the title row expands or collapses the list.
 */
public class ListPanelView extends BaseView implements View.OnClickListener {

    private final TextView titleText;
    private final Button addButton;
    private final LinearLayout listLayout;
    private final TimepartAdapter adapter;
    private String week;
    private String date;

    public static BaseView create(Context context) {
        return new ListPanelView(context);
    }

    public ListPanelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout titleRow = new LinearLayout(context);
        titleText = new TextView(context);
        titleText.setPadding(16, 16, 16, 16);
        titleRow.addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addButton = new Button(context);
        addButton.setId(R.id.add);
        addButton.setText("+");
        titleRow.addView(addButton);
        // A click anywhere on the title row toggles the list, except on the add button, which
        // takes its own clicks.
        titleRow.setOnClickListener(this);
        addView(titleRow);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(VERTICAL);
        listLayout.setVisibility(GONE);
        addView(listLayout);
        adapter = new TimepartAdapter(context);
    }

    @Override
    public void onClick(View v) {
        if (listLayout.getVisibility() == VISIBLE) collapse();
        else expand();
    }

    @Override
    public void setOnAddListener(View.OnClickListener listener) {
        addButton.setOnClickListener(listener);
    }

    @Override
    public void setOnDeleteListener(View.OnClickListener listener) {
        adapter.setClickListener(listener);
        // The rows are rebuilt after the listener changes, so the list is made again from the
        // adapter.
        refreshList();
    }

    @Override
    public void setDate(String date) {
        this.date = date;
        showTitle();
    }

    @Override
    public void setWeek(String week) {
        this.week = week;
        addButton.setTag(week);
        showTitle();
    }

    @Override
    public String getWeek() {
        return week;
    }

    @Override
    public void setTimeparts(List<DoctorTimepart> timeparts) {
        adapter.clearItems();
        // A null list leaves the panel empty instead of failing.
        if (timeparts != null) adapter.addItems(timeparts);
        refreshList();
    }

    @Override
    public void addTimepart(DoctorTimepart timepart) {
        adapter.addItem(timepart);
        refreshList();
    }

    /**
     * The time part leaves the list when it is the same object or has the same id.
     */
    @Override
    public void removeTimepart(DoctorTimepart timepart) {
        List<DoctorTimepart> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            DoctorTimepart item = items.get(i);
            // Only the first match is removed, and an item whose id is null matches only the same
            // object.
            if (item == timepart || (item.getId() != null && item.getId().equals(timepart.getId()))) {
                adapter.removeItem(i);
                break;
            }
        }
        // The rows are rebuilt even when nothing matched.
        refreshList();
    }

    @Override
    public void expand() {
        listLayout.setVisibility(VISIBLE);
    }

    @Override
    public void collapse() {
        listLayout.setVisibility(GONE);
    }

    private void showTitle() {
        // Missing parts show as empty: a week with no date gives the week followed by two spaces.
        titleText.setText((week == null ? "" : week) + "  " + (date == null ? "" : date));
    }

    private void refreshList() {
        listLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row each time, since the
            // old rows were just removed.
            listLayout.addView(adapter.getView(i, null, listLayout));
        }
    }
}
