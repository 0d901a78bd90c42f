/*
 * Feeds a list of EmojiItem to a grid and adds one trailing cell that shows the delete icon. Cells
 * are inflated once and then recycled through an EmojiViewHolder kept in the view's tag. setEmojis
 * replaces the list and refreshes the grid, and release drops both the list and the inflater.
 */
package com.bm.ui.util.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.R;
import com.bm.common.Debugger;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {

	private static final String TAG = "EmojiApapter";

	ArrayList<EmojiItem> emojis;
	LayoutInflater inflater;

	public EmojiAdapter(Context context) {
		inflater =  LayoutInflater.from(context);
	}
	
	/**
	 * One extra item for the delete emoji icon
	 */
	@Override
	public int getCount() {
		// With 20 emojis the grid has 21 cells, the last being delete; an empty or null list gives
		// no cells at all, not even delete.
		return (null != emojis && emojis.size() > 0) ? (emojis.size() + 1) : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for the extra delete position, so position 20 of 20 emojis gives null.
		return (null != emojis && position <= emojis.size() - 1) ? emojis
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		EmojiViewHolder holder = null;
		if (v != null && v.getTag() != null) {
			holder = (EmojiViewHolder) v.getTag();
		} else {
			holder = new EmojiViewHolder(this);
			v = inflater.inflate(R.layout.expression_grid_view_item, null);
			holder.icon = (ImageView) v.findViewById(R.id.expression_icon);
			v.setTag(holder);
		}
		
		// The last cell is drawn as delete before any item lookup, since it has no EmojiItem
		// behind it.
		if (getCount() - 1 == position) {
			holder.icon.setImageResource(R.drawable.ex_face_del);
		} else {
		
			Object obj = getItem(position);
			if (null != obj && obj instanceof EmojiItem) {
				EmojiItem item = (EmojiItem) obj;
				if (item.getIconRes() == R.drawable.ex_face_del) {
					v.setBackgroundDrawable(null);
					holder.icon.setImageResource(item.getIconRes());
				} else {
					// An item with no text shows as a blank cell with no background and no image;
					// the early return leaves the icon's tag as it was.
					if (TextUtils.isEmpty(item.getText())) {
						v.setBackgroundDrawable(null);
						holder.icon.setImageDrawable(null);
						return v;
					}
					holder.icon.setTag(item);
					holder.icon.setImageResource(item.getIconRes());
				}
	
			}
		}
		return v;
	}

	public void release() {
		if (null != emojis) {
			emojis.clear();
			emojis = null;
		}
		inflater = null;
	}

	public void setEmojis(ArrayList<EmojiItem> emojis) {
		this.emojis = emojis;
		if (null == this.emojis) {
			new ArrayList<EmojiItem>();
			Debugger.print(TAG,
					"EmojiApapter.updateEmoji get emoji list fail, new one", 4);
		}
		notifyDataSetChanged();
	}

}
