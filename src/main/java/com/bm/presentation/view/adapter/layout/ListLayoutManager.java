package com.bm.presentation.view.adapter.layout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical list layout for the given RecyclerView.
 */
public class ListLayoutManager extends LinearLayoutManager {
    public ListLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext());
    }
}
