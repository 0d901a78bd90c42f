/*
 * Keeps FriendshipMessage rows, reading through BaseDao's direct SQLite queries but sending
 * inserts, updates and deletes to a ContentResolver at contentUri, so writes go through the
 * content provider at that authority. insert looks for a stored row with the same _touid, _fromuid
 * and _type and rewrites it under that row's id, otherwise adds a new row. update, delete,
 * deleteById and deleteAll are overridden so none of the writes use BaseDao's own database calls.
 */
package com.bm.data.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bm.data.entity.FriendshipMessage;

import java.util.HashMap;
import java.util.List;

public class FriendshipMessageDao extends BaseDao<FriendshipMessage> {

    private ContentResolver resolver;

	/**
	 * The path repeats the table name that getTableName returns, "Table_FriendshipMessage".
	 */
	public static final Uri contentUri = Uri
			.parse("content://com.bm.doctor.provider.friendshipmessage/Table_"
					+ FriendshipMessage.class.getSimpleName());

    public FriendshipMessageDao(Context context) {
        super(context);
        resolver = context.getContentResolver();
    }

    @Override
    public void update(FriendshipMessage object) {
        updateMessage(object);
    }

    @Override
    public int delete(FriendshipMessage object) {
        return deleteMessage(object);
    }

    @Override
    protected String getTableName() {
        return "Table_" + FriendshipMessage.class.getSimpleName();
    }

    @Override
    protected FriendshipMessage fromCursor(Cursor cursor) {
        return readMessage(cursor);
    }

    /**
     * Return a instance of {@link FriendshipMessage} according to the specified
     * {@link Cursor} object
     */
    protected FriendshipMessage readMessage(Cursor cursor) {
        FriendshipMessage barMessage = new FriendshipMessage();

        barMessage.setId(cursor.getString(cursor.getColumnIndex("_id")));
        barMessage.setType(cursor.getString(cursor.getColumnIndex("_type")));
        barMessage.setMessage(cursor.getString(cursor.getColumnIndex("_message")));
        barMessage.setFrom(cursor.getString(cursor.getColumnIndex("_from")));
        barMessage.setTo(cursor.getString(cursor.getColumnIndex("_to")));
        barMessage.setFromuid(cursor.getString(cursor.getColumnIndex("_fromuid")));
        barMessage.setTouid(cursor.getString(cursor.getColumnIndex("_touid")));
        barMessage.setRealname(cursor.getString(cursor.getColumnIndex("_realname")));
        barMessage.setHead(cursor.getString(cursor.getColumnIndex("_head")));
        barMessage.setIsReaded(cursor.getString(cursor.getColumnIndex("_isReaded")));

        return barMessage;
    }

    @Override
    protected String getKey(FriendshipMessage object) {
        return idOf(object);
    }

    protected String idOf(FriendshipMessage object) {
        return object.getId();
    }

    @Override
    protected String getIdColumn() {
        return "_id";
    }

    @Override
    public void insert(Object object) {
    	FriendshipMessage entity = (FriendshipMessage) object;

        HashMap<String, String> conditions = new HashMap<String, String>();

        conditions.put("_touid", ""+entity.getTouid());
        conditions.put("_fromuid", ""+entity.getFromuid());
        conditions.put("_type", ""+entity.getType());
        /* 搜索到符合条件的数据则进行更新 */
        List<FriendshipMessage> list = this.query(conditions);
        if (list != null && list.size() > 0) {
            entity.setId(list.get(0).getId());
            updateMessage(entity);
        } else {
        	insertMessage(entity);
        }
    }

    /**
     * Every column is put, including a possibly null _id, and the provider receives the values
     * unchanged.
     */
    private void insertMessage(FriendshipMessage entity) {
        ContentValues values = new ContentValues();
        values.put("_id", entity.getId());
        values.put("_type", entity.getType());
        values.put("_message", entity.getMessage());
        values.put("_from", entity.getFrom());
        values.put("_to", entity.getTo());
        values.put("_fromuid", entity.getFromuid());
        values.put("_touid", entity.getTouid());
        values.put("_realname", entity.getRealname());
        values.put("_head", entity.getHead());
        values.put("_isReaded", entity.getIsReaded());

        resolver.insert(contentUri, values);
    }

    /**
     * 全部删除
     */
    @Override
    public void deleteAll() {
        resolver.delete(contentUri, null, null);
    }

    /**
     * Deletes by id when it is non-empty, otherwise by equality on every non-null public field
     * through buildWhere, whose "0;" case matches nothing; returns the provider's count, and a
     * null entity fails at getId.
     */
    public int deleteMessage(FriendshipMessage entity) {
        int affectedRows = 0;
        String id2 = entity.getId();
        if (!TextUtils.isEmpty(id2)) {
            /* 根据ID进行删除 */
            affectedRows = resolver.delete(contentUri, getIdColumn() + "=?", new String[] { id2 });
        } else {
            WhereClause whereClause = buildWhere(entity, false);
            affectedRows = resolver.delete(contentUri, whereClause.where, whereClause.args);
        }
        return affectedRows;
    }
    
    @Override
    public int deleteById(String id) {
        // The id goes straight to the resolver with no empty check.
        return resolver.delete(contentUri, getIdColumn() + "=?", new String[] { id });
    }

    /**
     * 更新 消息
     */
    public void updateMessage(FriendshipMessage entity) {
        ContentValues values = new ContentValues();
        values.put("_type", entity.getType());
        values.put("_message", entity.getMessage());
        values.put("_from", entity.getFrom());
        values.put("_to", entity.getTo());
        values.put("_fromuid", entity.getFromuid());
        values.put("_touid", entity.getTouid());
        values.put("_realname", entity.getRealname());
        values.put("_head", entity.getHead());
        values.put("_isReaded", entity.getIsReaded());

        resolver.update(contentUri, values, getIdColumn() + "=?", new String[] { entity.getId() });
    }
}
