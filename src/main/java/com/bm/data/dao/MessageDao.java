/*
 * Keeps chat messages in the Table_TalkMessage table. Listings, counts and conversation-wide
 * updates go straight to SQLite through the helper and database inherited from BaseDao, while
 * single-row inserts, updates and deletes go through the ContentResolver at CONTENT_URI.
 * Conversations are matched in both directions, so a query returns what either side sent. Each
 * direct-database method opens the database into the shared database field and closes it before
 * returning. Enum fields are stored as text and read back with valueOf.
 */
package com.bm.data.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.TalkMessage.MessageDirection;
import com.bm.data.entity.TalkMessage.MessageStatus;
import com.bm.data.entity.TalkMessage.MessageType;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDao extends BaseDao {
	
	private static final String TAG = "MessageDao";
	
	/**
	 * Provider URI for the same table that getTableName names; every ContentResolver write in this
	 * class targets it.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.bm.doctor.provider.message/Table_" + TalkMessage.class.getSimpleName());
	
	public String id;
	public String content;
	public String body;
	public MessageType type;
	public MessageDirection direction;
	public MessageStatus status;
	public String date;
	public String from;
	public String to;
	public String readed = "false";
	
	private ContentResolver resolver;

	public MessageDao(Context context) {
		super(context);
		this.resolver = context.getContentResolver();
	}

	@Override
	protected String getTableName() {
		return "Table_" + TalkMessage.class.getSimpleName();
	}

	@Override
	protected Object fromCursor(Cursor cursor) {
		return readMessage(cursor);
	}
	
	protected TalkMessage readMessage(Cursor cursor) {
		
		TalkMessage item = new TalkMessage();
		item.setId(cursor.getString(cursor.getColumnIndex("_id")));
        item.setContent(cursor.getString(cursor.getColumnIndex("_content")));
        item.setBody(cursor.getString(cursor.getColumnIndex("_body")));
        // valueOf needs the stored text to be an exact constant name. Any other text throws
        // IllegalArgumentException and a null column throws NullPointerException, so one bad row
        // ends the whole listing with an exception.
        String mType = cursor.getString(cursor.getColumnIndex("_type"));
		item.setType(MessageType.valueOf(mType));
		String mDirection = cursor.getString(cursor.getColumnIndex("_direction"));
		item.setDirection(MessageDirection.valueOf(mDirection));
		String mStatus = cursor.getString(cursor.getColumnIndex("_status"));
		item.setStatus(MessageStatus.valueOf(mStatus));
		item.setDate(cursor.getString(cursor.getColumnIndex("_date")));
        item.setFrom(cursor.getString(cursor.getColumnIndex("_from")));
        item.setTo(cursor.getString(cursor.getColumnIndex("_to")));
        item.setUserData(cursor.getString(cursor.getColumnIndex("_userData")));
        item.setReaded(cursor.getString(cursor.getColumnIndex("_readed")));
		return item;
	}
	
	@Override
	protected String getKey(Object item) {
		return keyOf((TalkMessage) item);
	}
	
	protected String keyOf(TalkMessage item) {
		return item.getId();
	}
	
	@Override
	protected String getIdColumn() {
		return "_id";
	}
	
	public List<TalkMessage> listMessages(String from, String to){
		
		Debugger.print(TAG, "listMessage参数:" + from, Log.INFO);
		
		database = helper.getReadableDatabase();
		
		// Each name is wrapped in % so it can match anywhere in the column. With from "a" and to
		// "b", a row from "xa" to "bc" counts, and so does one from "b" to "a". Rows come newest
		// first by _date, compared as stored.
		Cursor cursor = database.query(getTableName(), null, "(_from like ? AND _to like ?) OR (_from like ? AND _to like ?)", 
				new String[]{"%"+from+"%","%"+to+"%","%"+to+"%","%"+from+"%"}, null, null, "_date desc");
		
		List<TalkMessage> list = new ArrayList<TalkMessage>();
		
		while (cursor.moveToNext()) {
		
			TalkMessage item = readMessage(cursor);
			list.add(item);
			
		}
		
		cursor.close();
		database.close();
		
		return list;
	}
	
	@Override
	public void update(Object item) {
		updateMessage((TalkMessage) item);
	}
	
	public void updateMessage(TalkMessage item) {
		
		ContentValues values = new ContentValues();
		values.put("_content", item.getContent());
		values.put("_body", item.getBody());
		// Enums are stored with toString, which readMessage reverses with valueOf; a null type,
		// direction or status throws NullPointerException here.
		values.put("_type", item.getType().toString());
		values.put("_direction", item.getDirection().toString());
		values.put("_status", item.getStatus().toString());
		values.put("_date", item.getDate());
		values.put("_from", item.getFrom());
		values.put("_to", item.getTo());
		values.put("_userData", item.getUserData());
		values.put("_readed", item.getReaded());
		
		// _id is not among the values, so the row keeps its key; nothing changes if no row has
		// that id.
		resolver.update(CONTENT_URI, values, getIdColumn() + "=?", new String[]{item.getId()});
	}
	
	@Override
	public void insert(Object item) {
		Debugger.verbose("插入消息");
		// 检查消息是否已经存在
		TalkMessage t = (TalkMessage) findById(((TalkMessage)item).getId());
		if(t==null){
		
			ContentValues values = new ContentValues();
			values.put("_id", ((TalkMessage)item).getId());
			values.put("_content", ((TalkMessage)item).getContent());
			values.put("_body", ((TalkMessage)item).getBody());
			values.put("_type", ((TalkMessage)item).getType().toString());
			values.put("_direction", ((TalkMessage)item).getDirection().toString());
			values.put("_status", ((TalkMessage)item).getStatus().toString());
			values.put("_date", ((TalkMessage)item).getDate());
			values.put("_from", ((TalkMessage)item).getFrom());
			values.put("_to", ((TalkMessage)item).getTo());
			values.put("_userData", ((TalkMessage)item).getUserData());
			values.put("_readed", ((TalkMessage)item).getReaded());
			
			
			AppUtils.logObject(item);
			resolver.insert(CONTENT_URI, values);
		}
		
	}
	
	
	@Override
	public void deleteAll() {
		resolver.delete(CONTENT_URI, null, null);
	}
	
	@Override
	public int delete(Object item) {
		return deleteMessage((TalkMessage) item);
	}
	
	public int deleteMessage(TalkMessage msg){
		// A message with an id is deleted by id; one without is deleted by a where clause built
		// from its other fields.
		if(!TextUtils.isEmpty((msg.getId()))){
			return resolver.delete(CONTENT_URI, getIdColumn()+"=?", new String[]{msg.getId()});
		}else{
			WhereClause wClause = buildWhere(msg, false);
			return resolver.delete(CONTENT_URI, wClause.where, wClause.args);
		}
	}
	
	/**
	 * 通过Id删除对象
	 */
	@Override
	public int deleteById(String id) {
		return resolver.delete(CONTENT_URI, getIdColumn() + "=?", new String[]{id});
	}
	
	public int markRead(String from, String to){
		database = helper.getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("_readed", "true");
		// Marks both directions of the conversation read, using the same substring matching as
		// listMessages, and returns the number of rows changed.
		int num = database.update(getTableName(), cv, "(_from like ? AND _to like ?) OR (_from like ? AND _to like ?)", new String[]{"%"+from+"%", "%"+to+"%", "%"+to+"%", "%"+from+"%"});
		database.close();
		return num;
	}
	
	public int countUnread(String from, String to){
		database = helper.getReadableDatabase();
		// _readed is text, so only rows holding exactly "false" count as unread.
		Cursor cur = database.query(getTableName(), null, "((_from like ? AND _to like ?) OR (_from like ? AND _to like ?)) AND _readed=?", new String[]{"%"+from+"%", "%"+to+"%", "%"+to+"%", "%"+from+"%", "false"}, null, null, null);
		int count = cur.getCount();
		cur.close();
		database.close();
		return count;
	}
	
	/**
	 * Adds up countUnread for each sender against one receiver; null froms gives 0. A message that
	 * matches two senders' patterns is counted once for each sender.
	 */
	public int countUnreadForAll(String[] froms, String to){
		int count = 0;
		if(froms!=null){
			for(String f:froms){
				count += countUnread(f, to);
			}
		}
		return count;
	}
	
	public int deleteByUser(String username){
		// The whole name on either side. For example, "ab" leaves the messages for "cab".
		return resolver.delete(CONTENT_URI, "_from like ? OR _to like ?", new String[]{username, username});
	}
	
	public int deleteConversation(String from, String to){
		// Unlike listMessages, these patterns have no %, so each name must match the whole column
		// value, in either direction.
		return resolver.delete(CONTENT_URI, "(_from like ? AND _to like ?) OR (_from like ? AND _to like ?)", new String[]{
				from, to, to, from});
	}
	
	public void updateId(String newId, String oldId){
		// Moves one row from oldId to newId; nothing changes if no row has oldId.
		database = helper.getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("_id", newId);
		database.update(getTableName(), cv, getIdColumn()+"=?", new String[]{oldId});
		database.close();
	}
	
	public List<TalkMessage> listPagedMessages(String from, String to, int current, int pageSize){
		
		Debugger.print(TAG, "listPagedMessage参数:" + from  + ",分页:" + current + "," + pageSize, Log.INFO);
		
		database = helper.getReadableDatabase();
		
		// The limit "current,pageSize" is SQLite's offset,count form, so current is a row offset,
		// not a page number: 20 and 10 skip the 20 newest matches and return the next 10.
		Cursor cursor = database.query(getTableName(), null, "(_from like ? AND _to like ?) OR (_from like ? AND _to like ?)", 
				new String[]{"%"+from+"%","%"+to+"%","%"+to+"%","%"+from+"%"}, null, null, "_date desc", current+","+pageSize);
		
		List<TalkMessage> list = new ArrayList<TalkMessage>();
		
		while (cursor.moveToNext()) {
		
			TalkMessage item = readMessage(cursor);
			list.add(item);
			
		}
		
		cursor.close();
		database.close();
		
		return list;
	}
	
	/**
	 * 将发送中的消息状态修改为发送失败
	 */
	public void markSendingFailed(String msgId){
		database = helper.getReadableDatabase();
		// The update only touches a row whose id matches and whose status is still SENDING, so a
		// message that was already sent or already failed keeps its status.
		database.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("_status", MessageStatus.FAILED+"");
		try {
			database.update(getTableName(), cv, getIdColumn()+"=? AND _status=?", new String[]{msgId, MessageStatus.SENDING+""});
		} catch (Exception e) {
			e.printStackTrace();
		}
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}
}
