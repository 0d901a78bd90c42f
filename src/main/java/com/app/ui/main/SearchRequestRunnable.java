/*
 * Stateless singleton runnable that posts the main screen's search event. Sharing one instance
 * lets removeCallbacks cancel any earlier post.
 */
package com.app.ui.main;

final class SearchRequestRunnable implements Runnable {
    private static final SearchRequestRunnable INSTANCE = new SearchRequestRunnable();

    private SearchRequestRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        MainTabActivity.postSearchEvent();
    }
}
