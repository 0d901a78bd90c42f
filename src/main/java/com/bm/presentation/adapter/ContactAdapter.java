/*
 * Shows SettingsModel rows grouped into categories, where a row belongs to the category whose
 * group equals the row's getTimeZone value. setCategories should be called before items change,
 * because onItemsChanged recounts each category's members from the new items, and the header
 * methods look rows up in that same list. Each row is bound through ContactViewHolder2. Header
 * queries return the matching category's sortKey, bind a TagViewHolder to that category, and add a
 * 10dp offset wherever the group differs from the previous row's group.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.model.SettingsModel;
import com.bm.presentation.adapter.listener.OnItemClickListener;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ContactAdapter extends RecyclerBaseAdapter implements OnItemClickListener<TagViewHolder> {
    /**
     * Public ids of the row's avatar and name views, the same ids ContactViewHolder2 binds.
     */
    public static final int iconId = R.id.contact_head;
    public static final int nameId =  R.id.contact_name;

    private List<ContactCategory> items = new ArrayList<>();

    public ContactAdapter(Context context) {
        super(context);
    }

    @Override
    protected ContactViewHolder2 createViewHolder(ViewGroup parent, View view, int viewType) {
        return new ContactViewHolder2(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContactViewHolder((ContactViewHolder2) holder, position);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.list_item_contact_patient;
    }

    /**
     * Stores the list by reference and does not recount, so counts update only on the next
     * onItemsChanged.
     */
    public void setCategories(List<ContactCategory> items) {
        this.items = items;
    }

    @Override
    protected void onItemsChanged(final List items) {
        // A row whose time zone matches no category is counted nowhere. The raw list is treated as
        // SettingsModel items without a check.
        for (ContactCategory category : this.items) {
            countMembers(items, category.group, category);
        }
    }

    /**
     * Counts by equality with the category's group, which the ContactCategory constructor keeps
     * non-null. A null time zone never matches. Example: time zones A, A, B give category A a
     * count of 2.
     */
    private void countMembers(final Collection<SettingsModel> members, final String group, final ContactCategory category) {
        int count = 0;
        for (SettingsModel model : members) {
            if (group.equals(model.getTimeZone())) {
                count++;
            }
        }
        category.count.set(count);
    }

    public void bindContactViewHolder(ContactViewHolder2 holder, int position) {
        // Base class binding runs first, then the model binding runs inside AppUtils.runSafely.
        super.onBindViewHolder(holder, position);
        AppUtils.runSafely(() -> bindContact(holder, position));
    }

    private void bindContact(ContactViewHolder2 holder, int position) {
        SettingsModel model = (SettingsModel) getItem(position);
        holder.bindModel(model, position);
    }

    @Override
    public String getHeaderType(int position) {
        SettingsModel model = (SettingsModel) getItem(position);
        // The first category whose group matches wins. Because sortKey is a random id per
        // category, rows share a header type only when they fall in the same category instance.
        // Rows with no match, or a null model, get defaultGroupTitle.
        if (model != null) {
            for (ContactCategory category : items) {
                String group = model.getTimeZone();
                if (category.group.equals(group)) {
                    return category.sortKey;
                }
            }
            return defaultGroupTitle;
        }
        return defaultGroupTitle;
    }

    @Override
    public TagViewHolder createHeaderHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_patient_group, parent, false);
        TagViewHolder holder = new TagViewHolder(this, view);
        return holder;
    }

    @Override
    public void bindHeaderHolder(TagViewHolder holder, int position) {
        SettingsModel model = (SettingsModel) getItem(position);
        // Every matching category is bound in turn, so if two categories share a group the last
        // one is shown. With no match the holder keeps whatever it showed before.
        if (model != null) {
            String group = model.getTimeZone();
            for (ContactCategory category : items) {
                if (group.equals(category.group)) {
                    holder.bind(category);
                }
            }
        }
    }

    @Override
    public int getHeaderOffset(int position) {
        // Negative positions and the first row get no offset. Example: time zones A, A, B give
        // offsets 0, 0 and 10dp, so a gap opens only where the group changes.
        if (position < 0) {
            return 0;
        }
        if (position == 0) {
            return 0;
        }
        SettingsModel currentItem = (SettingsModel) getItem(position);
        SettingsModel previousItem = (SettingsModel) getItem(position - 1);
        if (currentItem.getTimeZone().equals(previousItem.getTimeZone())) {
            return 0;
        }
        return AppUtils.dipToPx(context, 10);
    }

}
