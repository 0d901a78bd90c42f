/*
 * Maps rows of the Table_DoctorTimepart table to DoctorTimepart objects for BaseDao's generic
 * reading and key handling. It uses "_id" as the key column and the entity's id as its key, and
 * defines no writing of its own.
 */
package com.bm.data.dao;

import android.content.Context;
import android.database.Cursor;

import com.bm.data.entity.DoctorTimepart;

public class DoctorTimepartDao extends BaseDao {
		
	public DoctorTimepartDao(Context context) {
		super(context);
	}

	@Override
	protected String getTableName() {
		return "Table_" + DoctorTimepart.class.getSimpleName();
	}

	@Override
	protected Object fromCursor(Cursor cursor) {
		return readTimepart(cursor);
	}
	
	protected DoctorTimepart readTimepart(Cursor cursor) {
		
		DoctorTimepart item = new DoctorTimepart();
		item.setId(cursor.getString(cursor.getColumnIndex(getIdColumn())));
		item.setCreatetime(cursor.getString(cursor.getColumnIndex("_createtime")));
		item.setDate(cursor.getString(cursor.getColumnIndex("_date")));
		item.setDocid(cursor.getString(cursor.getColumnIndex("_docid")));
		item.setDoctortimepart(cursor.getString(cursor.getColumnIndex("_doctortimepart")));
		item.setIsbuy(cursor.getString(cursor.getColumnIndex("_isbuy")));
		item.setServicefees(cursor.getString(cursor.getColumnIndex("_servicefees")));
		item.setWeek(cursor.getString(cursor.getColumnIndex("_week")));
		// _sended is stored as text: Boolean.parseBoolean gives true for "true" in any letter case
		// and false for anything else, null included.
		item.setSended(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("_sended"))));
		item.setPrice(cursor.getInt(cursor.getColumnIndex("_price")));
		item.setUnit(cursor.getString(cursor.getColumnIndex("_unit")));
		
		return item;
	}
	
	@Override
	protected String getKey(Object item) {
		// The cast throws ClassCastException if BaseDao passes anything but a DoctorTimepart.
		return keyOf((DoctorTimepart) item);
	}
	
	protected String keyOf(DoctorTimepart item) {
		return item.getId();
	}
	
	@Override
	protected String getIdColumn() {
		return "_id";
	}

}
