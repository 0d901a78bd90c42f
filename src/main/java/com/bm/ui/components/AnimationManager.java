package com.bm.ui.components;

import android.support.v4.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the shared views of a screen transition, each with the id it takes in the next screen,
 * and keeps the view listeners of the running transitions.
 */
public class AnimationManager {

    private static final AnimationManager INSTANCE = new AnimationManager();
    private static final List<ViewLifecycleListener> listeners = new ArrayList<ViewLifecycleListener>();

    private final List<Pair<View, Integer>> views = new ArrayList<Pair<View, Integer>>();

    public static AnimationManager getInstance() {
        return INSTANCE;
    }

    public static void removeListener(ViewLifecycleListener listener) {
        listeners.remove(listener);
    }

    public AnimationManager clearViews() {
        views.clear();
        return this;
    }

    public AnimationManager addView(Pair<View, Integer> view) {
        views.add(view);
        return this;
    }

    @SuppressWarnings("unchecked")
    public Pair<View, Integer>[] getViews() {
        return views.toArray(new Pair[views.size()]);
    }
}
