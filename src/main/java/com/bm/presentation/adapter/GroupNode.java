/*
 * A tree node of type PARENT that owns its child nodes and an expanded flag. The expandable
 * adapter and its group holder read and flip this flag to decide whether the children are in the
 * row list.
 */
package com.bm.presentation.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 父节点
 * <p/>
 * 可以先判断TreeNode<T>的NodeType
 */
@SuppressWarnings("unchecked")
class GroupNode<T> extends TreeNode<T> {

    /**
     * Starts as true, which in these adapters means the children are not in the row list.
     */
    public boolean expanded = true;

    public List<TreeNode> children = new ArrayList<TreeNode>();

    private GroupNode(T data) {
        super(data, NodeType.PARENT);
    }

    static <T> GroupNode<T> create(T data) {
        return new GroupNode(data);
    }

    public GroupNode<T> setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    /**
     * Null children are skipped, so these methods never add null entries.
     */
    public GroupNode<T> addChild(TreeNode child) {
        if (child != null) {
            children.add(child);
        }
        return this;
    }

    public GroupNode<T> addChildren(List<? extends TreeNode> list) {
        if (list != null) {
            children.addAll(list);
        }

        return this;
    }
}
