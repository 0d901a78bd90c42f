/*
 * Fronts the app's local database for chat messages, contacts, friendship requests, recent
 * contacts, doctor time parts and markers through one eagerly created singleton. Each method
 * builds a fresh DAO over the stored context and forwards to it, usually after rejecting empty ids
 * with a null or zero result. getInstance must be called first: it keeps the first non-null
 * context and opens its default shared preferences. Many methods read "U_ID" from those
 * preferences to scope queries to the current user. Most queries pass a HashMap from
 * underscore-prefixed column names to the values that must match.
 */
package com.bm.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bm.common.Debugger;
import com.bm.data.dao.ContactDao;
import com.bm.data.dao.DoctorTimepartDao;
import com.bm.data.dao.FriendshipMessageDao;
import com.bm.data.dao.MarkerDao;
import com.bm.data.dao.MessageDao;
import com.bm.data.dao.RecentContactDao;
import com.bm.data.dao.WhereClause;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.FriendshipMessage;
import com.bm.data.entity.Marker;
import com.bm.data.entity.RecentContact;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.TalkMessage.MessageStatus;
import com.bm.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据管理
 */
public class LocalDataManager {
    /**
     * Log tag, used only by the Debugger.print call in clearRecentContacts.
     */
    private static final String TAG = "LocalDataManager";

    /**
     * Set by the first getInstance call that supplies a non-null context and never replaced
     * afterwards; every DAO in this class is built over it.
     */
    private static Context appContext;
    /**
     * Default preferences of appContext, opened together with it; methods read the "U_ID" entry
     * from here to scope contact, friendship, recent-contact and unread-count lookups.
     */
    private static SharedPreferences preferences;

    private LocalDataManager() {
    }

    /**
     * Created in the static initializer, and the constructor is private, so getInstance always
     * returns this single object.
     */
    private static final LocalDataManager instance;
    static {
        instance = new LocalDataManager();
    }

    /**
     * Later calls with another context get the same instance and leave appContext and preferences
     * unchanged. If the first caller passes null, both stay null, and methods using them throw
     * until a later call supplies a context.
     */
    public static LocalDataManager getInstance(Context context) {
        if (null == appContext) {
            appContext = context;
            preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        }
        return instance;
    }

    /**
     * Logs every stored message in the order findAll returns them; addMessage calls this after
     * each insert.
     */
    public void debugMessage() {
        MessageDao dao = new MessageDao(appContext);
        List<TalkMessage> msgs = dao.findAll();
        for (TalkMessage talkMessage : msgs) {
            AppUtils.logObject(talkMessage);
        }
    }

    /**
     * Marks the given message as failed by id without checking its current status.
     */
    public void donotAlwaysSending(String msgId) {
        MessageDao dao = new MessageDao(appContext);
        dao.markSendingFailed(msgId);
    }

    /**
     * Scans the whole message table and marks each message still in SENDING status as failed,
     * across all conversations; null entries in the list are skipped.
     */
    public void donotAlwaysSending() {
        MessageDao dao = new MessageDao(appContext);
        List<TalkMessage> msgs = dao.findAll();
        for (TalkMessage talkMessage : msgs) {
            if (null != talkMessage) {
                if (talkMessage.status == MessageStatus.SENDING) {
                    dao.markSendingFailed(talkMessage.getId());
                }
            }
        }
    }

    /**
     * Returns null for an empty id or when nothing is found; the cast assumes findById yields
     * TalkMessage rows.
     */
    public TalkMessage getMessageById(String msgId) {
        TalkMessage tm = null;
        if (!TextUtils.isEmpty(msgId)) {
            MessageDao dao = new MessageDao(appContext);
            tm = (TalkMessage) dao.findById(msgId);
        }
        return tm;
    }

    /**
     * The message is logged as JSON before the null check, so a null message is still logged but
     * not inserted.
     */
    public void addMessage(TalkMessage msg) {
        Debugger.verbose("本地插入消息:" + AppUtils.toJson2(msg));
        if (null != msg) {
            MessageDao dao = new MessageDao(appContext);
            dao.insert(msg);
            debugMessage();
        }
    }

