/*
 * A RecyclerView adapter that flattens groups and their children into one list of TreeNode rows.
 * Groups are appended at the end. Children are stored in their GroupNode and, while the group is
 * open (expanded false), also inserted into the row list after that group's existing children.
 * getItemViewType reports each row's NodeType value, so subclasses can create either group holders
 * or child holders.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bm.common.Debugger;
import com.bm.util.AppUtils;

import java.util.List;

/**
 * RecycleView的基类
 *
 * @param <G> group的data类型
 * @param <C> child的data类型
 */
public abstract class ExpandableRecycleBaseAdapter<G, C> extends RecyclerBaseAdapter<TreeNode, RecyclerView.ViewHolder> {

    private static final String TAG = "ExpandableRxRecycleBaseAdapter";

    public ExpandableRecycleBaseAdapter(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public TreeNode<G> addGroup(G group) {
        GroupNode<G> groupNode = GroupNode.create(group);
        addItem((TreeNode) groupNode);
        return groupNode;
    }

    @SuppressWarnings("unchecked")
    public void addChild(TreeNode parent, C child) {
        if (parent == null || !(parent instanceof GroupNode)) {
            return;
        }
        GroupNode groupNode = (GroupNode) parent;
        ChildNode childNode = ChildNode.create(child, parent);
        if (!groupNode.expanded) {
            // children当前显示在列表中时,将child插入到该group已有children之后
            int groupPosition = indexOfGroup(groupNode);
            // The position is computed before the child joins groupNode.children. For example, a
            // group at 4 with 2 listed children puts the new child at 7; adding it to the group
            // first would place it one row too far down.
            int position = groupPosition + groupNode.children.size() + 1;
            insertItem(position, childNode);
        }
        groupNode.addChild(childNode);
    }

    /**
     * Scans the row list comparing by identity and returns 0 when the group is not found.
     */
    private int indexOfGroup(GroupNode groupNode) {
        int count = getDataSize();
        for (int i = 0; i < count; i++) {
            if (getItem(i) == groupNode) {
                return i;
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public void addChildren(TreeNode parent, List<C> children) {
        if (parent == null || !(parent instanceof GroupNode)) {
            return;
        }
        GroupNode groupNode = (GroupNode) parent;
        List<ChildNode<C>> childNodes = ChildNode.createList(children, parent);
        if (!groupNode.expanded) {
            // children当前显示在列表中时,将child插入到该group已有children之后
            int groupPosition = indexOfGroup(groupNode);
            // Uses the same rule as addChild. For example, a group at 0 with 1 listed child puts 2
            // new children at rows 2 and 3.
            int position = groupPosition + groupNode.children.size() + 1;

            addItems(position, (List) AppUtils.cast(childNodes));
        }
        groupNode.addChildren(childNodes);

    }


    /**
     * Removes the same index again and again, because each removal shifts the later rows up; start
     * 3 with size 2 removes what were rows 3 and 4. Each removal goes through removeItem, so the
     * group-list rule there applies to every row.
     */
    void removeRange(int start, int size) {
        Debugger.print(TAG, "remove--start:" + start + "-size:" + size, 6);
        for (int i = 0; i < size; i++) {
            removeItem(start);
        }
    }

    /**
     * 因为childList中的item没有修改父类中的list.所以需要自己维护该集合
     */
    @Override
    public void removeItem(int position) {
        TreeNode treeNode = getItem(position);
        if (treeNode instanceof ChildNode) {
            ChildNode childNode = (ChildNode) treeNode;
            GroupNode groupNode = ((GroupNode) childNode.parent);
            // When a group collapses, the click handler sets expanded to true before calling
            // removeRange. So the removed rows stay in children and can be inserted again on the
            // next expand; only while a group is open does a removed row also leave it.
            if (groupNode != null && !groupNode.expanded) {
                groupNode.children.remove(treeNode);
            }
        }

        super.removeItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Group rows report 0 and child rows report 1, which ExpandableGroupViewHolder checks to
        // decide whether a row is clickable.
        TreeNode node = getItem(position);
        return node.type.getValue();
    }

}
