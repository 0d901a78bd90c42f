/*
 * Holds three counts as strings with plain accessors; since they are not numbers, a caller that
 * adds or compares them must parse them first and decide what a null or non-numeric value means.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * Counts of the doctor circle's center (topicCenterCount).
 */
public class CircleInfo implements Serializable {
	public String friendNum;
	public String attentionNum;
	public String talkNum;

	public String getFriendNum() {
		return friendNum;
	}

	public void setFriendNum(String friendNum) {
		this.friendNum = friendNum;
	}

	public String getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(String attentionNum) {
		this.attentionNum = attentionNum;
	}

	public String getTalkNum() {
		return talkNum;
	}

	public void setTalkNum(String talkNum) {
		this.talkNum = talkNum;
	}
}
