/*
 * Callback that receives the TreeNode of a clicked parent row.
 */
package com.bm.presentation.adapter;

public interface ItemSelectListener {
    void onItemSelected(TreeNode item);
}
