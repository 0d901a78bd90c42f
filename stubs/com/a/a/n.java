// Stand-in for the obfuscated Glide entry point, written from its callers in this project: c(context)
// or a(activity) gives the request manager, a(url) starts a request. It hands on to real Glide.
package com.a.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class n {
    private final RequestManager manager;

    private n(RequestManager manager) {
        this.manager = manager;
    }

    public static n c(Context context) {
        return new n(Glide.with(context));
    }

    public static n a(Activity activity) {
        return new n(Glide.with(activity));
    }

    public DrawableRequest a(String url) {
        return new DrawableRequest(manager.load(url));
    }
}
