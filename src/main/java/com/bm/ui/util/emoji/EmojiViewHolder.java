/*
 * Keeps one grid cell's icon view, stored in the cell's tag, together with its adapter.
 */
package com.bm.ui.util.emoji;

import android.widget.ImageView;

class EmojiViewHolder {
	final EmojiAdapter adapter;
	public ImageView icon;
	
	EmojiViewHolder(EmojiAdapter adapter) {
		this.adapter = adapter;
	}
}