    /**
     * Both ids must be non-empty; otherwise null is returned rather than an empty list, so callers
     * must handle null.
     */
    public List<TalkMessage> listAllMessage(String otherUid, String uid) {
        List<TalkMessage> msgs = null;
        if (!TextUtils.isEmpty(otherUid) && !TextUtils.isEmpty(uid)) {
            MessageDao dao = new MessageDao(appContext);
            msgs = dao.listMessages(otherUid, uid);
        }
        return msgs;
    }

    /**
     * offset and pageSize are forwarded without range checks; empty ids give null, as in
     * listAllMessage.
     */
    public List<TalkMessage> listPagedMessage(String otherUid, String uid, int offset, int pageSize) {
        List<TalkMessage> msgs = null;
        if (!TextUtils.isEmpty(otherUid) && !TextUtils.isEmpty(uid)) {
            MessageDao dao = new MessageDao(appContext);
            msgs = dao.listPagedMessages(otherUid, uid, offset, pageSize);
        }
        return msgs;
    }

    /**
     * Returns the count reported by markRead, or 0 when either id is empty.
     */
    public int readAllMessage(String otherUid, String uid) {
        int cnt = 0;
        if (!TextUtils.isEmpty(otherUid) && !TextUtils.isEmpty(uid)) {
            MessageDao dao = new MessageDao(appContext);
            cnt = dao.markRead(otherUid, uid);
        }
        return cnt;
    }

    /**
     * Only otherUid must be non-empty; uid is forwarded even when it is empty or null.
     */
    public int countMessage(String otherUid, String uid) {
        int cnt = 0;
        if (!TextUtils.isEmpty(otherUid)) {
            MessageDao dao = new MessageDao(appContext);
            cnt = dao.countUnread(otherUid, uid);
        }
        return cnt;
    }

    /**
     * Same count as countMessage, but the user id comes from preferences; when "U_ID" is absent,
     * null is passed as the user.
     */
    public int countUnreadMessage(String contactUid) {
        int cnt = 0;
        if (!TextUtils.isEmpty(contactUid)) {
            // 当前登录用户id
            String uid = preferences.getString("U_ID", null);
            MessageDao dao = new MessageDao(appContext);
            cnt = dao.countUnread(contactUid, uid);
        }
        return cnt;
    }

    public void updateMessage(TalkMessage message) {
        Debugger.verbose("本地更新消息:" + AppUtils.toJson2(message));
        if (null != message) {
            MessageDao dao = new MessageDao(appContext);
            dao.updateMessage(message);
        }
    }

    /**
     * Renames a stored message from oldId to newId, note the argument order; nothing happens
     * unless both ids are non-empty.
     */
    public void updateMessageId(String newId, String oldId) {
        if (!TextUtils.isEmpty(newId) && !TextUtils.isEmpty(oldId)) {
            MessageDao dao = new MessageDao(appContext);
            dao.updateId(newId, oldId);
        }
    }

    /**
     * Removes all messages tied to one user and returns the DAO's count, or 0 for an empty id.
     */
    public int clearMessages(String myUid) {
        int cnt = 0;
        if (!TextUtils.isEmpty(myUid)) {
            MessageDao dao = new MessageDao(appContext);
            cnt = dao.deleteByUser(myUid);
        }
        return cnt;
    }

    /**
     * Removes only the conversation between other and myUid; both must be non-empty, but the log
     * line is written either way.
     */
    public int clearMessages(String other, String myUid) {
        int cnt = 0;
        Debugger.verbose("清理消息:" + other + "/" + myUid);
        if (!TextUtils.isEmpty(myUid) && !TextUtils.isEmpty(other)) {
            MessageDao dao = new MessageDao(appContext);
            cnt = dao.deleteConversation(other, myUid);
        }
        return cnt;
    }

    /**
     * Unlike getMessageById, the id is not checked for emptiness before findById.
     */
    public boolean messageExists(String id) {
        MessageDao dao = new MessageDao(appContext);
        TalkMessage tm = (TalkMessage) dao.findById(id);
        return null != tm;
    }

    /**
     * Matches the other party's id together with the current user from preferences; null when the
     * id is empty or no row matches.
     */
    public ContactInfo inContactList(String otherId) {
        ContactInfo ret = null;
        if (!TextUtils.isEmpty(otherId)) {
            System.out.println("查询是否在我的好友列表中，id:" + otherId);
            String uid = preferences.getString("U_ID", null);
            ContactDao dao = new ContactDao(appContext);
            ret = dao.findByPhoneAndUsername(otherId, uid);
        }
        return ret;
    }

