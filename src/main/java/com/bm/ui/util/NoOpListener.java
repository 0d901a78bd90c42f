package com.bm.ui.util;

import com.c.a.a;
import com.c.a.b;

/**
 * Empty bodies for all four callbacks. Extend this class and override only the callbacks you need.
 */
public class NoOpListener implements b {
    @Override
    public void d(a animator) {

    }

    @Override
    public void a(a animator) {

    }

    @Override
    public void c(a animator) {

    }

    @Override
    public void b(a animator) {

    }
}
