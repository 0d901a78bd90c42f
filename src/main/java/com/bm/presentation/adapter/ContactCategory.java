/*
 * Describes one contact category for ContactAdapter: an observable name, icon and member count,
 * the group key that rows are matched against, and a sortKey drawn fresh for each instance, which
 * makes every category its own header type.
 */
package com.bm.presentation.adapter;

import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxProperty;

public class ContactCategory {
    public RxProperty<String> name = RxProperty.create();
    public RxProperty<Integer> iconRes = RxProperty.create();
    public RxProperty<Integer> count = RxProperty.of(0);
    public String sortKey;
    public String group = "";

    public ContactCategory(String name, int icon, String group) {
        AppUtils.requireNotNull((Object) name, "name should not be null");
        AppUtils.requireNotNull((Object) group, "group should not be null");
        this.name.set(AppUtils.emptyIfNull(name));
        this.iconRes.set(icon);
        this.sortKey = AppUtils.generateUuid();
        this.group = group;
    }

}