    /**
     * The search is not limited to the current user; an empty keyword returns null.
     */
    public List<ContactInfo> searchContact(String keyword) {
        List<ContactInfo> ret = null;
        if (!TextUtils.isEmpty(keyword)) {
            ContactDao dao = new ContactDao(appContext);
            ret = dao.searchByName(keyword);
        }
        return ret;
    }

    /**
     * Ignored unless the contact and its id are both non-empty.
     */
    public void updateContact(ContactInfo contact) {
        if (null != contact && !AppUtils.isEmptyOrNull(contact.getId())) {
            ContactDao dao = new ContactDao(appContext);
            dao.update(contact);
        }
    }

    /**
     * Filters on "_phone" set to the current user id and on the VoIP account; when several rows
     * match, the first in the returned list is used.
     */
    protected ContactInfo getContactByVoipAccount(String callId) {
        ContactInfo ci = null;
        if (!TextUtils.isEmpty(callId)) {
            ContactDao dao = new ContactDao(appContext);
            String uid = preferences.getString("U_ID", null);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("_phone", uid);
            params.put("_voipAccount", callId);
            List<ContactInfo> l = dao.query(params);
            if (!AppUtils.isCollectionEmpty(l)) {
                ci = l.get(0);
            }
        }
        return ci;
    }

    public ContactInfo getContactById(String id) {
        ContactInfo ci = null;
        if (!TextUtils.isEmpty(id)) {
            ContactDao dao = new ContactDao(appContext);
            ci = dao.findById(id);
        }
        return ci;
    }

    /**
     * Uses ContactDao's loose lookup with the current user; the matching rule itself is defined in
     * the DAO.
     */
    public ContactInfo getContactByUsername(String username) {
        ContactInfo ci = null;
        if (!TextUtils.isEmpty(username)) {
            String uid = preferences.getString("U_ID", null);
            ContactDao dao = new ContactDao(appContext);
            ci = dao.findByPhoneAndUsernameLoose(username, uid);
        }
        return ci;
    }

    public int deleteContact(String id) {
        int r = 0;
        if (!TextUtils.isEmpty(id)) {
            ContactDao dao = new ContactDao(appContext);
            r = dao.deleteById(id);
        }
        return r;
    }

    /**
     * Finds the contact first so its recent-contact entry can be removed, then sends the refresh
     * broadcast, then deletes the contact row and returns that count.
     */
    public int deleteContactByUsername(String username) {
        int r = 0;
        if (!TextUtils.isEmpty(username)) {
            String uid = preferences.getString("U_ID", null);
            ContactDao dao = new ContactDao(appContext);
            ContactInfo c = dao.findByPhoneAndUsernameLoose(username, uid);
            if (null != c) {
                // The recent-contact row is removed by the found contact's username, which the
                // loose match may allow to differ from the argument.
                deleteRecentContact(c.getUsername());
            }
            // Sent whether or not a contact was found, and before the contact row is deleted.
            appContext.sendBroadcast(new Intent("com.bm.action.doctor.recentcontact.refresh"));
            r = dao.deleteByPhoneAndUsername(username, uid);
        }
        return r;
    }

    /**
     * Synchronized on the singleton, so concurrent addContact calls insert one at a time; no other
     * method here takes that lock.
     */
    public synchronized void addContact(ContactInfo contact) {
        if (contact != null) {
            ContactDao dao = new ContactDao(appContext);
            dao.insert(contact);
        }
    }

    /**
     * The paging argument is built as "offset,pageSize"; for example, offset 20 and pageSize 10
     * give "20,10". No sort order is passed.
     */
    public List<ContactInfo> listFriends(int offset, int pageSize) {
        ContactDao dao = new ContactDao(appContext);
        String uid = preferences.getString("U_ID", null);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_phone", uid);
        params.put("_type", "friend");
        params.put("_status", "3");// 3表示正常联系人
        System.out.println("offset:" + offset + "/pagesize:" + pageSize);
        List<ContactInfo> l = dao.query(params, null, offset + "," + pageSize);
        return l;
    }

