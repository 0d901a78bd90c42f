package com.bm.presentation.adapter.listener;

/**
 * StickyHeaderDecoration under the name the contact list uses.
 */
public class SectionDecoration extends StickyHeaderDecoration {
    public SectionDecoration(OnItemClickListener headerAdapter) {
        super(headerAdapter);
    }
}
