// Stand-in for the obfuscated Universal Image Loader FailReason, written from its callers in this
// project; it is the real FailReason.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b extends FailReason {
    public b(FailReason reason) {
        super(reason.getType(), reason.getCause());
    }
}
