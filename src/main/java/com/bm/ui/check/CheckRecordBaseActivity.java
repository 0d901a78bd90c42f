/*
 * Base class for two-level record screens; subclasses supply a title and two category strings. A
 * background load fetches the groups for the intent's uid, and the UI thread binds them and
 * selects the first. Selecting a group shows its date and then its children, either from the cache
 * or from a background load by group id. The group list slides in from above, and it closes when a
 * group is picked or on a touch outside it and the date bar. currentGroupId and childCache are
 * read and written only on the UI thread.
 */
package com.bm.ui.check;

import com.app.R;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.data.entity.CheckRecordChild;
import com.bm.data.entity.CheckRecordGroup;
import com.bm.data.typetoken.CheckRecordChildTypes;
import com.bm.data.typetoken.CheckRecordGroupTypes;
import com.bm.presentation.adapter.CheckChildAdapter;
import com.bm.presentation.adapter.DateHeaderAdapter;
import com.app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;

@EActivity
public abstract class CheckRecordBaseActivity extends BaseActivity implements View.OnClickListener, android.widget.AdapterView.OnItemClickListener {

	/**
	 * Subclasses supply the header title, the category for the group query, and the category for
	 * each group's child query.
	 */
	protected abstract String getHeaderTitle();

	protected abstract String getGroupCategory();

	protected abstract String getChildCategory();

	@ViewById
	protected ListView groupListView;

	@ViewById
	protected ListView childListView;
	
	@ViewById
	protected TextView dateTextView;

	private DateHeaderAdapter groupAdapter;

	private CheckChildAdapter childAdapter;

	/**
	 * Read from the "uid" extra and passed to the group query unchanged; it is null if the caller
	 * set none.
	 */
	private String uid;

	// id of the group whose date is shown
	private String currentGroupId;

	// group id -> already loaded children
	private Map<String, List<CheckRecordChild>> childCache;

	@AfterViews
	protected void initViews() {
		uid = getIntent().getStringExtra("uid");

		// Created before loadGroups starts, because its results reach showGroup, which reads the
		// cache.
		childCache = new HashMap<String, List<CheckRecordChild>>();

		header.setHeaderTitle(getHeaderTitle());
		header.setBackButtonText("");
		header.setBackOnClickLinstener(this);
		header.showBackButton();

		childAdapter = new CheckChildAdapter(this);
		groupAdapter = new DateHeaderAdapter(this);
		childListView.setAdapter(childAdapter);
		groupListView.setAdapter(groupAdapter);
		groupListView.setOnItemClickListener(this);
		dateTextView.setOnClickListener(this);

		loadGroups();
	}

	/**
	 * loadGroups calls this only with a non-empty list, so get(0) always exists, and the first
	 * group is selected by default.
	 */
	@UiThread
	protected void showGroups(List<CheckRecordGroup> lists) {
		bindGroups(lists);
		showGroup(lists.get(0));
	}

	/**
	 * currentGroupId is set before either branch, so children for an earlier pick that arrive late
	 * stay out of the adapter. Example: pick A and its load starts, then pick B from the cache;
	 * when A's children arrive they are cached but not shown.
	 */
	private void showGroup(CheckRecordGroup group){
		dateTextView.setText(group.getDatetitle());
		String groupId = group.getId();
		currentGroupId = groupId;
		if (childCache.containsKey(groupId)) {
			showChildren(groupId, childCache.get(groupId));
		} else {
			loadChildren(groupId);
		}
	}
	
	/**
	 * Runs in the background. An empty JSON, or an empty or null list, leaves both lists empty and
	 * the date text unchanged.
	 */
	@Background
	protected void loadGroups() {
		String json = sessionManager.getVisitData(uid, getGroupCategory());
		if (!TextUtils.isEmpty(json)) {
			List<CheckRecordGroup> groups = new CheckRecordGroupTypes().parseList(json);
			if (groups == null || groups.size() == 0) {
				return;
			}
			showGroups(groups);
		}
	}

	/**
	 * Background query for one group's children, keyed by the group id and the subclass's child
	 * category.
	 */
	@Background
	protected void loadChildren(String id) {
		String json = sessionManager.getVisitSub(id, getChildCategory());
		if (!TextUtils.isEmpty(json)) {
			List<CheckRecordChild> childs = new CheckRecordChildTypes().parseList(json);
			// An empty or failed load shows an empty list. Nothing is cached, and picking the group
			// again retries the query.
			if (childs == null || childs.size() == 0) {
				showChildren(id, new ArrayList<CheckRecordChild>());
				return;
			}
			showChildren(id, childs);
		}
	}

	private void bindGroups(List<CheckRecordGroup> groups) {
		groupAdapter.setItems(groups);
		groupAdapter.notifyDataSetChanged();
	}

	@UiThread
	protected void showChildren(String groupId,List<CheckRecordChild> children) {
		// The first non-empty list stored for a group is kept. Only the selected group's children
		// reach the adapter.
		if(!children.isEmpty() && !childCache.containsKey(groupId)){
			childCache.put(groupId, children);
		}
		if(!groupId.equals(currentGroupId)){
			return;
		}
		childAdapter.setItems(children);
		childAdapter.notifyDataSetChanged();
	}

	/**
	 * A click on tvTitle opens the group list only when it is not already visible, so repeated
	 * taps don't restart the slide.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.tvTitle:
			if(groupListView.getVisibility()!=View.VISIBLE){
				showGroupList();
			}
			break;
		}
	}

	/**
	 * Moves the list from one own height above its place down into place over 1000 ms;
	 * setFillAfter keeps the end position.
	 */
	private void showGroupList(){
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0,
				TranslateAnimation.RELATIVE_TO_SELF, -1,
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		animation.setDuration(1000);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setFillAfter(true);
		groupListView.startAnimation(animation);
		groupListView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The reverse slide, moving up by its own height over 1000 ms; the list is set GONE right
	 * after the animation starts.
	 */
	private void hideGroupList(){
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, -1);
		animation.setDuration(1000);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setFillAfter(true);
		groupListView.startAnimation(animation);
		groupListView.setVisibility(View.GONE);
	}
	
	/**
	 * The list closes first. A null from getItem leaves the current selection and children as they
	 * were.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		hideGroupList();
		CheckRecordGroup group = groupAdapter.getItem(position);
		if(group!=null){
			showGroup(group);
		}
	}
	
	/**
	 * Only ACTION_DOWN is checked, against both views' visible rects. The event always goes on to
	 * super, so the touch that closes the list still reaches the view under it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int eventX = (int) ev.getX();
			int eventY = (int) ev.getY();
			
			// a touch outside the open group list and the date bar closes the list
			if(groupListView.getVisibility()==View.VISIBLE){
				Rect outTitle=new Rect();
				Rect outBar=new Rect();
				groupListView.getGlobalVisibleRect(outTitle);
				dateTextView.getGlobalVisibleRect(outBar);
				if(!outTitle.contains(eventX,eventY) && !outBar.contains(eventX,eventY)){
					hideGroupList();
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
}
