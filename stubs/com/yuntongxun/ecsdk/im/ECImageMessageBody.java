/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk.im;

import java.io.File;

/** An image attached to a message. */
public class ECImageMessageBody extends ECFileMessageBody {
    public ECImageMessageBody(File file) {
        super(file);
    }
}
