/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk.im;

/** A group as group callbacks would hand it; the relay has none. */
public class ECGroup {
    private String name;

    public String getName() {
        return name;
    }
}
