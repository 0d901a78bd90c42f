/*
 * Binds TableProvider to the Table_RecentContact table, with the name computed once in a static
 * constant, plus its own authority and _id key.
 */
package com.bm.data.providers;

import com.bm.data.entity.RecentContact;

public class RecentContactProvider extends TableProvider {

	private static final String tableName = "Table_"
			+ RecentContact.class.getSimpleName();

	@Override
	protected String getTableName() {
		return tableName;
	}

	@Override
	protected String getAuthority() {
		return "com.bm.doctor.provider.recentcontact";
	}

	@Override
	protected String getIdColumn() {
		return "_id";
	}

}
