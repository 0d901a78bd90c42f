/* Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), written from this project's callers. */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

/**
 * Callback types of group operations, which the app's group listener adapters implement. The relay
 * has no groups and the app starts no group operation, so only the callback types stand here.
 */
public class ECGroupManager {
    public interface OnAckInviteJoinGroupRequestListener { void onAckInviteJoinGroupRequestComplete(ECError error, String groupId); }
    public interface OnAckJoinGroupRequestListener { void onAckJoinGroupRequestComplete(ECError error, String groupId, String member); }
    public interface OnCreateGroupListener { void onCreateGroupComplete(ECError error, ECGroup group); }
    public interface OnDeleteGroupListener { void onDeleteGroupComplete(ECError error, String groupId); }
    public interface OnDeleteGroupMembersListener { void onDeleteGroupMembersComplete(ECError error, String groupId, String member); }
    public interface OnForbidMemberSpeakStatusListener { void onForbidMemberSpeakStatusComplete(ECError error, String groupId, String member); }
    public interface OnGetAllPublicGroupsListener { void onGetAllPublicGroupsComplete(ECError error, List<ECGroup> groups); }
    public interface OnGetGroupDetailListener { void onGetGroupDetailComplete(ECError error, ECGroup group); }
    public interface OnInviteJoinGroupListener { void onInviteJoinGroupComplete(ECError error, String groupId, String[] members); }
    public interface OnJoinGroupListener { void onJoinGroupComplete(ECError error, String groupId); }
    public interface OnModifyGroupListener { void onModifyGroupComplete(ECError error, ECGroup group); }
    public interface OnModifyMemberCardListener { void onModifyMemberCardComplete(ECError error, ECGroupMember member); }
    public interface OnQueryGroupMembersListener { void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> members); }
    public interface OnQueryMemberCardListener { void onQueryMemberCardComplete(ECError error, ECGroupMember member); }
    public interface OnQueryOwnGroupsListener { void onQueryOwnGroupsComplete(ECError error, List<ECGroup> groups); }
    public interface OnQuitGroupListener { void onQuitGroupComplete(ECError error, String groupId); }
    public interface OnSearchPublicGroupsListener { void onSearchPublicGroupsComplete(ECError error, List<ECGroup> groups); }
    public interface OnSetGroupMessageOptionListener { void onSetGroupMessageOptionComplete(ECError error, String groupId); }
}
