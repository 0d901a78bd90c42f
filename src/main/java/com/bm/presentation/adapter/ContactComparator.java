/*
 * Orders contacts by their latest message time string. Empty or null times sort first. Otherwise
 * the default-locale collator result is negated, so the later-comparing string comes first.
 */
package com.bm.presentation.adapter;

import com.bm.data.entity.ContactInfo;
import com.bm.util.AppUtils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class ContactComparator implements Comparator<ContactInfo> {
    public int compare(ContactInfo ccInfo1, ContactInfo ccInfo2) {
        return compareByTime(ccInfo1, ccInfo2);

    }

    public int compareByTime(ContactInfo contact1, ContactInfo contact2) {
        String string1 = contact1.getLastestMessageTime();
        String string2 = contact2.getLastestMessageTime();
        if (AppUtils.isEmptyOrNull(string1)) {
            return AppUtils.isEmptyOrNull(string2) ? 0 : -1;
        } else {
            // For example, "10:05" against "09:30" collates positive, and the negation makes the
            // first contact sort ahead.
            return AppUtils.isEmptyOrNull(string2) ? 1 : -Collator.getInstance(Locale.getDefault()).compare(string1, string2);
        }
    }
}
