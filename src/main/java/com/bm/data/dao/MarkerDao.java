/*
 * Keeps Marker rows in "Table_Marker" with id column "_id", mapping _owner, _username and _content
 * through readMarker. insert ignores non-Marker objects, then updates the stored row with the same
 * owner and username or inserts through BaseDao when none exists.
 */
package com.bm.data.dao;

import android.content.Context;
import android.database.Cursor;

import com.bm.data.entity.Marker;

import java.util.HashMap;
import java.util.List;

public class MarkerDao extends BaseDao<Marker> {

    public MarkerDao(Context context) {
        super(context);
    }

    @Override
    protected Marker fromCursor(Cursor cursor) {
        return readMarker(cursor);
    }

    @Override
    protected String getKey(Marker object) {
        return idOf(object);
    }

    @Override
    protected String getTableName() {
        return "Table_" + Marker.class.getSimpleName();
    }

    /**
    * Return a instance of {@link Marker} according to the specified {@link Cursor} object
    */
    protected Marker readMarker(Cursor cursor) {
        Marker marker = new Marker();

        marker.setId(cursor.getString(cursor.getColumnIndex(getIdColumn())));
        marker.setOwner(cursor.getString(cursor.getColumnIndex("_owner")));
        marker.setUsername(cursor.getString(cursor.getColumnIndex("_username")));
        marker.setContent(cursor.getString(cursor.getColumnIndex("_content")));

        return marker;
    }

    protected String idOf(Marker object) {
        return object.getId();
    }

    @Override
    protected String getIdColumn() {
        return "_id";
    }

    @Override
    public void insert(Object object) {
        if(object instanceof Marker) {
            
        } else {
            return;
        }
        
        Marker marker = (Marker) object;
        HashMap<String, String> conditions = new HashMap<String, String>();
        conditions.put("_owner", marker.getOwner());
        conditions.put("_username", marker.getUsername());
        
        List<Marker> markers = this.query(conditions);
        if(markers == null || markers.size() == 0) {
            super.insert(object);
        } else {
            /* 存在就不再增加，防止重复(根据owner和username) */
            marker.setId(markers.get(0).getId());
            super.update(marker);
        }   
    }
}
