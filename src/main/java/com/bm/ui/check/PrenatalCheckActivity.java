/*
 * Lists a patient's check items in a refreshable list and opens a detail screen for an item. It
 * receives the child birthday and patient uid as extras and attaches itself to CheckListPresenter
 * as the model. As the presenter's CheckItemPresenter it serves several callbacks: loading
 * callbacks drive the refresh animation, setItems fills the CheckItemAdapter, and updateItem
 * launches CheckDetailActivityNew for the given item. Row clicks are reported to the presenter
 * rather than handled here.
 */
package com.bm.ui.check;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.checkitem.CheckListPresenter;
import com.bm.presentation.adapter.CheckItemAdapter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.checkitem2.CheckItemPresenter;
import com.app.ui.BindableActivity;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 孕检记录界面
 */
@EActivity
public class PrenatalCheckActivity extends BindableActivity<ICheckItemModel> implements CheckItemPresenter {

	private static final String CHILD_BIRTHDAY_KEY = "child_birthday";

	private static final String PATIENT_UID_KEY = "patient_uid";

	@Extra(CHILD_BIRTHDAY_KEY)
	protected String childBirthday;

	@Extra(PATIENT_UID_KEY)
	protected String patientUid;

	@Bean
	protected CheckListPresenter presenter;

	/**
	 * Titles the header, shows its back button and attaches this screen to the presenter as its
	 * model.
	 */
	@Override
	protected void onViewsReady() {
		header.setHeaderTitle("产检记录");
		header.showBackButton();
		presenter.setModel(this);
	}

	public static void start(Context context, String childBirthday, String patientUid) {
		AppUtils.requireNotNull(childBirthday, "传递的孩子出生日期不能为空");
		AppUtils.requireNotNull(patientUid, "传递的患者uid不能为空");
		Intent intent = new Intent(context, CheckRecordActivityNew_.class);
		intent.putExtra(CHILD_BIRTHDAY_KEY, childBirthday);
		intent.putExtra(PATIENT_UID_KEY, patientUid);
		context.startActivity(intent);
	}

	/**
	 * Runs the base hide step first, then stops the refresh animation, so the spinner ends
	 * whenever the presenter reports that loading is done.
	 */
	@Override
	public void hideLoading() {
		super.hideLoading();
		stopRefreshAnimation();
	}

	@Override
	public void showLoading() {
		startRefreshAnimation();
	}

	/**
	 * Asks the base class for a pull-mode refresh instead of calling the presenter directly.
	 */
	@Override
	public void loadData() {
		onLoadStateChanged(RefreshMode.PULL);
	}

	@Override
	public void setItems(List<ICheckItemModel> items, boolean clear) {
		adapter.setData(items);
	}

	@Override
	public void updateItem(int position, ICheckItemModel item) {
		// Opens the new detail screen for the item instead of changing a row; position is not
		// used.
		CheckDetailActivityNew.start(this, item);
	}

	@Override
	public String getHint() {
		return patientUid;
	}

	@Override
	public String getEmptyText() {
		return childBirthday;
	}

	@Override
	protected void onLoadStateApplied(RefreshMode mode) {
		presenter.loadItems(false);
	}

	@Override
	protected RecyclerBaseAdapter<ICheckItemModel, ? extends ViewHolder> createDataAdapter() {
		return new CheckItemAdapter(this);
	}

	@Override
	public boolean onItemClick(View itemView, final int position, final ICheckItemModel item) {
		super.onItemClick(itemView, position, item);
		presenter.onItemChanged(position, item);
		return true;
	}

	@Click(R.id.header_back_btn)
	protected void onBackClick(View view) {
		// Only baseheader_back closes the screen, and other ids do nothing.
		switch (view.getId()) {
			case R.id.header_back_btn:
				finish();
				break;
			default:
				break;
		}
	}

}
