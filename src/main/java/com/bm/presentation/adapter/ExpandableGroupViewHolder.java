/*
 * Base holder for the rows of an ExpandableRecycleBaseAdapter. Only group rows get a click
 * listener. A click flips the group's expanded flag and then either inserts the group's children
 * right after its row or removes them.
 */
package com.bm.presentation.adapter;

import android.view.View;

import com.bm.common.Debugger;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;

abstract class ExpandableGroupViewHolder extends BaseViewHolder implements View.OnClickListener {


    final ExpandableRecycleBaseAdapter adapter;

    public ExpandableGroupViewHolder(ExpandableRecycleBaseAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;
        // Child rows get no listener, so onClick only ever runs for rows that hold a GroupNode.
        if (viewType == NodeType.PARENT.getValue()) {
            itemView.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {

        GroupNode groupNode = (GroupNode) adapter.getItem(getAdapterPosition());
        Debugger.print("ExpandableRxRecycleBaseAdapter", "Group被点击:" + groupNode.expanded, 6);
        // In this code, expanded == false means the children are shown in the list. A GroupNode
        // starts at true with no children listed, and the first click sets it to false and inserts
        // them.
        groupNode.setExpanded(!groupNode.expanded);

        // 展开group中的child
        if (!groupNode.expanded) {
            adapter.addItems(getAdapterPosition() + 1, groupNode.children);
        }
        // 收起group中的child
        else {

            int startRange = getAdapterPosition() + 1;
            int childrenSize = groupNode.children.size();
            // Removal runs only when a row follows the group and the group has children. It
            // removes children.size() rows starting right after the group; for example, a group at
            // 2 with 3 children loses rows 3, 4 and 5.
            if (startRange < adapter.getDataSize()) {
                if (childrenSize > 0) {
                    adapter.removeRange(getAdapterPosition() + 1, childrenSize);
                }
            }
        }

    }
}
