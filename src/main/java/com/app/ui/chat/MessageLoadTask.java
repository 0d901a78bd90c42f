package com.app.ui.chat;

import android.os.AsyncTask;
import android.widget.ListView;

import com.bm.data.entity.TalkMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MessageLoadTask extends AsyncTask<Integer, Object, List<TalkMessage>> {

    private long startTime = 0;
    private long elapsedTime = 0;

    final TalkActivity talkActivity;

    MessageLoadTask(TalkActivity talkActivity) {
        this.talkActivity = talkActivity;
    }

    @Override
    protected List<TalkMessage> doInBackground(Integer... params) {
        return loadMessages(params);
    }

    @Override
    protected void onPostExecute(List<TalkMessage> messages) {
        showMessages(messages);
    }

    /**
     * Loads one page of 20 messages for this conversation and marks the conversation read.
     * params[0] is the number of messages already shown (the row offset), and it defaults to 0 when
     * no parameter is given.
     */
    protected List<TalkMessage> loadMessages(Integer... params) {
        elapsedTime = 0;
        startTime = System.currentTimeMillis();
        int pageIndex = (params != null && params.length > 0) ? params[0] : 0;
        List<TalkMessage> messages = talkActivity.dataManager.listPagedMessage(talkActivity.username,
                talkActivity.myAccount, pageIndex, 20);
        talkActivity.dataManager.readAllMessage(talkActivity.username, talkActivity.myAccount);
        elapsedTime = System.currentTimeMillis() - startTime;

        // While the pull-to-refresh header is showing, the load is padded to at least 2000 ms. For
        // example, a 300 ms query sleeps 1700 ms. An interrupted sleep is ignored.
        try {
            if (elapsedTime < 2000 && talkActivity.refreshListView.isRefreshing()) {
                Thread.sleep(2000 - elapsedTime);
            }
        }
        catch (Exception e) {
        }

        return messages;
    }

    protected void showMessages(List<TalkMessage> messages) {
        talkActivity.refreshListView.onRefreshComplete();
        if (messages == null) {
            messages = new ArrayList<TalkMessage>();
        }
        // A page comes newest first; the list shows the oldest at the top.
        Collections.reverse(messages);
        // An empty adapter means this is the first load, so the list is replaced and kept at the
        // bottom. Later (older) pages go above the shown messages without scrolling.
        if (talkActivity.adapter.getCount() == 0) {
            talkActivity.adapter.setItems(messages);
            talkActivity.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        } else {
            messages.addAll(talkActivity.adapter.getItems());
            talkActivity.adapter.setItems(messages);
            talkActivity.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        }
        talkActivity.adapter.notifyDataSetChanged();
        super.onPostExecute(messages);
    }
}
