/*
 * Plain holder for one expandable group in ContactGroupAdapter: a title, a type code that
 * ContactGroupAdapter.setChildren matches to route a child list here, and the ContactInfo
 * children.
 */
package com.bm.presentation.adapter;

import com.bm.data.entity.ContactInfo;

import java.util.List;

public class ContactGroup {
    public String title;
    public int type;
    public List<ContactInfo> children;

    public ContactGroup(String title, int type) {
        // The no-argument constructor does nothing, so children stays null until setChildren is
        // called.
        this();
        this.title = title;
        this.type = type;
    }

    public ContactGroup() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ContactInfo> getChildren() {
        return children;
    }

    public void setChildren(List<ContactInfo> children) {
        this.children = children;
    }
}
