// Part of the Umeng feedback stand-in, written for its callers in this project: where feedback goes
// and replies come from. The app server stand-in gives one through FeedbackAgent.setServer.
package com.umeng.fb;

import java.util.List;

public interface FeedbackServer {
    /** Stores a text that the user sends. */
    void send(String text) throws Exception;

    /** Every reply that the developers gave, oldest first. */
    List<String> replies() throws Exception;
}
