/*
 * Exposes the FriendshipMessage table through TableProvider, which uses the table name "Table_"
 * plus the entity's simple class name, this authority and the _id column.
 */
package com.bm.data.providers;

import com.bm.data.entity.FriendshipMessage;

/**
 * 
 * <br>
 * <br>通讯录好友请求消息
 *
 */
public class FriendshipMessageProvider extends TableProvider {

	@Override
	protected String getTableName() {
		return "Table_" + FriendshipMessage.class.getSimpleName();
	}

	@Override
	protected String getAuthority() {
		return "com.bm.doctor.provider.friendshipmessage";
	}

	@Override
	protected String getIdColumn() {
		return "_id";
	}

}
