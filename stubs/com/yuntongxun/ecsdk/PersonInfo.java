/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

/** An account's profile; the app only reads the nickname. */
public class PersonInfo {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
