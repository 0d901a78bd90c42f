/*
 * Binds Comment entries into rows that show the doctor name, hospital, message and time, a fixed
 * "@" marker and the reply-to label given to the constructor. bindView caches the six text views
 * in a CommentViewHolder kept in the row's tag and sets every field on each bind.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.callback.StringCallback;
import com.bm.data.entity.Comment;

public class CommentListAdapter extends BaseListAdapter<Comment> {
	/**
	 * Set only by the two-argument constructor; the same label is used for every row.
	 */
	private String replyTo;
	/**
	 * Overwritten on every bindView with the current row's doctor name.
	 */
	private String doctorName;
	private StringCallback listener;

	public void setListener(StringCallback listener) {
		this.listener = listener;
	}

	public CommentListAdapter(Context context) {
		super(context);
	}

	public CommentListAdapter(Context context, String replyTo) {
		super(context);
		this.replyTo = replyTo;
	}

	@Override
	protected void bindView(int position, View convertView) {
		CommentViewHolder holder = (CommentViewHolder) convertView.getTag();
		// Views are looked up only when the row view has no holder yet.
		if (holder == null) {
			holder = new CommentViewHolder(this);
			holder.doctorNameText = (TextView) convertView
					.findViewById(R.id.comment_doctor_name);
			holder.hospitalText = (TextView) convertView
					.findViewById(R.id.comment_hospital);
			holder.messageText = (TextView) convertView
					.findViewById(R.id.comment_content);
			holder.replyToText = (TextView) convertView
					.findViewById(R.id.reply_to);
			holder.atText = (TextView) convertView
					.findViewById(R.id.doctor_name_1);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.comment_date);
		}
		convertView.setTag(holder);
		Comment comment = getItem(position);
		doctorName=comment.getDoctorname();

		holder.doctorNameText
				.setText(TextUtils.isEmpty(doctorName) ? ""
						: doctorName);
		holder.hospitalText
				.setText(TextUtils.isEmpty(comment.getHospitalname()) ? ""
						: comment.getHospitalname());
		// String concatenation shows a null replyTo as "null:".
		holder.replyToText.setText(replyTo + ":");
		holder.atText.setText("@");
		holder.messageText
				.setText(TextUtils.isEmpty(comment.getMessage()) ? ""
						: comment.getMessage());
		// An empty time clears the previous text.
		String time = comment.getTime();
		if (!TextUtils.isEmpty(time)) {
			try {
				holder.timeText.setText(time);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			holder.timeText.setText("");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_comment;
	}

}
