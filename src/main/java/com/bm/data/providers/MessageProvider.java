/*
 * Binds TableProvider to the Table_TalkMessage table, with its own authority and _id as the row
 * key.
 */
package com.bm.data.providers;

import com.bm.data.entity.TalkMessage;

public class MessageProvider extends TableProvider {

	@Override
	protected String getTableName() {
		return "Table_" + TalkMessage.class.getSimpleName();
	}

	@Override
	protected String getAuthority() {
		return "com.bm.doctor.provider.message";
	}

	@Override
	protected String getIdColumn() {
		return "_id";
	}

}
