// Stand-in for the Umeng update SDK's obfuscated dialog listener, written from its callers in this
// project: told of a newer version to show, with the downloaded package when there is one.
package com.umeng.update;

import android.content.Context;

import java.io.File;

public abstract class c {
    public abstract void a(Context context, UpdateResponse response, boolean downloaded, File file);
}
