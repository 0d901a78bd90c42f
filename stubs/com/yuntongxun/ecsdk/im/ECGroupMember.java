/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk.im;

/** A group member as group callbacks would hand it; the relay has no groups. */
public class ECGroupMember {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
