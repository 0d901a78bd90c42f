// Stand-in for the Umeng feedback SDK's agent (a host service), written from its callers in this
// project: it keeps the user's conversation with the developers, sends the user's texts and fetches
// the replies through a FeedbackServer.
package com.umeng.fb;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAgent {
    private static FeedbackServer server;
    private static final List<Reply> conversation = new ArrayList<>();

    public static final class Reply {
        public final String text;
        public final boolean fromUser;

        Reply(String text, boolean fromUser) {
            this.text = text;
            this.fromUser = fromUser;
        }
    }

    public interface Listener {
        void onConversationChanged();
    }

    public FeedbackAgent(Context context) {
    }

    public static void setServer(FeedbackServer feedbackServer) {
        server = feedbackServer;
    }

    /** The conversation so far, oldest first. */
    public static synchronized List<Reply> getConversation() {
        return new ArrayList<>(conversation);
    }

    /** Fetches the developers' replies in the background. */
    public void sync() {
        sync(null);
    }

    static void sync(final Listener listener) {
        if (server == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> replies = server.replies();
                    synchronized (FeedbackAgent.class) {
                        int known = 0;
                        for (Reply reply : conversation) {
                            if (!reply.fromUser) {
                                known++;
                            }
                        }
                        for (int i = known; i < replies.size(); i++) {
                            conversation.add(new Reply(replies.get(i), false));
                        }
                    }
                    if (listener != null) {
                        listener.onConversationChanged();
                    }
                } catch (Exception failed) {
                    // Nothing reached: the conversation stays as it was.
                }
            }
        }).start();
    }

    /** Adds the user's text to the conversation and sends it in the background. */
    static void send(final String text, final Listener listener) {
        synchronized (FeedbackAgent.class) {
            conversation.add(new Reply(text, true));
        }
        if (server == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    server.send(text);
                } catch (Exception failed) {
                    // The text stays in the conversation on this device.
                }
                if (listener != null) {
                    listener.onConversationChanged();
                }
            }
        }).start();
    }
}
