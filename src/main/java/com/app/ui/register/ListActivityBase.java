/*
 * Base screen that loads one list from the server and shows it. Subclasses supply the title,
 * adapter, parser, loading text and the fetch call. After the views are bound, initView runs the
 * subclass's setupViews and only then asks for the adapter, so a subclass may build its adapter
 * there. loadData then runs in the background: it fetches the raw response, parses it with the
 * subclass parser, and hands the items back to the UI thread. Progress, errors and list updates
 * are all posted through the @UiThread methods.
 */
package com.app.ui.register;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.app.R;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.ResponseParser;
import com.bm.presentation.adapter.BaseListAdapter;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public abstract class ListActivityBase<T> extends BaseActivity implements View.OnClickListener {
	/**
	 * Set once in initView from createAdapter; appendItems writes into it, so it must be set
	 * before loadData posts results.
	 */
	protected BaseListAdapter<T> adapter;
	@ViewById(R.id.list)
	protected ListView listView;
	@ViewById(R.id.progress_bar)
	protected ProgressBar progressBar;
	@ViewById(R.id.header_layout)
	protected LinearLayout headerLayout;
	@ViewById(R.id.footer_layout)
	protected LinearLayout footerLayout;
	private ProgressDialog progressDialog;
	
	@AfterViews
    protected void initView() {
		// Runs first so that subclasses can create the objects that createAdapter and
		// createService return.
		setupViews();
        header.setHeaderTitle(getTitleText());
        header.setBackButtonText("");
        header.setBackOnClickLinstener(this);
        header.refresh();
        adapter = createAdapter();
        listView.setAdapter(adapter);
        loadData();
    }

	@Background
    protected void loadData() {
		showProgress(true);
		String result = fetchData();
		showProgress(false);
        if (TextUtils.isEmpty(result)) {
        	showError("获取数据失败");
        } else {
        	UniResult<?> uniResult = createService().parseUniResult(result);
        	if (uniResult == null) {
            	showError("获取数据失败");
			}else {
				// Only code 601 counts as success; any other code shows the server's own message.
				switch (uniResult.code) {
	            case 601:
	            	List<?> list = uniResult.getData();
	            	// A 601 reply with a null or empty list is still treated as a failure, so an
	            	// empty list is never shown.
	            	if (list != null && list.size() > 0) {
	            		appendItems(listView, (List<T>) list);
	            	}else {
		            	showError("获取数据失败");
	            	}
	                break;
	            default:
	            	showError(uniResult.getMessage());
	                break;
	        	}
			}
        }
    }
	
	/**
	 * The whole parsed list goes to setItems in one call; the listView parameter is not read.
	 */
	@UiThread
	protected void appendItems(ListView listView,List<T> list){
		 adapter.setItems(list);
		 adapter.notifyDataSetChanged();
	}
	@UiThread
    protected void showProgress(boolean show) {
		// Any dialog still open is dismissed first, so showProgress(true) twice in a row leaves
		// one dialog, not two.
		if(progressDialog != null)
			progressDialog.dismiss();
    	if(show){
    		progressDialog = AppUtils.showProgressDialog(this, getLoadingText());
    	}
    }
	
	@UiThread
    protected void showError(String message) {
		showToast(message);
    }
	
	@UiThread
    protected void showMessageResOnUi(int resid) {
        showMessageRes(resid);
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
            this.finish();
            break;
        default:
            break;
        }
	}
	
	/**
	 * The hooks below are called in this order: setupViews, getTitleText, createAdapter, then on
	 * the background thread getLoadingText, fetchData and createService.
	 */
	protected abstract String getTitleText();
	protected abstract BaseListAdapter<T> createAdapter();
	protected abstract ResponseParser<?> createService();
	protected abstract void setupViews();
	protected abstract String getLoadingText();
	protected abstract String fetchData();
}
