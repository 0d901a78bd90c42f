/*
 * Feeds an ExpandableListView with ContactGroup headers and their ContactInfo children. setGroups
 * installs the group list, and setChildren later fills the groups whose type matches, so a group
 * row shows a count of 0 until its children arrive. getGroupView and getChildView reuse recycled
 * rows through holders kept in the view tag, and read data through getGroup and getChild, which
 * return null for out-of-range positions. Group and child ids are their positions, and
 * hasStableIds reports false, while removeChild and clearGroups change the lists in place.
 */
package com.bm.presentation.adapter;

import com.app.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.data.typetoken.UserInfoTypes;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Remark;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class ContactGroupAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ContactGroup> groups = new ArrayList<>();
    private String sourceTag;
    private UserInfoTypes helper;
    private LocalDataManager dataManager;

    /**
     * View ids used to find the avatar and name inside each child row.
     */
    public static final int avatarViewId = R.id.contact_head;
    public static final int nameViewId =  R.id.contact_name;
    /**
     * Overwritten on every getChildView call, so it only ever holds the text of the row bound
     * last.
     */
    private String birthdayText;
    private String label;

    public ContactGroupAdapter(Context context, String sourceTag) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sourceTag = sourceTag;
        this.helper = new UserInfoTypes();
        this.dataManager = LocalDataManager.getInstance(context);
    }

    @Override
    public Object getGroup(int groupPosition) {
        Object result = null;
        // Gives null for an empty list, a negative position or a position at or past the size,
        // instead of throwing.
        if (!AppUtils.isCollectionEmpty(groups) && groupPosition > -1 && groupPosition < groups.size()) {
            result = groups.get(groupPosition);
        }
        return result;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated without a parent when no recycled view is offered.
            view = inflater.inflate(R.layout.list_item_patient_group, null);
        }
        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        // Views are looked up only when the row has no holder yet. A recycled row reuses the
        // holder kept in its tag.
        if (holder == null) {
            holder = new GroupViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.countView = (TextView) view.findViewById(R.id.tv_num);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_group_img);
            holder.arrowView = (ImageView) view.findViewById(R.id.iv_group_rightimg);
            holder.dividerView = view.findViewById(R.id.line2);
        }
        view.setTag(holder);

        // The divider's parent in the group layout must be a RelativeLayout for this cast to hold.
        RelativeLayout.LayoutParams dividerLp = (RelativeLayout.LayoutParams) holder.dividerView.getLayoutParams();
        // Expanded groups show the expanded arrow and a divider indented 19dp. Collapsed groups
        // show the collapsed arrow and a full-width divider.
        if (isExpanded) {
            holder.arrowView.setBackgroundResource(R.drawable.ic_group_expanded);
            dividerLp.setMargins(AppUtils.dipToPx(context, 19), 0, 0, 0);
            holder.dividerView.setLayoutParams(dividerLp);
        } else {
            holder.arrowView.setBackgroundResource(R.drawable.ic_group_collapsed);
            dividerLp.setMargins(0, 0, 0, 0);
            holder.dividerView.setLayoutParams(dividerLp);
        }

        // Reads the list directly, so unlike getGroup this throws for a position out of range.
        ContactGroup group = groups.get(groupPosition);
        String title = group.getTitle();
        // Only the first two groups get a specific icon. Later groups keep the layout's icon or
        // the one left on a recycled row.
        if (groupPosition == 0)
            holder.iconView.setBackgroundResource(R.drawable.icon_first_patient);
        if (groupPosition == 1)
            holder.iconView.setBackgroundResource(R.drawable.icon_consultant_patient);
        holder.titleView.setText(title);
        // Shows 0 while the group's children are null or empty.
        holder.countView.setText(getChildrenCount(groupPosition) + "");
        return view;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group is missing or the child index is out of range.
        ContactGroup group = (ContactGroup) getGroup(groupPosition);
        if (group != null) {
            List<ContactInfo> children = group.getChildren();
            if (!AppUtils.isCollectionEmpty(children) && childPosition > -1 && childPosition < children.size()) {
                return children.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ContactGroup group = (ContactGroup) getGroup(groupPosition);
        if (group != null) {
            List<ContactInfo> children = group.getChildren();
            // Null or empty child lists count as 0.
            if (!AppUtils.isCollectionEmpty(children)) return children.size();
        }
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_myfriends, null);
        }

        ChildViewHolder holder = (ChildViewHolder) view.getTag();
        if (holder == null) {
            holder = new ChildViewHolder(this);
            holder.nameView = (TextView) view.findViewById(nameViewId);
            holder.birthdayView = (TextView) view.findViewById(R.id.contact_message);
            holder.avatarView = (ImageView) view.findViewById(avatarViewId);
            holder.remarkView = (TextView) view.findViewById(R.id.tv_remark_message);
            holder.dividerView = view.findViewById(R.id.line);
        }
        // Group and child positions are kept under keyed tags, separate from the holder tag, and
        // rewritten on each bind because a recycled row moves to new positions.
        view.setTag(R.id.contact_position_group, groupPosition);
        view.setTag(R.id.contact_position_child, childPosition)  ;
        view.setTag(holder);

        // Name display logic
        ContactInfo child = (ContactInfo) getChild(groupPosition, childPosition);
        String name =  child.getRealname();

        birthdayText = child.getBaby_birthday();
        long mWeeks = AppUtils.getContactBabyWeeks(child);
        long mDays = AppUtils.getContactBabyDayOfWeek(child);
        // Age is shown as weeks plus days. For example, 5 weeks and 3 days gives "5周+3天", while 4
        // weeks and 0 days gives empty text because either part being 0 clears it.
        if(mWeeks == 0 || mDays == 0){
            birthdayText = "";
        }else {
            birthdayText =  AppUtils.getContactBabyWeeks(child) +  "周" + "+"
                    + AppUtils.getContactBabyDayOfWeek(child) + "天";
        }

        if(TextUtils.isEmpty(birthdayText) || "null".equalsIgnoreCase(birthdayText)){
            holder.birthdayView.setText("");
        }else {
            holder.birthdayView.setText(birthdayText);
        }

        String comments = child.getU_commentsname();
        System.out.println("commentsname:"+comments);
        // A literal "null" name is shown as empty text.
        holder.nameView.setText(TextUtils.isEmpty(name) || "null".equalsIgnoreCase(name) ? "" : name);

        // The comments name holds a Remark as JSON. If parsing fails, the exception is logged and
        // the plain name stays. remarka overrides the name and remarkb fills the remark line.
        // remarkView is cleared first and filled only when a Remark parses.
        holder.remarkView.setText("");
        if(comments != null) {
            Remark marks = null;
            try {
                marks = AppUtils.getGson().fromJson(comments, Remark.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (marks != null) {
                String a = marks.getRemarka();
                String b = marks.getRemarkb();

                // remarka must be non-empty and not "null" to replace the name. remarkb only has
                // to be non-empty to show.
                if (!TextUtils.isEmpty(a) && !"null".equalsIgnoreCase(a) ) {
                    holder.nameView.setText(a);
                } else {
                    holder.nameView.setText(TextUtils.isEmpty(name) || "null".equalsIgnoreCase(name) ? "" : name);
                }

                if (!TextUtils.isEmpty(b)) {
                    holder.remarkView.setText(b);
                }else {
                    holder.remarkView.setText("");
                }
            }
        }

        // Avatar display logic
        holder.avatarView.setImageResource(R.drawable.contact_default_avatar);
        // Stays null when the contact has no head path, and the loader then shows the empty-URI
        // image, which is the default avatar.
        String avatarPath = null;
        if (!TextUtils.isEmpty(child.getHeadPath())) {
            avatarPath = AppUtils.getContactAvatarUrl(child);
        }
        // Images are cached in memory and on disk and drawn with a 360px corner radius for a round
        // avatar. A failed load falls back to the default avatar.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(360))
                .showImageOnFail(R.drawable.contact_default_avatar)
                .showImageForEmptyUri(R.drawable.contact_default_avatar)
                .build();
        ImageLoader.getInstance().displayImage(avatarPath, holder.avatarView, options);

        // divider display logic
        LinearLayout.LayoutParams dividerLp = (LinearLayout.LayoutParams) holder.dividerView.getLayoutParams();
        if (childPosition == (getChildrenCount(groupPosition) - 1)) {
            dividerLp.setMargins(0, 0, 0, 0);
            holder.dividerView.setLayoutParams(dividerLp);
        } else {
            dividerLp.setMargins(AppUtils.dipToPx(context, 61), 0, 0, 0);
            holder.dividerView.setLayoutParams(dividerLp);
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public List<ContactGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ContactGroup> groups) {
        // Keeps the caller's list itself rather than a copy. onGroupsChanged is an empty hook for
        // subclasses, and nothing here calls notifyDataSetChanged.
        this.groups = groups;
        onGroupsChanged(groups);
    }

    public void clearGroups() {
        // Clears the current list in place, which also empties the list object the caller passed
        // to setGroups. Locking happens on that list, not on the adapter.
        List<ContactGroup> current = groups;
        if (current != null) {
            synchronized (current) {
                current.clear();
                onGroupsChanged(current);
            }
        }
    }

    protected void onGroupsChanged(List<ContactGroup> groups) {

    }

    protected void onChildrenChanged(List<ContactInfo> children) {

    }

    /**
     *  Set Expand group Children
     */
    public void setChildren(List<ContactInfo> children, int type) {
        // Every group with the given type receives the same list instance. A type no group has is
        // dropped, and nothing happens while there are no groups.
        if (!AppUtils.isCollectionEmpty(groups)) {
            for (ContactGroup group : groups) {
                if (type == group.getType()) {
                    group.setChildren(children);
                    onChildrenChanged(children);
                }
            }
        }
    }

    /**
     * Locks on the adapter, a different monitor from clearGroups. Out-of-range positions are
     * ignored, and removal edits the list that was handed to setChildren.
     */
    public synchronized void removeChild(int groupPosition, int childPosition) {
        ContactGroup group = (ContactGroup) getGroup(groupPosition);
        if (group != null) {
            List<ContactInfo> children = group.getChildren();
            if (!AppUtils.isCollectionEmpty(children) && children.size() > childPosition && childPosition > -1) {
                children.remove(childPosition);
            }
        }
    }
}
