// Stand-in for the Umeng update SDK's settings, written from its callers in this project: whether an
// update must be taken; always off.
package com.umeng.update;

public final class UpdateConfig {
    private UpdateConfig() {
    }

    public static boolean isUpdateForce() {
        return false;
    }
}
