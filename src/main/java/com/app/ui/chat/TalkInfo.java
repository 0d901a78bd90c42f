/*
 * Doctor name, avatar and a fixed freechat source, which ChatActivity turns into its JSON send
 * header.
 */
package com.app.ui.chat;

class TalkInfo {

  public String doctorName;
  public String doctorAvatar;
  public String source;
  final transient ChatActivity owner;

  TalkInfo(ChatActivity activity) {
    this.owner = activity;
    this.source = "freechat";
  }

}