    public List<ContactInfo> listAllNormalContacts() {
        ContactDao dao = new ContactDao(appContext);
        String uid = preferences.getString("U_ID", null);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_phone", uid);
        params.put("_type", "friend");
        params.put("_status", "3");// 3表示正常联系人
        List<ContactInfo> l = dao.query(params);
        return l;
    }

    /**
     * Same filter as listAllNormalContacts but with type "patient" instead of "friend".
     */
    public List<ContactInfo> listAllFirstContacts() {
        ContactDao dao = new ContactDao(appContext);
        String uid = preferences.getString("U_ID", null);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_phone", uid);
        params.put("_type", "patient");
        params.put("_status", "3");// 3表示正常联系人
        return dao.query(params);
    }

    /**
     * No "_type" key is set, so contacts of every type with status "3" for the current user are
     * returned.
     */
    public List<ContactInfo> listAllFriends() {
        ContactDao dao = new ContactDao(appContext);
        String uid = preferences.getString("U_ID", null);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_phone", uid);
        params.put("_status", "3");// 3表示正常联系人
        return dao.query(params);
    }

    /**
     * Same filter with type "doctor".
     */
    public List<ContactInfo> listDoctors() {
        ContactDao dao = new ContactDao(appContext);
        String uid = preferences.getString("U_ID", null);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_phone", uid);
        params.put("_type", "doctor");
        params.put("_status", "3");// 3表示正常联系人
        List<ContactInfo> l = dao.query(params);
        return l;
    }

    public void addFriendshpMessage(FriendshipMessage msg) {
        if (null != msg) {
            FriendshipMessageDao dao = new FriendshipMessageDao(appContext);
            dao.insert(msg);
        }
    }

    /**
     * The id goes into the "_id" filter as given, with no emptiness check.
     */
    public List<FriendshipMessage> listFriendshipMessages(String id) {
        FriendshipMessageDao dao = new FriendshipMessageDao(appContext);
        List<FriendshipMessage> msgs = null;
        System.out.println("查询好友请求消息id:" + id);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_id", id);
        msgs = dao.query(params);
        return msgs;
    }

    /**
     * Returns requests whose recipient "_touid" is the current user.
     */
    public List<FriendshipMessage> listFriendshipMessages() {
        FriendshipMessageDao dao = new FriendshipMessageDao(appContext);
        List<FriendshipMessage> msgs = null;
        String uid = preferences.getString("U_ID", null);
        System.out.println("查询好友请求消息uid:" + uid);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_touid", uid);
        msgs = dao.query(params);
        return msgs;
    }

    /**
     * Returns every friendship message with no user filter.
     */
    public List<FriendshipMessage> listAllFriendshipMessages() {
        FriendshipMessageDao dao = new FriendshipMessageDao(appContext);
        List<FriendshipMessage> msgs = dao.findAll();
        return msgs;
    }

    /**
     * Counts by fetching the full matching list; a null list counts as 0.
     */
    public int countFriendshipMessage() {
        FriendshipMessageDao dao = new FriendshipMessageDao(appContext);
        String uid = preferences.getString("U_ID", null);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_touid", uid);
        List<FriendshipMessage> l = dao.query(params);
        int r = 0;
        if (null != l) {
            r = l.size();

        }
        return r;
    }

    public int deleteFriendshpMessage(String id) {
        int r = 0;
        if (!TextUtils.isEmpty(id)) {
            FriendshipMessageDao dao = new FriendshipMessageDao(appContext);
            r = dao.deleteById(id);
        }
        return r;
    }

