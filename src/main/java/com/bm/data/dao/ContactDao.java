/*
 * SQLite access for ContactInfo rows in table "Table_ContactInfo", keyed by "_id". readContact
 * maps each underscored column to a setter and serves both BaseDao's queries and the name and
 * phone searches here. insert becomes an update when a row with the same id and phone exists. The
 * search and delete methods open the database, match the username with LIKE around '%' wildcards,
 * and close the handle before returning.
 */
package com.bm.data.dao;

import android.content.Context;
import android.database.Cursor;

import com.bm.data.entity.ContactInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactDao extends BaseDao<ContactInfo> {

    public ContactDao(Context context) {
        super(context);
    }

    @Override
    protected String getTableName() {
        // getSimpleName gives "Table_ContactInfo", the same pattern the other DAOs use for their
        // tables.
        return "Table_" + ContactInfo.class.getSimpleName();
    }

    @Override
    protected ContactInfo fromCursor(Cursor cursor) {
        return readContact(cursor);
    }

    /**
     * Return a instance of {@link ContactInfo} according to the specified
     * {@link Cursor} object
     */
    protected ContactInfo readContact(Cursor cursor) {
        ContactInfo contactInfo = new ContactInfo();

        contactInfo.setId(cursor.getString(cursor.getColumnIndex("_id")));
        contactInfo.setHeadPath(cursor.getString(cursor.getColumnIndex("_headPath")));
        contactInfo.setUsername(cursor.getString(cursor.getColumnIndex("_username")));
        contactInfo.setRealname(cursor.getString(cursor.getColumnIndex("_realname")));
        contactInfo.setStatus(cursor.getString(cursor.getColumnIndex("_status")));
        contactInfo.setType(cursor.getString(cursor.getColumnIndex("_type")));
        contactInfo.setPhone(cursor.getString(cursor.getColumnIndex("_phone")));
        contactInfo.setGender(cursor.getString(cursor.getColumnIndex("_gender")));
        contactInfo.setGroup(cursor.getString(cursor.getColumnIndex("_group")));
        contactInfo.setMail(cursor.getString(cursor.getColumnIndex("_mail")));
        contactInfo.setVoipAccount(cursor.getString(cursor.getColumnIndex("_voipAccount")));
        contactInfo.setExtra(cursor.getString(cursor.getColumnIndex("_extra")));
        contactInfo.setLastestMessageTime(cursor.getString(cursor.getColumnIndex("_lastestMessageTime")));
        contactInfo.setBaby_birthday(cursor.getString(cursor.getColumnIndex("_baby_birthday")));
        contactInfo.setU_commentsname(cursor.getString(cursor.getColumnIndex("_u_commentsname")));
        contactInfo.setU_level(cursor.getString(cursor.getColumnIndex("_u_level")));

        return contactInfo;
    }

    @Override
    protected String getKey(ContactInfo object) {
        return idOf(object);
    }

    protected String idOf(ContactInfo object) {
        return object.getId();
    }

    @Override
    protected String getIdColumn() {
        return "_id";
    }

    
    /**
     * 增加唯一性电话的判断
     */
    @Override
    public void insert(Object object) {
        ContactInfo user = (ContactInfo) object;
        HashMap<String, String> conditions = new HashMap<String, String>();
        conditions.put(getIdColumn(), user.getId());
        conditions.put("_phone", user.getPhone());
        List<ContactInfo> users = this.query(conditions);
        if(users == null || users.size() == 0) {
            super.insert(object);
        } else {
            /* 存在就不再增加，防止重复(根据电话) */
            user.setId(users.get(0).getId());
            super.update(user);
        }   
    }
    
    
    /**
     * 根据姓名或者用户名进行模糊匹配查找
     */
    public List<ContactInfo> searchByName(String keystr) {
        database = helper.getReadableDatabase();

        StringBuffer where = new StringBuffer();
        where.append("_realname like ?").append(" OR ").append("_username like ?");
        Cursor cursor = database.query(getTableName(), null, where.toString(), new String[] { "%"+keystr+"%", "%"+keystr+"%" }, null, null, null);
        List<ContactInfo> list = new ArrayList<ContactInfo>();
        while (cursor.moveToNext()) {
            list.add(readContact(cursor));
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * 根据手机号和用户名查找用户
     */
    public ContactInfo findByPhoneAndUsername(String username, String phone) {
        database = helper.getReadableDatabase();

        StringBuffer where = new StringBuffer();
        where.append("_phone=?").append(" AND ").append("_username like ?");
        Cursor cursor = database.query(getTableName(), null, where.toString(), new String[] { phone,  "%"+username+"%"}, null, null, null);
        ContactInfo contactInfo = null;
        if (cursor.moveToFirst()) {
            contactInfo = readContact(cursor);
        }
        cursor.close();
        database.close();
        return contactInfo;
    }
    
    
    
    /**
     * Deletes every row with this phone whose username contains the trimmed name, returning the
     * count. A null username becomes the pattern "%null%" by string concatenation.
     */
    public int deleteByPhoneAndUsername(String username, String phone) {
        database = helper.getReadableDatabase();

        // 适配用户名
        if (username != null && username.contains("@")) {
            username = username.substring(0, username.indexOf("@"));
        }
        
        StringBuffer where = new StringBuffer();
        where.append("_phone=?").append(" AND ").append("_username like ?");
        int delete = database.delete(getTableName(), where.toString(), new String[] { phone,  "%"+username+"%"});
        database.close();
        return delete;
    }
    
    
    /** 
     * 根据手机号和用户名查找用户，宽松的搜索
     */
    public ContactInfo findByPhoneAndUsernameLoose(String username, String phone) {
        database = helper.getReadableDatabase();

        
        // 适配用户名
        if (username != null && username.contains("@")) {
            username = username.substring(0, username.indexOf("@"));  
        }
    
        
        StringBuffer where = new StringBuffer();
        where.append("_phone=?").append(" AND ").append("_username like ?");
        Cursor cursor = database.query(getTableName(), null, where.toString(), new String[] { phone,  "%"+username+"%"}, null, null, null);
        ContactInfo contactInfo = null;
        if (cursor.moveToFirst()) {
            contactInfo = readContact(cursor);
        }
        cursor.close();
       
        database.close();
        return contactInfo;
    }
}
