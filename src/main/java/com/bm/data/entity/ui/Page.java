package com.bm.data.entity.ui;

/**
 * A page request: the page number (from 1) and its size.
 */
public class Page {
    public int page;
    public int pageSize;

    public Page() {
    }

    public Page(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