    /**
     * All four arguments must be non-empty, otherwise nothing is written; upsert decides whether a
     * row is inserted or updated.
     */
    public void addRecentContact(String cid, String msgId, String owner, String lastestMessageTime) {
        if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(owner) && !AppUtils.isEmptyOrNull(lastestMessageTime)) {
            RecentContactDao dao = new RecentContactDao(appContext);
            dao.upsert(cid, msgId, owner, lastestMessageTime);
        }
    }

    /**
     * Returns the DAO's delete count, or 0 for an empty cid.
     */
    public int deleteRecentContact(String cid) {
        int ret = 0;
        if (!TextUtils.isEmpty(cid)) {
            RecentContactDao recentContactDao = new RecentContactDao(appContext);
            // Only the cid is set on the probe passed to delete.
            RecentContact contact = new RecentContact();
            contact.setCid(cid);
            ret = recentContactDao.delete(contact);
        }
        return ret;
    }

    /**
     * Returns null for an empty owner, otherwise the rows whose "_owner" matches.
     */
    public List<RecentContact> listAllRecentContacts(String owner) {
        List<RecentContact> contacts = null;
        if (!TextUtils.isEmpty(owner)) {
            System.out.println("获取最近联系人:" + owner);
            RecentContactDao recentContactDao = new RecentContactDao(appContext);
            HashMap<String, String> properties = new HashMap<String, String>();
            properties.put("_owner", owner);
            contacts = recentContactDao.query(properties);
        }
        return contacts;
    }

    /**
     * cid is not checked for emptiness; returns the first row for the current user and that cid,
     * or null when none match.
     */
    public RecentContact getRecentContactByCid(String cid) {
        RecentContact rc = null;
        String owner = preferences.getString("U_ID", null);
        RecentContactDao recentContactDao = new RecentContactDao(appContext);
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("_owner", owner);
        properties.put("_cid", cid);
        List<RecentContact> contacts = recentContactDao.query(properties);
        if (!AppUtils.isCollectionEmpty(contacts)) {
            rc = contacts.get(0);
        }
        return rc;
    }

    /**
     * Logs at level 4 before the empty check, then deletes every recent contact of that owner.
     */
    public void clearRecentContacts(String owner) {
        Debugger.print(TAG, "清理最近联系人:" + owner, 4);
        if (!TextUtils.isEmpty(owner)) {
            RecentContactDao recentContactDao = new RecentContactDao(appContext);
            recentContactDao.deleteByOwner(owner);
        }
    }

    /**
     * The three placeholders bind in order to did, start and end, so both date bounds are
     * inclusive.
     */
    public List<DoctorTimepart> listTimeparts(String did, String start, String end) {
        DoctorTimepartDao dao = new DoctorTimepartDao(appContext);
        WhereClause whereClause = new WhereClause();
        whereClause.where = "_docid=? AND _date>=? AND _date<=?";
        whereClause.args = new String[] { did, start, end };
        List<DoctorTimepart> list = dao.query(whereClause);
        return list;
    }

    /**
     * Inserts without a null or duplicate check; callers that want no duplicates can call
     * timepartsNotExists first.
     */
    public void addTimeparts(DoctorTimepart entity) {
        DoctorTimepartDao dao = new DoctorTimepartDao(appContext);
        dao.insert(entity);
    }

    /**
     * record must not be null. A match needs docid, date and doctortimepart to agree at once.
     */
    public boolean timepartsNotExists(DoctorTimepart record) {
        DoctorTimepartDao dao = new DoctorTimepartDao(appContext);
        HashMap<String, String> params = new HashMap<String, String>();
        System.out.println("docid:" + record.docid);
        params.put("_docid", record.docid);
        params.put("_date", record.date);
        params.put("_doctortimepart", record.doctortimepart);
        List<DoctorTimepart> l = dao.query(params);
        // True when the query returns null or an empty list.
        return null == l || l.size() == 0;
    }

    public void deleteTimepart(DoctorTimepart record) {
        DoctorTimepartDao dao = new DoctorTimepartDao(appContext);
        dao.delete(record);
    }

    /**
     * A new UUID is generated each call, so repeated calls for the same username and owner add
     * another row instead of replacing one.
     */
    public void addMarker(String userName, String owner, String content) {
        MarkerDao dao = new MarkerDao(appContext);
        Marker info = new Marker();
        info.setId(AppUtils.generateUuid());
        info.setContent(content);
        info.setUsername(userName);
        info.setOwner(owner);
        dao.insert(info);
    }

    /**
     * When several markers match owner and username, the first in the returned list wins; null
     * when none match.
     */
    public Marker getMarker(String userName, String owner) {
        MarkerDao dao = new MarkerDao(appContext);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_owner", owner);
        params.put("_username", userName);
        List<Marker> list = dao.query(params);
        Marker m = null;
        if (null != list && list.size() > 0) {
            m = list.get(0);
        }
        return m;
    }
}
