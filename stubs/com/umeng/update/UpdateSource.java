// Part of the Umeng update stand-in, written for its callers in this project: where the agent asks
// for the newest version. The app server stand-in gives one through UmengUpdateAgent.setUpdateSource.
package com.umeng.update;

import android.content.Context;

public interface UpdateSource {
    /** The newest version there is, or null when none is known. */
    UpdateResponse latest(Context context) throws Exception;
}
