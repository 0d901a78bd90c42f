/*
 * Stores entities of type T through the app's ContentResolver at the URI each subclass supplies,
 * while subclasses turn entities into ContentValues and name the id column. Updates and deletes by
 * id select rows with "idColumn=?" and pass the entity's key as the argument. Inserts carry the
 * key inside the values instead.
 */
package com.bm.data.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bm.util.AppUtils;

public abstract class ContentDao<T> extends BaseDao<T> {
	
	protected ContentResolver resolver;
	
	public ContentDao(Context context) {
		super(context);
		this.resolver = context.getContentResolver();
	}
	
	public abstract Uri contentUri();

	public abstract ContentValues toValuesWithKey(final Object entity);
	
	public abstract ContentValues toValues(T item);
	/**
	 * 修改对象
	 */
	@Override
	public void update(T entity) {
		
		// toValues leaves the key out, so an update never rewrites the id column; the row is found
		// by its key instead.
		ContentValues values = toValues(entity);
		
		resolver.update(contentUri(), values, getIdColumn() + "=?", new String[]{getKey(entity)});
	}
	
	/**
	 * 插入对象
	 */
	@Override
	public void insert(final Object entity) {
		
		AppUtils.logObject(entity);
			
		ContentValues values = toValuesWithKey(entity);
		
		resolver.insert(contentUri(), values);
	}
		
	/**
	 * 删除所有
	 */
	@Override
	public void deleteAll() {
		
		resolver.delete(contentUri(), null, null);
	}
	
	/**
	 * 删除对象
	 */
	@Override
	public int delete(T entity) {
		
		// An entity with no key falls back to a where clause that buildWhere builds from its other
		// fields.
		if(!TextUtils.isEmpty(getKey(entity))){
			return resolver.delete(contentUri(), getIdColumn()+"=?", new String[]{getKey(entity)});
		}else{
			WhereClause wClause = buildWhere(entity, false);
			return resolver.delete(contentUri(), wClause.where, wClause.args);
		}
	}
	
	/**
	 * 通过Id删除对象
	 */
	@Override
	public int deleteById(String id){
		return resolver.delete(contentUri(), getIdColumn()+"=?", new String[]{id});
	}
}
