/*
 * Sorts check items in ascending order of their int time field, using one shared comparator
 * instance that hands the comparison to CheckRecordDiskDataSourceAspect.compareByTime.
 */
package com.bm.presentation.aspect;

import com.bm.data.entity.CheckItem;

import java.util.Comparator;

final class CheckItemComparator implements Comparator<CheckItem> {
    private static final CheckItemComparator INSTANCE = new CheckItemComparator();

    private CheckItemComparator() {
    }

    public static Comparator<CheckItem> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(CheckItem left, CheckItem right) {
        return CheckRecordDiskDataSourceAspect.compareByTime(left, right);
    }
}
