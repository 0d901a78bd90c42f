/*
 * ListView adapter that shows each ConferenceItem as title, time and author. It caches the row's
 * TextViews in a ConferenceViewHolder kept as the row's tag.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.ConferenceItem;

public class ConferenceAdapter extends BaseListAdapter<ConferenceItem> {
	
	public ConferenceAdapter(Context context) {
		super(context);
	}

	@Override
	protected void bindView(int position, View row) {
		ConferenceViewHolder holder = (ConferenceViewHolder) row.getTag();
		// A freshly inflated row has no tag, so its views are looked up once here and reused on
		// later binds.
		if (holder == null) {
			holder = new ConferenceViewHolder(this);

			holder.titleView = (TextView) row.findViewById(R.id.title);
			holder.timeView = (TextView) row.findViewById(R.id.time);
			holder.authorView = (TextView) row.findViewById(R.id.author);
		}

		row.setTag(holder);

		ConferenceItem entry = getItem(position);
		// A null entry leaves the recycled row's earlier texts in place. An empty title shows
		// blank, while an empty time or author shows 未知.
		if (entry != null) {
			// 名字
			holder.titleView.setText(TextUtils.isEmpty(entry.getTitle()) ? "" : entry.getTitle());
			// 时间
			holder.timeView.setText(TextUtils.isEmpty(entry.getTimes()) ? "未知" : entry.getTimes());
			// 作者
            holder.authorView.setText(TextUtils.isEmpty(entry.getAuthor()) ? "未知" : entry.getAuthor());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_recycler_view_for_conference;
	}
}
