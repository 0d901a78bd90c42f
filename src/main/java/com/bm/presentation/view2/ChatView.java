package com.bm.presentation.view2;

import java.util.List;

/**
 * View of SavePresenter: a list of settings that is loaded, edited and saved as one value.
 */
public interface ChatView<T> {

    void getCount2();

    void setMessages(List<T> messages, boolean fullData);

    String getInput();

    String getStatus();

    void setInput(String input);

    void showError(String error);

    void hideLoading();

    void onSend();

    void onRetry();
}
