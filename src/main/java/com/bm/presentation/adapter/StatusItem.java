/*
 * A plain mutable record of a status's id, label, color, highlight flag and visibility.
 */
package com.bm.presentation.adapter;

import android.graphics.Color;
import android.view.View;

class StatusItem {
    /**
     * Fallback entry with id -1, a gray color, no highlight and GONE visibility.
     */
    public static final StatusItem UNKNOWN = new StatusItem(-1, "未知", Color.argb(255, 156, 156, 156), false, View.GONE);
    public int id;
    public String label;
    public int color;
    public boolean highlighted;
    public int visibility;

    public StatusItem(int id, String label, int color, boolean highlighted, int visibility) {
        this.id = id;
        this.label = label;
        this.color = color;
        this.highlighted = highlighted;
        this.visibility = visibility;
    }
}
