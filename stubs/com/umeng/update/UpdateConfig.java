// Stand-in for the Umeng update SDK's settings, written from its callers in this project: whether an
// update must be taken; off unless set.
package com.umeng.update;

public final class UpdateConfig {
    private static boolean updateForce;

    private UpdateConfig() {
    }

    public static boolean isUpdateForce() {
        return updateForce;
    }

    public static void setUpdateForce(boolean force) {
        updateForce = force;
    }
}
