// Stand-in for the transition-compat library's options, written from its callers in this project:
// each view of a pair shares a scene transition named after the id it is paired with. It hands on
// to the support library's ActivityOptionsCompat.
package com.transition.compat;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;

public final class TransitionOptions {
    private final ActivityOptionsCompat options;

    private TransitionOptions(ActivityOptionsCompat options) {
        this.options = options;
    }

    @SafeVarargs
    public static TransitionOptions makeSceneTransitionAnimation(Activity activity,
            Pair<View, Integer>... pairs) {
        @SuppressWarnings("unchecked")
        Pair<View, String>[] named = new Pair[pairs == null ? 0 : pairs.length];
        for (int i = 0; i < named.length; i++) {
            String name = "transition_" + pairs[i].second;
            ViewCompat.setTransitionName(pairs[i].first, name);
            named[i] = Pair.create(pairs[i].first, name);
        }
        return new TransitionOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, named));
    }

    @SafeVarargs
    public static TransitionOptions create(Activity activity, Pair<View, Integer>... pairs) {
        return makeSceneTransitionAnimation(activity, pairs);
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
