/*
 * Activity showing the doctor's patient contacts in a pull-to-refresh list filled from
 * dataManager.listFriends. On resume it registers on the event bus, redraws from listFriends and,
 * when the network is up, starts a background LoadContactsTask; a ContactChangedEvent starts the
 * same load. Pulling up fetches the next 20 friends starting at the adapter's current count and
 * passes them to LoadMoreTask after one second. A long press asks for confirmation before
 * DeleteConfirmListener handles the delete, and a tap opens the patient detail screen.
 */
package com.bm.ui.chat;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.ui.ListBaseActivity;
import com.app.ui.chat.PatientDetailActivity_;
import com.bm.R;
import com.bm.common.Debugger;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.presentation.adapter.ContactListAdapter;
import com.bm.util.AppUtils;
import com.bm.util.AsyncTaskExecutor;
import com.bm.util.CommonUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PatientListAcitivity extends ListBaseActivity<ContactInfo> implements View.OnClickListener {
    ContactListAdapter adapter;
    /**
     * Set by refreshList to the first queryCount friends.
     */
    List<ContactInfo> contacts;
    /**
     * 是否在加载
     */
    boolean loading = false;
    /**
     * 待删除的索引
     */
    int pendingIndex = -1;

    @Override
    protected void loadData(Mode mode) {
        loadContacts();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        header.setHeaderTitle(R.string.title_patient);
        header.setBackButtonText("");
        header.setBackMargins(AppUtils.dipToPx(this, 20));
        header.setBackOnClickLinstener(this);
        header.showBackButton();
        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        pullToRefreshList.setMode(Mode.BOTH);
        adapter = new ContactListAdapter(this, getApp().getDoctorInfo().getDoctorname());
        listView.setLayoutAnimation(AppUtils.createListAnimation());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // The empty-view text is optional; an empty string keeps the default status text, and an
        // exception is only printed.
        try {
            String info = getString(R.string.emptyview_contact);
            if (!TextUtils.isEmpty(info))
                setStatusText(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactInfo cInfo = (ContactInfo) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The selected contact goes to the detail screen as a Serializable under the key "data".
        bundle.putSerializable("data", cInfo);
        startActivity(buildIntent(PatientDetailActivity_.class, bundle));
    }

    @Override
    protected boolean onListItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Nothing is deleted until the dialog's positive button is pressed; the row position is
        // handed to its listener now.
        new AlertDialog.Builder(this).setTitle("提醒")
                .setMessage("确定删除好友？")
                .setPositiveButton("确定", new DeleteConfirmListener(this, position))
                .setNegativeButton("取消", new DeleteCancelListener(this))
                .show();
        // Returning true consumes the long press so the ordinary item click does not also fire.
        return true;
    }

    /**
     * Runs on the UI thread, and only between onResume's register and onPause's unregister.
     */
    public void onEventMainThread(ContactChangedEvent event) {
        loadContacts();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Events arriving while paused are missed; onResume reloads to catch up.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The adapter count is the offset of the next page: with 20 rows shown, friends 20 to 39
        // are requested.
        int index = adapter.getCount();// 待插入的数据索引
        List<ContactInfo> csInfos = dataManager.listFriends(index, 20);
        Debugger.verbose("朋友数量:" + csInfos.size());
        pullToRefreshList.postDelayed(new LoadMoreTask(this, csInfos), 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Passing true redraws with no delay, so the screen fills as soon as it resumes.
        refreshList(true);
        if (CommonUtils.isNetworkAvailable(this))
            loadContacts();
    }

    /**
     * 加载数据
     */
    private void loadContacts() {
        // Being offline or already loading both skip silently: no task starts and nothing is
        // shown.
        if (CommonUtils.isNetworkAvailable(this)) {
            if (!loading)
                AsyncTaskExecutor.executeTask(new LoadContactsTask(this), new Void[0]);
        }
    }

    private void refreshList(boolean... isDelay) {
        int rowCount = adapter.getCount();
        // At least one page is read but never fewer rows than are shown: 7 rows shown gives 20
        // queried and 45 rows gives 45, so paged-in rows survive a refresh.
        int queryCount = rowCount >= 20 ? rowCount : 20;
        contacts = dataManager.listFriends(0, queryCount);
        Debugger.verbose("朋友数量:" + contacts.size());
        int delayDuration = 1000;
        // Only a first argument of true removes the delay; calling with no argument or with false
        // waits 1000 ms.
        if (isDelay != null && isDelay.length > 0 && isDelay[0])
            delayDuration = 0;
        pullToRefreshList.postDelayed(new RefreshTask(this), delayDuration);
    }

}
