/*
 * Screen that searches local contacts by keyword and lists the matches. initViews sets up the
 * adapter, the input field and the status bar spacer. A tap on the search button checks the
 * keyword and the network, hides the keyboard and calls searchPatients. searchPatients queries
 * dataManager off the UI thread. It switches the loading bar, the empty image and the list through
 * the UiThread methods, because it runs on another thread. Tapping a row opens the detail screen
 * for that contact. The keyword field is shared state: validateKeyword must set it before
 * searchPatients reads it.
 */
package com.app.ui.chat;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.ContactInfo;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.ContactListAdapter;
import com.app.ui.BaseActivity;
import com.bm.ui.components.EditTextPlus;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 搜索患者列表
 */
@EActivity(R.layout.fragment_search)
public class PatientListSearchActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewById
	protected ListView resultList;

	@ViewById
	protected ProgressBar loadingBar;

	@ViewById
	protected ImageView emptyImage;
	
	@ViewById(R.id.btn_search)
	protected Button searchButton;
	
	@ViewById
	protected EditTextPlus searchInput;
	
	@ViewById(R.id.finder_layout)
	protected View searchContainer;
	@ViewById
	protected TextView searchLabel;
	@ViewById
	protected View statusBarView;
	
	/**
	 * Created in initViews. updateList reaches the same object again through
	 * resultList.getAdapter(), and onItemClick reads rows from it directly.
	 */
	private ContactListAdapter resultAdapter;
	
	/**
	 * Written by validateKeyword on the UI thread and read by searchPatients on the background
	 * thread.
	 */
	private String keyword;
	
	@AfterViews
	protected void initViews(){
		
		header.setVisibility(View.GONE);
		
		String doctorname = getApp().getDoctorInfo().getDoctorname();
		// The adapter receives the current doctor's name from the app's doctor info.
		resultAdapter = new ContactListAdapter(this, doctorname);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(this);		
		// The screen starts with the list hidden and the empty image shown until a search returns
		// rows.
		showEmptyState();		
		
		searchInput.hideClearIcon();
		searchInput.setHintTextSize(14);
		searchInput.setHintTextColor(getResources().getColor(R.color.grey_bright_cool));
		searchInput.setBackgroundResource(android.R.color.transparent);
		EditText editText = searchInput.getEditText();
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		editText.setSingleLine(true);
		
		searchButton.setOnClickListener(this);
		searchButton.setVisibility(View.VISIBLE);
		
        searchContainer.setBackgroundResource(R.color.common_search_input_bg);
        searchLabel.setVisibility(View.GONE);
        searchInput.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        
        // A translucent status bar needs API 19 or higher. The statusBarView spacer then fills the
        // area the status bar now overlays, so the content is not drawn under it.
        if(Build.VERSION.SDK_INT >= 19){
        	AppUtils.setTranslucentStatusBar(getWindow(), true);
        	adjustStatusBarHeight();
        }
	}
	
	
	/**
	 * Shows the spacer view and sets its height to the status bar height, so the content below
	 * starts under the status bar.
	 */
	private void adjustStatusBarHeight(){
		statusBarView.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
		lp.height = AppUtils.getStatusBarHeight(this);
		statusBarView.setLayoutParams(lp);
	}

	/**
	 * Runs off the UI thread. Every view change here goes through setViewVisibility or updateList,
	 * which are posted to the UI thread.
	 */
	@Background
	protected void searchPatients() {
		
		setViewVisibility(loadingBar, View.VISIBLE);
		
		List<ContactInfo> result = dataManager.searchContact(keyword);

		// A null result and an empty result are treated the same: the loading bar is hidden and
		// the empty image is shown.
		if (result == null || result.size() == 0) {
			setViewVisibility(loadingBar, View.GONE);
			showEmptyState();
		} else {
			// The list is shown and filled before the loading bar is hidden.
			showResultList();
			updateList(resultList, result);
			setViewVisibility(loadingBar, View.GONE);
		}
	}

	@UiThread
	protected <T> void updateList(ListView listView, List<T> datas) {
		// The unchecked cast requires the ListView's adapter to be a BaseListAdapter of the same
		// item type. Any other adapter throws ClassCastException here.
		BaseListAdapter<T> adapter = (BaseListAdapter<T>) listView.getAdapter();
		adapter.setItems(datas);
		adapter.notifyDataSetChanged();
	}

	@UiThread
	protected void showMessage(String message) {
		showToast(message);
	}
	
	/**
	 * Wraps showMessageRes so that callers on other threads can use it on the UI thread.
	 */
	@UiThread
	protected void showMessageRes2(int id) {
		showMessageRes(id);
	}

	@Override
	@UiThread
	protected void setViewVisibility(View targetView, int visible) {
		// Null views are skipped, so a call before the views are bound does nothing.
		if (targetView != null) {
			targetView.setVisibility(visible);
		}
	}

	public void showEmptyState() {
		setViewVisibility(resultList, View.GONE);
		setViewVisibility(emptyImage, View.VISIBLE);
	}

	public void showResultList() {
		setViewVisibility(resultList, View.VISIBLE);
		setViewVisibility(emptyImage, View.GONE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.searchButton:
			// The search starts only when the keyword is non-empty and the network check passes.
			// validateKeyword also stores the keyword that searchPatients will use.
			if (validateKeyword() && AppUtils.ensureNetworkAvailable(this)) {
				hideKeyboard();
				searchPatients();
			}
			break;
		default:
			break;
		}
	}

	
	@Override
	public void finish(){
		// Resets the label and hides the input and button before closing, so the search bar goes
		// back to its collapsed look during the exit.
		searchLabel.setText("搜索");
		searchInput.setVisibility(View.GONE);
		searchButton.setVisibility(View.GONE);
		
		super.finish();
		// overridePendingTransition must follow finish() for the slide-out animation to take
		// effect.
		overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
	}
	
	
	private boolean validateKeyword(){
		// The text is trimmed, so input made only of spaces becomes empty and is rejected with a
		// toast.
		keyword = AppUtils.getTrimmedText(searchInput);
		
		if(TextUtils.isEmpty(keyword)){
			showToast("请正确输入搜索关键字");
			return false;
		}else {
			return true;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The tapped position indexes the adapter's current items. The contact is passed as a
		// Serializable under "data" to PatientDetailActivity_.
		ContactInfo data = resultAdapter.getItem(position);
		
		Bundle args = new Bundle();
		args.putSerializable("data", data);
		launch(PatientDetailActivity_.class, args);
	}
	
	
	/**
	 * 隐藏软键盘
	 */
	public void hideKeyboard() {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the window token of the focused view. HIDE_NOT_ALWAYS leaves the keyboard open if
		// the user forced it open.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
