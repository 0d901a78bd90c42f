/*
 * Combines the SDK's eighteen group-manager result listeners into one interface and declares no
 * methods of its own. A single object such as GroupManagerAdapter can then handle results for
 * group creation, membership, queries, member cards and message options.
 */
package com.bm.chat.listener;

import com.yuntongxun.ecsdk.ECGroupManager;

public interface GroupManagerListener extends
        ECGroupManager.OnAckInviteJoinGroupRequestListener,
        ECGroupManager.OnAckJoinGroupRequestListener,
        ECGroupManager.OnCreateGroupListener,
        ECGroupManager.OnDeleteGroupListener,
        ECGroupManager.OnDeleteGroupMembersListener,
        ECGroupManager.OnForbidMemberSpeakStatusListener,
        ECGroupManager.OnGetAllPublicGroupsListener,
        ECGroupManager.OnGetGroupDetailListener,
        ECGroupManager.OnInviteJoinGroupListener,
        ECGroupManager.OnJoinGroupListener,
        ECGroupManager.OnModifyGroupListener,
        ECGroupManager.OnModifyMemberCardListener,
        ECGroupManager.OnQueryGroupMembersListener,
        ECGroupManager.OnQueryMemberCardListener,
        ECGroupManager.OnQueryOwnGroupsListener,
        ECGroupManager.OnQuitGroupListener,
        ECGroupManager.OnSearchPublicGroupsListener,
        ECGroupManager.OnSetGroupMessageOptionListener{
	
}
