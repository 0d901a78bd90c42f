/*
 * Holds the six text views of one CommentListAdapter row, so bindView looks them up once per row
 * view and keeps them in its tag.
 */
package com.bm.presentation.adapter;

import android.widget.TextView;

class CommentViewHolder
  {
  final CommentListAdapter adapter;
  public TextView doctorNameText;
  public TextView hospitalText;
  public TextView messageText;
  public TextView replyToText;
  public TextView atText;
  public TextView timeText;

  CommentViewHolder(CommentListAdapter paramCommentListAdapter)
  {
    this.adapter = paramCommentListAdapter;
  }
}
