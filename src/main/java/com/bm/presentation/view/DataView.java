/*
 * Contract a screen implements to show messages, single entries and CredentialModel-keyed groups
 * of ItemDetailModel, hide loading and refresh. It also supplies an account id and date
 * formatting.
 */
package com.bm.presentation.view;

import com.bm.presentation.model.CredentialModel;
import com.bm.presentation.model.ItemDetailModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @desc 数据展示View
 */
public interface DataView {

	void showMessage(String message);

	void showEntry(ItemDetailModel entry, int position);

	void showEntryFor(Object group, ItemDetailModel entry);

	void hideLoading();

	String getAccountId();

	void showGroups(Map<CredentialModel, List<ItemDetailModel>> groups, boolean websitesOnly);

	void refresh();

	String formatDate(Date date);
}
