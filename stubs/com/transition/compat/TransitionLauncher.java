// Stand-in for the transition-compat library's launcher, written from its callers in this project;
// it hands on to the support library's ActivityCompat.
package com.transition.compat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public final class TransitionLauncher {
    private TransitionLauncher() {
    }

    public static void startActivity(Activity activity, Intent intent, Bundle options) {
        ActivityCompat.startActivity(activity, intent, options);
    }
}
