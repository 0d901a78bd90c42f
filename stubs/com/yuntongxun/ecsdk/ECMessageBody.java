/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

/**
 * Content of a message. Bodies travel to the relay in their Gson form, the same form the app
 * stores them in, so a stored body parsed back still knows where its file is on the relay.
 */
public abstract class ECMessageBody {
}
