// Stand-in for the obfuscated NineOldAndroids ViewHelper, written from its callers in this project;
// it hands on to com.nineoldandroids.view.ViewHelper.
package com.c.c;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class a {

    public static void a(View view, float alpha) {
        ViewHelper.setAlpha(view, alpha);
    }

    public static void i(View view, float translationX) {
        ViewHelper.setTranslationX(view, translationX);
    }

    public static void j(View view, float translationY) {
        ViewHelper.setTranslationY(view, translationY);
    }

    public static float l(View view) {
        return ViewHelper.getTranslationY(view);
    }

    public static float n(View view) {
        return ViewHelper.getY(view);
    }
}
