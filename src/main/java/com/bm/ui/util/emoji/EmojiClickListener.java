/*
 * Callback for an emoji grid: an emoji picked, with its index and code, or delete pressed.
 */
package com.bm.ui.util.emoji;

public interface EmojiClickListener {
	void onEmojiSelected(int index, String code);
	void onDeleteClicked();
}
