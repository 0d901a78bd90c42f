/*
 * Puts empty versions of all group-manager result callbacks in one class. Code that creates,
 * joins, quits, edits or queries groups can pass a single listener and override only the results
 * it handles.
 */
package com.bm.chat.adapter;

import com.bm.chat.listener.GroupManagerListener;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

/**
 * Each method receives an ECError first, followed by what the finished operation returned, such as
 * a group, a member, a list or strings. None of the methods reads any of these values.
 */
public class GroupManagerAdapter implements GroupManagerListener{

	@Override
	public void onCreateGroupComplete(ECError arg0, ECGroup arg1) {
		
	}

	@Override
	public void onDeleteGroupMembersComplete(ECError arg0, String arg1,
			String arg2) {
		
	}

	@Override
	public void onGetAllPublicGroupsComplete(ECError arg0,
			List<ECGroup> arg1) {
		
	}

	@Override
	public void onAckJoinGroupRequestComplete(ECError arg0, String arg1,
			String arg2) {
		
	}

	@Override
	public void onDeleteGroupComplete(ECError arg0, String arg1) {
		
	}

	@Override
	public void onForbidMemberSpeakStatusComplete(ECError arg0, String arg1,
			String arg2) {
		
	}

	@Override
	public void onGetGroupDetailComplete(ECError arg0, ECGroup arg1) {
		
	}

	/**
	 * Unlike the other member callbacks, this one takes its last value as a String array rather
	 * than a single String.
	 */
	@Override
	public void onInviteJoinGroupComplete(ECError arg0, String arg1,
			String[] arg2) {
		
	}

	@Override
	public void onJoinGroupComplete(ECError arg0, String arg1) {
		
	}

	@Override
	public void onModifyGroupComplete(ECError arg0, ECGroup arg1) {
		
	}

	@Override
	public void onModifyMemberCardComplete(ECError arg0, ECGroupMember arg1) {
		
	}

	@Override
	public void onQueryGroupMembersComplete(ECError arg0, List<ECGroupMember> arg1) {
		
	}

	@Override
	public void onQueryMemberCardComplete(ECError arg0, ECGroupMember arg1) {
		
	}

	@Override
	public void onQueryOwnGroupsComplete(ECError arg0, List<ECGroup> arg1) {
		
	}

	@Override
	public void onQuitGroupComplete(ECError arg0, String arg1) {
		
	}

	@Override
	public void onSearchPublicGroupsComplete(ECError arg0, List<ECGroup> arg1) {
		
	}

	@Override
	public void onSetGroupMessageOptionComplete(ECError arg0, String arg1) {
		
	}

	@Override
	public void onAckInviteJoinGroupRequestComplete(ECError arg0, String arg1) {
		
	}
	
}
