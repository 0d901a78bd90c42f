/*
 * Fans group SDK callbacks out to every registered GroupManagerListener. Each override writes a
 * verbose log line built from its arguments, takes a copy of the listener set under lock, and
 * calls the matching method on each non-null listener. Listeners sit in one static HashSet guarded
 * by lock, shared with ChatroomEventCleanupThread. Because the copy is iterated, listeners may
 * register or unregister inside a callback, and such changes apply from the next event on. Every
 * log line dereferences its arguments, so the SDK must pass non-null objects.
 */
package com.bm.chat.events;

import android.util.Log;

import com.bm.chat.adapter.GroupManagerAdapter;
import com.bm.chat.listener.GroupManagerListener;
import com.bm.common.Debugger;
import com.bm.util.AppUtils;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ChatroomEventManager extends GroupManagerAdapter {

    private static final String TAG = "ChatroomEventManager";

    /**
     * Package-visible for the cleanup thread. As a HashSet it keeps each equal listener once and
     * accepts null, so dispatch must skip nulls; touch it only while holding lock.
     */
    static Collection<GroupManagerListener> listeners = new HashSet<>();
    /**
     * Guards listeners here and in ChatroomEventCleanupThread. snapshot takes only this lock, so
     * code that changes the set must hold it too.
     */
    static final Object lock = new Object();
    /**
     * Created at class load; getInstance always returns this object.
     */
    private static ChatroomEventManager instance = new ChatroomEventManager();

    private ChatroomEventManager() {
    }

    /**
     * If listeners is null, an empty set replaces it before the instance is returned.
     */
    public static synchronized ChatroomEventManager getInstance() {
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        return instance;
    }

    /**
     * Holds both the class monitor and lock. A second add of an equal listener leaves the set
     * unchanged.
     */
    public synchronized static void addListener(GroupManagerListener listener) {
        synchronized (lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Removing an absent listener is a no-op.
     */
    public synchronized static void removeListener(GroupManagerListener listener) {
        synchronized (lock) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Copies into an ArrayList under lock so callbacks run outside the lock and can change the set
     * without breaking the iteration. Order is the HashSet's unspecified order.
     */
    private static List<GroupManagerListener> snapshot() {
        synchronized (lock) {
            return new ArrayList<>(listeners);
        }
    }

    /**
     * error must be non-null because its message is logged first; groupId is only concatenated, so
     * null prints as "null".
     */
    @Override
    public void onAckInviteJoinGroupRequestComplete(ECError error, String groupId) {
        Debugger.print(TAG, "onAckInviteJoinGroupRequestComplete:" + error.errorMsg + "/" + groupId, Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            // A null registration would throw and cut the loop short for the rest, so it is
            // skipped.
            if (listener == null) {
                continue;
            }
            listener.onAckInviteJoinGroupRequestComplete(error, groupId);
        }
    }

    /**
     * group must be non-null since group.getName() is logged before listeners are called.
     */
    @Override
    public void onCreateGroupComplete(ECError error, ECGroup group) {
        Debugger.print(TAG, "onCreateGroupComplete:" + error.errorMsg + "/" + group.getName(), Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onCreateGroupComplete(error, group);
        }
    }

    /**
     * Only error is dereferenced in the log; groupId and specialty may be null.
     */
    @Override
    public void onDeleteGroupMembersComplete(ECError error, String groupId, String specialty) {
        Debugger.print(TAG, "onDeleteGroupMembersComplete:" + error.errorMsg + "/" + groupId + "/" + specialty,
                Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onDeleteGroupMembersComplete(error, groupId, specialty);
        }
    }

    /**
     * groups must be non-null because its size is logged. The same list object goes to every
     * listener, so one listener changing it affects the next.
     */
    @Override
    public void onGetAllPublicGroupsComplete(ECError error, List<ECGroup> groups) {
        Debugger.print(TAG, "onGetAllPublicGroupsComplete:" + error.errorMsg + "/" + groups.size(), Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onGetAllPublicGroupsComplete(error, groups);
        }
    }

    /**
     * Only error is dereferenced before dispatch.
     */
    @Override
    public void onAckJoinGroupRequestComplete(ECError error, String groupId, String memberName) {
        Debugger.print(TAG, "onAckJoinGroupRequestComplete:" + error.errorMsg + "/" + groupId + "/" + memberName,
                Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onAckJoinGroupRequestComplete(error, groupId, memberName);
        }
    }

    /**
     * error must be non-null; groupId is only concatenated.
     */
    @Override
    public void onDeleteGroupComplete(ECError error, String groupId) {
        Debugger.print(TAG, "onDeleteGroupComplete:" + error.errorMsg + "/" + groupId, Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onDeleteGroupComplete(error, groupId);
        }
    }

    /**
     * Passes groupId and memberName through unchanged after logging them.
     */
    @Override
    public void onForbidMemberSpeakStatusComplete(ECError error, String groupId, String memberName) {
        Debugger.print(TAG, "onForbidMemberSpeakStatusComplete:" + error.errorMsg + "/" + groupId + "/" + memberName,
                Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onForbidMemberSpeakStatusComplete(error, groupId, memberName);
        }
    }

    /**
     * group must be non-null because its name is logged.
     */
    @Override
    public void onGetGroupDetailComplete(ECError error, ECGroup group) {
        Debugger.print(TAG, "onGetGroupDetailComplete:" + error.errorMsg + "/" + group.getName(), Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onGetGroupDetailComplete(error, group);
        }
    }

    /**
     * failToken is rendered through AppUtils.toJson2 for the log, so its handling of null or empty
     * arrays decides the logged text. The array itself reaches listeners unchanged.
     */
    @Override
    public void onInviteJoinGroupComplete(ECError error, String groupId, String[] failToken) {
        Debugger.print(TAG, "onInviteJoinGroupComplete:" + error.errorMsg + "/" + groupId + "/"
                + AppUtils.toJson2(failToken), Log.VERBOSE);
        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onInviteJoinGroupComplete(error, groupId, failToken);
        }
    }

    /**
     * Only error is dereferenced; the second argument is passed through as-is.
     */
    @Override
    public void onJoinGroupComplete(ECError error, String prictyName) {
        Debugger.print(TAG, "onJoinGroupComplete:" + error.errorMsg + "/" + prictyName, Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onJoinGroupComplete(error, prictyName);
        }
    }

    /**
     * group must be non-null because its name is logged.
     */
    @Override
    public void onModifyGroupComplete(ECError error, ECGroup group) {
        Debugger.print(TAG, "onModifyGroupComplete:" + error.errorMsg + "/" + group.getName(), Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onModifyGroupComplete(error, group);
        }
    }

    /**
     * member must be non-null because its display name is logged.
     */
    @Override
    public void onModifyMemberCardComplete(ECError error, ECGroupMember member) {
        Debugger.print(TAG, "onModifyMemberCardComplete:" + error.errorMsg + "/" + member.getDisplayName(),
                Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onModifyMemberCardComplete(error, member);
        }
    }

    /**
     * memberlist must be non-null because its size is logged. Every listener receives the same
     * list object.
     */
    @Override
    public void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> memberlist) {
        Debugger.print(TAG, "onQueryGroupMembersComplete:" + error.errorMsg + "/" + memberlist.size(), Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onQueryGroupMembersComplete(error, memberlist);
        }
    }

    /**
     * Logs the error object itself rather than errorMsg, so a null error prints "null" here.
     * member must still be non-null for getDisplayName().
     */
    @Override
    public void onQueryMemberCardComplete(ECError error, ECGroupMember member) {
        Debugger.print(TAG, "onQueryMemberCardComplete:" + error + "/" + member.getDisplayName(), Log.VERBOSE);
        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onQueryMemberCardComplete(error, member);
        }
    }

    /**
     * groups must be non-null because its size is logged.
     */
    @Override
    public void onQueryOwnGroupsComplete(ECError error, List<ECGroup> groups) {
        Debugger.print(TAG, "onQueryOwnGroupsComplete:" + error.errorMsg + "/" + groups.size(), Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onQueryOwnGroupsComplete(error, groups);
        }
    }

    /**
     * Only error is dereferenced before dispatch.
     */
    @Override
    public void onQuitGroupComplete(ECError error, String groupId) {
        Debugger.print(TAG, "onQuitGroupComplete:" + error.errorMsg + "/" + groupId, Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }

            listener.onQuitGroupComplete(error, groupId);
        }
    }

    /**
     * groups must be non-null because its size is logged. All listeners share the same list.
     */
    @Override
    public void onSearchPublicGroupsComplete(ECError error, List<ECGroup> groups) {
        Debugger.print(TAG, "onSearchPublicGroupsComplete:" + error.errorMsg + "/" + groups.size(), Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onSearchPublicGroupsComplete(error, groups);
        }
    }

    /**
     * Only error is dereferenced; groupId is passed through unchanged.
     */
    @Override
    public void onSetGroupMessageOptionComplete(ECError error, String groupId) {
        Debugger.print(TAG, "onSetGroupMessageOptionComplete:" + error.errorMsg + "/" + groupId, Log.VERBOSE);

        for (GroupManagerListener listener : snapshot()) {
            if (listener == null) {
                continue;
            }
            listener.onSetGroupMessageOptionComplete(error, groupId);
        }
    }

}
