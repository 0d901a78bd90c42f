// Stand-in for a device-compatibility helper, written from its callers in this project: the update
// dialog hides its buttons on a television, where it is answered with the remote's keys.
package compat.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class DeviceCompat {
    private DeviceCompat() {
    }

    public static boolean shouldHideButtons(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiMode != null
                && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
