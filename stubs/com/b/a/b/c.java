// Stand-in for an obfuscated activity-animation helper, written from its callers in this project:
// a(activity, layout) brings the screen's content in, a(activity) takes it out and closes the screen.
package com.b.a.b;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

public final class c {
    private c() {
    }

    public static void a(Activity activity, int layoutRes) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        }
    }

    public static void a(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
