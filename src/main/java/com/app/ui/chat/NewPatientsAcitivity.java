/*
 * Creation runs through traceOnCreate, which logs timing around the parent's onCreate followed by
 * count, the setup that builds the header, adapter and item listener and may start a background
 * sync task. After that, onResume and loadData both lead to reloadData, which replaces items with
 * the stored messages and hands them to the adapter. Tapping an item opens a dialog chosen by the
 * message type, and its listeners receive this activity and the row position. A single static
 * handler is shared by every instance for the delayed refresh completion and is handed to the
 * content observer.
 */
package com.app.ui.chat;

import android.app.AlertDialog;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.FriendshipMessage;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.presentation.adapter.FriendshipAdapter;
import com.app.ui.ListBaseActivity;
import com.bm.util.AppUtils;
import com.bm.util.AsyncTaskExecutor;
import com.bm.util.DateUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.Date;

import org.aspectj.lang.JoinPoint;

/**
 * Shows friendship messages from the local store, reloading on resume and on pull-to-refresh, and
 * observes the friendship content URI while resumed.
 */
public class NewPatientsAcitivity extends ListBaseActivity<FriendshipMessage>
		implements View.OnClickListener {

	private static org.aspectj.lang.JoinPoint.StaticPart onCreateJoinPoint = null;
	private FriendshipAdapter adapter;
	private TextView titleView;
	/**
	 * Checked by fetchPendingRequests so a sync task is not started while this is true.
	 */
	boolean requesting = false;
	/**
	 * Static, so created once when the class loads and shared by all instances.
	 */
	private static Handler handler = new Handler();

	/**
	 * Registered in onResume and unregistered in onPause, so it only hears changes while the
	 * screen is resumed.
	 */
	private ContentObserver observer = new ContactObserver(this, handler);
	/**
	 * The table segment is built from the entity's simple class name.
	 */
	private static final Uri friendshipUri = Uri
			.parse("content://com.bm.doctor.provider.friendshipmessage/Table_"
					+ FriendshipMessage.class.getSimpleName());

	static {
		initJoinPoints3();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint2 = org.aspectj.runtime.reflect.Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        traceOnCreate(this, savedInstanceState, joinPoint2, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint2);
	}

	/**
	 * Runs once from onCreateWithViews; the adapter it creates must exist before onResume calls
	 * reloadData, which the activity lifecycle ensures by calling onCreate first.
	 */
	private void count() {
		header.setHeaderTitle(R.string.tv_new_friend);
		header.setBackButtonText("");
		header.showBackButton();
		header.setBackOnClickLinstener(this);

		titleView = (TextView) getWindow().findViewById(R.id.new_title);
		titleView.setText(R.string.new_friend);
		// Called before any data is loaded, so the list starts in the finished-refresh state.
		onRefreshDone();
		adapter = new FriendshipAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		if (AppUtils.ensureNetworkAvailable(this)) {
			// fetchPendingRequests checks the network again and also checks the requesting flag
			// before it starts a task.
			fetchPendingRequests();
		}
	}

	/**
	 * Reloads items from the local store; a null result becomes an empty list, which shows the status
	 * view instead of hiding it.
	 */
	final void reloadData() {
		items = dataManager.listFriendshipMessages();
		// Posted before the null check and on every call, so the pull-to-refresh completion fires
		// a second later whether or not anything was loaded.
		handler.postDelayed(new RefreshCompleteRunnable(this), 1000);
		if (items == null) {
			items = new ArrayList<FriendshipMessage>();
		}
		// With three stored messages, the size check fails, the size 3 is logged, and the status
		// view is hidden.
		if (items != null && items.size() == 0) {
			onPrepareList();
			showStatus();
		} else {
			Debugger.verbose("datalist.size():" + items.size());
			onRefreshDone();
			hideStatus();
		}
		// The adapter gets the same list object as items, so positions in adapter.getItem and
		// items.get match.
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		// Passing true for descendants also reports changes to URIs below this path.
		getContentResolver().registerContentObserver(friendshipUri, true,
				observer);
		reloadData();
		// Data is reloaded before the parent's onResume runs.
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Unregistering here pairs with the registration in onResume, so the observer is never
		// registered twice.
		getContentResolver().unregisterContentObserver(observer);
		super.onPause();
	}

	private void showClearDialog(FriendshipMessage message, int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("消息处理");
		builder.setMessage("清除此消息");
		// The message argument is not passed on; the confirm listener gets only this activity and
		// the row position.
		builder.setPositiveButton("确定", new ResyncConfirmListener(this,
				position));
		builder.setNegativeButton("取消", new DialogCancelListener(this));
		builder.create().show();
	}
	
	/**
	 * Position indexes the items list from the last reload; the entry is removed from the store by
	 * id, and this method does not refresh the list itself.
	 */
	void deleteItem(int position) {
		FriendshipMessage message = items.get(position);
		dataManager.deleteFriendshpMessage(message.getId());
	}

	private void showAcceptDialog(FriendshipMessage message, int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("消息处理");
		builder.setMessage("同意加对方为好友");
		builder.setPositiveButton("确定", new FriendshipAcceptListener(this, position, message));
		builder.setNegativeButton("拒绝", new FriendshipRejectListener(this, position, message));
		builder.create().show();
	}

	@Override
	protected void loadData(Mode mode) {
		reloadData();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The back button ends the activity; the right button only logs every stored friendship
		// message.
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.header_right_btn:
			AppUtils.logObject(dataManager.listAllFriendshipMessages());
		default:
			break;
		}
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		FriendshipMessage message = adapter.getItem(position);
		String type = message.getType();
		// A null or unrecognized type matches none of these branches, so the tap does nothing.
		if ("from".equals(type)) {
			// 显示同意对话框
			showAcceptDialog(message, position);
		} else if ("remove".equals(type) || "none".equals(type)) {
			showClearDialog(message, position);
		}
	}

	@Override
	protected boolean onListItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returning false leaves long presses unconsumed.
		return false;
	}

	@Override
	protected void onTapBurst() {
		// Logs every stored friendship message as JSON before the parent's handling.
		Debugger.verbose("所有的好友请求消息："+AppUtils.toJson2(dataManager.listAllFriendshipMessages()));
		super.onTapBurst();
	}

	private void fetchPendingRequests() {
		if (AppUtils.ensureNetworkAvailable(this) && !requesting) {
			// Runs the sync task on the executor with no arguments.
			AsyncTaskExecutor.executeTask(new ContactSyncTask(this), new Void[0]);
		}
	}

    private static void initJoinPoints3() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("NewPatientsAcitivity.java", NewPatientsAcitivity.class);
        // Modifier string 4 means protected in reflection modifiers, matching this onCreate's
        // declaration.
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
        		"com.bm.ui.chat.NewPatientsAcitivity", "android.os.Bundle", "savedInstanceState", "", "void"), 52);
    }
    private static final Object traceOnCreate(NewPatientsAcitivity ___this, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect,
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
	    	// Takes its name from the signature's declaring type, and reads the indent before
	    	// raising the shared depth, so nested tracked onCreate calls log one level deeper.
	    	String signature = proceedingJoinPoint.getSignature().getDeclaringTypeName();
	    	String indent = CreateTrackAspect.indentOf(aspect, CreateTrackAspect.depth);
	    	CreateTrackAspect.depth++;
	    	Date start = new Date();
	    	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[] { indent, signature, DateUtils2.formatMillis(start) }), 6);
	    	onCreateWithViews(___this, savedInstanceState, proceedingJoinPoint);
	    	Date end = new Date();
	    	// Elapsed time is end minus start in milliseconds: 700 ms to 760 ms logs 60.
	    	Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[] { indent, signature, DateUtils2.formatMillis(end), Long.valueOf(end.getTime() - start.getTime()) }), 6);
	    	CreateTrackAspect.depth--;
	    	return null;
    }
    private static final void onCreateWithViews(NewPatientsAcitivity ___this, Bundle savedInstanceState, JoinPoint aProceedingPoint) {
    	// The parent's onCreate finishes before count runs, so anything the base class prepares
    	// there is ready before header, listView and the window's views are used.
    	___this.superOnCreate(savedInstanceState);
    	___this.count();
    }
	private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
}
