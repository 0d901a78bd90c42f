// Stand-in for the Umeng feedback SDK's conversation screen, written from its callers in this
// project: a screen base that shows the conversation with the developers and sends what the user
// types. Its layout (res/layout/umeng_fb_activity_conversation.xml) holds the header, the list, the
// input row and an empty bottom_container that a screen may fill or hide.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ConversationActivity extends Activity implements FeedbackAgent.Listener {
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resource("umeng_fb_activity_conversation", "layout"));
        ListView list = (ListView) findViewById(resource("umeng_fb_reply_list", "id"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        input = (EditText) findViewById(resource("umeng_fb_reply_content", "id"));
        findViewById(resource("umeng_fb_send", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        showConversation();
        FeedbackAgent.sync(this);
    }

    private int resource(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    void sendReply() {
        String text = input.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        input.setText("");
        FeedbackAgent.send(text, this);
        showConversation();
    }

    @Override
    public void onConversationChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showConversation();
            }
        });
    }

    private void showConversation() {
        List<String> lines = new ArrayList<>();
        for (FeedbackAgent.Reply reply : FeedbackAgent.getConversation()) {
            lines.add((reply.fromUser ? "我：" : "客服：") + reply.text);
        }
        adapter.clear();
        adapter.addAll(lines);
    }
}
