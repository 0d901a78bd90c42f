/*
 * Binds WeiboTheme entries into rows and runs the delete flow. Each bind tags the row's delete
 * icon with the theme id and makes this adapter its click listener. onClick opens a confirmation
 * dialog: its positive button, DeleteConfirmListener, passes the tagged id to listener.onLogin,
 * and its negative button closes it. showDeleteButton, fixed at construction, decides whether the
 * icon shows.
 */
package com.bm.presentation.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.callback.OnLoginListener;
import com.bm.data.entity.WeiboTheme;
import com.bm.util.DateUtils2;

import java.util.Date;

public class ThemeListAdapter extends BaseListAdapter<WeiboTheme> implements
		View.OnClickListener {
	/**
	 * Package-private so DeleteConfirmListener can reach it; when it is null, confirming a delete
	 * does nothing.
	 */
	OnLoginListener listener;
	/**
	 * Written by bindView with each bound row's id, and again by DeleteConfirmListener with the
	 * confirmed id.
	 */
	String selectedId;
	private boolean showDeleteButton = false;
	/**
	 * Kept to build the AlertDialog in onClick.
	 */
	private Context context;

	public ThemeListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	public ThemeListAdapter(Context context, boolean showDeleteButton) {
		super(context);
		this.context = context;
		this.showDeleteButton = showDeleteButton;
	}

	@Override
	protected void bindView(int position, View convertView) {
		ThemeViewHolder holder = (ThemeViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ThemeViewHolder(this);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.doctor_name);
			holder.hospitalText = (TextView) convertView
					.findViewById(R.id.doctor_hospital);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.theme_content);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.current_date);
			holder.countText = (TextView) convertView
					.findViewById(R.id.review_account);
			holder.numText = (TextView) convertView.findViewById(R.id.num);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.is_delete);
			holder.avatarImage = (ImageView) convertView
					.findViewById(R.id.is_full);
		}
		convertView.setTag(holder);

		WeiboTheme theme = getItem(position);
		selectedId = theme.getId();

		holder.titleText
				.setText(TextUtils.isEmpty(theme.getDoctorname()) ? ""
						: theme.getDoctorname());
		holder.hospitalText
				.setText(TextUtils.isEmpty(theme.getHospitalname()) ? ""
						: theme.getHospitalname());
		holder.contentText.setText(TextUtils.isEmpty(theme.getContent()) ? ""
				: theme.getContent());
		String time = theme.getTime();
		if (!TextUtils.isEmpty(time)) {
			// Example: "1500000000" becomes 1500000000000 milliseconds before
			// DateUtils2.formatDateTime formats it; a time with any non-digit character is shown
			// as is.
			if (TextUtils.isDigitsOnly(time)) {
				// the time is a Unix timestamp in seconds
				Date date = new Date(Long.parseLong(theme.getTime()) * 1000);
				holder.timeText
						.setText(DateUtils2.formatDateTime(date));
			} else {
				holder.timeText.setText(time);
			}

		} else {
			holder.timeText.setText("");
		}
		holder.countText.setText(TextUtils.isEmpty(theme.getCount()) ? ""
				: theme.getCount());
		holder.numText.setText(TextUtils.isEmpty(theme.getNum()) ? "" : theme
				.getNum());

		holder.deleteIcon.setOnClickListener(this);
		// The tag carries this row's id into the dialog, since one listener is shared by all rows.
		holder.deleteIcon.setTag(selectedId);

		// Visibility is set on every bind, so recycled rows follow the constructor flag.
		if (showDeleteButton) {
			holder.deleteIcon.setVisibility(View.VISIBLE);
		} else {
			holder.deleteIcon.setVisibility(View.GONE);
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_weibo_theme;
	}

	public void setListener(OnLoginListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.is_delete:
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("提示").setMessage("你确定要删除该话题吗?")
					.setPositiveButton("确定", new DeleteConfirmListener(this,view))
					.setNegativeButton("取消", new DismissDialogListener(this)).show();
			break;

		default:
			break;
		}
	}
}
