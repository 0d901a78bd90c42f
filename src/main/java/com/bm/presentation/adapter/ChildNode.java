/*
 * Wraps a child's data in a tree node of type CHILD and links it to the node that owns it. The
 * static factories build one node or a whole list, and ExpandableRecycleBaseAdapter inserts these
 * under a group.
 */
package com.bm.presentation.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 子节点
 * 可以先判断TreeNode<T>的NodeType
 */
@SuppressWarnings("unchecked")
class ChildNode<T> extends TreeNode<T> {
    /**
     * 所属的父节点
     */
    public TreeNode parent;

    private ChildNode(T data) {
        super(data, NodeType.CHILD);
    }

    static <T> ChildNode<T> create(T data, TreeNode parent) {
        return new ChildNode(data).setParent(parent);
    }

    /**
     * A null childList gives an empty list rather than null, so callers can pass the result
     * straight to addItems or addChildren.
     */
    static <T> List<ChildNode<T>> createList(List<T> childList,
                                             TreeNode parent) {
        List<ChildNode<T>> childNodes = new ArrayList<ChildNode<T>>();
        if (childList != null) {
            for (T t : childList) {
                childNodes.add(create(t, parent));
            }
        }
        return childNodes;
    }

    public ChildNode<T> setParent(TreeNode parent) {
        this.parent = parent;
        return this;
    }
}
