// Stand-in for the obfuscated NineOldAndroids AnimatorListenerAdapter, written from its callers in
// this project: a listener (b) whose callbacks do nothing unless overridden.
package com.c.a;

public abstract class d implements b {
    @Override
    public void a(a animation) {
    }

    @Override
    public void b(a animation) {
    }

    @Override
    public void c(a animation) {
    }

    @Override
    public void d(a animation) {
    }
}
