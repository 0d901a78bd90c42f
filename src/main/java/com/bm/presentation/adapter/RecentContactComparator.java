/*
 * Orders RecentContact entries by their latest message time strings in descending order, placing
 * entries without a time ahead of all others.
 */
package com.bm.presentation.adapter;

import com.bm.data.entity.RecentContact;
import com.bm.util.AppUtils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class RecentContactComparator implements Comparator<RecentContact> {
    final RecentContactAdapter adapter;

    RecentContactComparator(RecentContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(RecentContact lhs, RecentContact rhs) {
        return this.compareByLatestTime(lhs, rhs);
    }

    public int compareByLatestTime(RecentContact lhs, RecentContact rhs) {
        String ltime = lhs.getLastestMessageTime();
        String rtime = rhs.getLastestMessageTime();
        if (AppUtils.isEmptyOrNull(ltime)) {
            return AppUtils.isEmptyOrNull(rtime) ? 0 : -1;
        } else {
            // The Collator result is negated for descending order: "b" against "a" compares
            // positive, so this returns a negative value and "b" sorts first.
            return AppUtils.isEmptyOrNull(rtime) ? 1 : -Collator.getInstance(Locale.getDefault()).compare(ltime, rtime);
        }
    }
}
