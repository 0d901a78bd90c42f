/*
 * Pairs a row's data with its NodeType, which each subclass's constructor sets.
 */
package com.bm.presentation.adapter;

/**
 * 树节点
 */
public class TreeNode<T> {

    public T data;

    public NodeType type;

    TreeNode(T data, NodeType type) {
        this.data = data;
        this.type = type;
    }

}
