/*
 * Keeps the latest message for each contact and owner in Table_RecentContact through a content
 * provider, turning RecentContact objects into ContentValues for ContentDao's insert, update and
 * delete. upsert is the usual entry point: it looks up a row by contact id and owner, then either
 * refreshes that row's message and time or inserts a new row under a generated UUID key.
 */
package com.bm.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bm.data.entity.RecentContact;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RecentContactDao extends ContentDao {
	
	public static final Uri CONTENT_URI = Uri.parse("content://com.bm.doctor.provider.recentcontact/Table_" + RecentContact.class.getSimpleName());

	private static final String TABLE_NAME = "Table_" + RecentContact.class.getSimpleName();
		
	public RecentContactDao(Context context) {
		super(context);
	}

	@Override
	public Uri contentUri() {
		return CONTENT_URI;
	}
	
	@Override
	public ContentValues toValuesWithKey(final Object entity) {
		ContentValues values = buildValues((RecentContact) entity);
		// The key is added only here, for inserts; toValues leaves it out so updates never change
		// _id.
		values.put(getIdColumn(), keyOf((RecentContact) entity));
		return values;
	}
	
	@Override
	public ContentValues toValues(Object entity) {
		return buildValues((RecentContact) entity);
	}
	
	public ContentValues buildValues(final RecentContact entity) {
		ContentValues values = new ContentValues();
		values.put("_cid", entity.getCid());
		values.put("_message", entity.getMessage());
		values.put("_owner",entity.getOwner());
		values.put("_lastestMessageTime", entity.getLastestMessageTime());
		
		return values;
	}
	
	@Override
	protected String getTableName() {
		return TABLE_NAME;
	}

	@Override
	protected Object fromCursor(Cursor cursor) {
		return readContact(cursor);
	}
	
	protected RecentContact readContact(Cursor cursor) {
		
		RecentContact item = new RecentContact();
		item.setId(cursor.getString(cursor.getColumnIndex(getIdColumn())));
		item.setCid(cursor.getString(cursor.getColumnIndex("_cid")));
		item.setMessage(cursor.getString(cursor.getColumnIndex("_message")));
		item.setOwner(cursor.getString(cursor.getColumnIndex("_owner")));
		item.setLastestMessageTime(cursor.getString(cursor.getColumnIndex("_lastestMessageTime")));
		return item;
	}
	
	@Override
	protected String getKey(Object item) {
		return keyOf((RecentContact) item);
	}
	
	protected String keyOf(RecentContact item) {
		return item.getId();
	}
	
	@Override
	protected String getIdColumn() {
		return "_id";
	}
	
	/**
	 * 更新或者插入，插入前先检查是否存在相同联系人，有则直接更新没有则插入
	 * 
	 */
	public void upsert(String cid, String message, String owner, String time){
		
		// 检查相同联系人
		HashMap<String, String> wes = new HashMap<String, String>();
		wes.put("_cid", cid);
		wes.put("_owner", owner);
		ArrayList<RecentContact> old = query(wes);
		RecentContact nc = null;
		
		// When several rows match, only the first one returned is refreshed; when none match, a
		// new row is inserted.
		if(old!=null && old.size()>0){
			nc = old.get(0);
			nc.setMessage(message);
			nc.setLastestMessageTime(time);
			// update finds the row by its existing id, so the refreshed contact keeps its key and
			// owner.
			update(nc);
			System.out.println("更新最近联系人");
		}else{	
			nc = new RecentContact();
			// The new UUID becomes the key, because insert writes it through toValuesWithKey.
			nc.setId(AppUtils.generateUuid());
			nc.setCid(cid);
			nc.setMessage(message);
			nc.setOwner(owner);
			nc.setLastestMessageTime(time);
			insert(nc);
			System.out.println("插入最近联系人");
		}
		AppUtils.logObject(nc);
	}
	
	public void deleteByOwner(String owner){
		// Removes every recent contact whose _owner equals the argument exactly.
		resolver.delete(contentUri(), "_owner=?", new String[]{owner});
	}
}
