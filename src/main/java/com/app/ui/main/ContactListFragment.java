/*
 * Shows the contacts in a list split into two category sections and keeps that list in step with
 * the server and with contact events. After the views are bound, showProgress builds the search
 * header and the sections, registers for events and starts a pull refresh. requestPage syncs both
 * contact groups through sessionManager, rereads them from dataManager and hands the merged list
 * to showContacts on the UI thread. Contact events trigger the same reload off the main thread. A
 * long press deletes a contact remotely and then locally, and a tap opens the patient detail
 * screen with a shared-element transition.
 */
package com.app.ui.main;

import com.app.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.events.ContactAlreadySyncEvent;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.data.entity.events.RequestResultSearchEvent;
import com.bm.presentation.model.SettingsModel;
import com.bm.presentation.model.convert.ContactConverter;
import com.bm.presentation.adapter.ContactAdapter;
import com.bm.presentation.adapter.ContactCategory;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.adapter.listener.OnItemClickListener;
import com.bm.presentation.adapter.listener.SectionDecoration;
import com.app.ui.BindableFragment;
import com.app.ui.chat.PatientDetailActivity_;
import com.bm.ui.components.AnimationManager;
import com.bm.ui.components.RefreshMode;
import com.bm.ui.util.ViewSlider;
import com.bm.util.AppUtils;
import com.bm.ui.util.NoOpListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EFragment
public class ContactListFragment extends BindableFragment<SettingsModel> {
    public static final int MAX_CONTACTS = 256;
    private static final String TAG = "FragmentContact";
    /**
     * Injected converter that turns each ContactInfo into the SettingsModel rows the adapter
     * holds; showContacts applies it to the whole merged list.
     */
    @Bean(ContactConverter.class)
    protected Mapper<ContactInfo, SettingsModel> contactMapper;
    /**
     * Created in showProgress, so it is null until the views are bound; the search-result handler
     * checks for that.
     */
    ViewSlider guideHelper;
    /**
     * Header view the guide slides out; set through bindHeader, and if it was never set showGuide
     * passes null as the target.
     */
    protected View anchorView;
    /**
     * Sibling views handed to the guide along with anchorView; set through setAnchorViews.
     */
    protected View[] anchorViews;
    /**
     * Handed to guideHelper on every showGuide call; built once with this fragment.
     */
    private NoOpListener guideListener = new PatientSearchListener(this);
    /**
     * Shared AnimationManager that collects view and id pairs for the detail-screen transition;
     * openPatientDetail clears it before each use.
     */
    private AnimationManager transitionBuilder;
    /**
     * Dialog shown while a delete request runs, kept so hideProgress can dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected RecyclerBaseAdapter<SettingsModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new ContactAdapter(getActivity());
    }

    /**
     * 绑定动画的头部元素
     */
    public ContactListFragment bindHeader(View view) {
        this.anchorView = view;
        return this;
    }

    /**
     * Returns this so it can be chained with bindHeader when the host sets up the guide.
     */
    public ContactListFragment setAnchorViews(View... views) {
        this.anchorViews = views;
        return this;
    }

    /**
     * Runs once the views are injected. Registration on the EventBus comes after the adapter and
     * guideHelper are set up, so no contact event reaches this fragment before they exist, and the
     * first refresh comes last.
     */
    @AfterViews
    protected void showProgress() {
        // The stock header is hidden and addHeaderView puts the search panel in its place.
        header.setVisibility(View.GONE);
        addHeaderView();
        List<ContactCategory> mDatas = new ArrayList<>();
        // Two fixed categories; the adapter receives them in this order.
        mDatas.add(new ContactCategory("首诊患者", R.drawable.icon_first_patient, "patient"));
        mDatas.add(new ContactCategory("健康顾问患者", R.drawable.icon_consultant_patient, "friend"));

        ((ContactAdapter) AppUtils.cast(adapter)).setCategories(mDatas);
        // The adapter also serves as the click listener for the section headers this decoration
        // draws; index 0 puts it ahead of any other decoration.
        SectionDecoration decoration = new SectionDecoration((OnItemClickListener) AppUtils.cast(adapter));
        recyclerView.addItemDecoration(decoration, 0);
        adapter.setItemLongClickListener(this::onItemLongClick);

        guideHelper = new ViewSlider(activity);
        // 初始化一个转场动画控制器
        transitionBuilder = AnimationManager.getInstance();
        AppUtils.registerEventBus(this);
        // Starts the first load as a pull refresh, so the list fills without user action.
        onRefreshStateChanged(RefreshMode.PULL);
    }

    private void addHeaderView() {
        // The panel is inflated against the refresh layout's parent without attaching, then added
        // to that parent at index 0, so it sits above the refresh layout rather than inside it.
        ViewGroup parent = (ViewGroup) refreshLayout.getParent();
        View header = inflater.inflate(R.layout.search_panel_two, parent, false);
        parent.addView(header, 0);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuide(v);
            }
        });
    }

    /**
     * Taps during a running guide animation are ignored, so the slide is never restarted
     * mid-animation.
     */
    private void showGuide(View view) {
        if (!guideHelper.isAnimating()) {
            guideHelper
                    .setListener(guideListener)
                    .setTarget(anchorView)
                    .setSiblingViews(anchorViews)
                    .animateOut();
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in showProgress, so no event handler runs after the view is
        // torn down.
        AppUtils.unregisterEventBus(this);
        super.onDestroyView();
    }

    public void onEventMainThread(RequestResultSearchEvent event) {
        // Brings the guide back when a search result is reported; the null check covers a call
        // before showProgress has created guideHelper.
        if (guideHelper != null) guideHelper.show();
    }

    /**
     * 联系人已经初始化完成
     */
    public void onEventMainThread(ContactAlreadySyncEvent event) {
        // EventBus delivers this on the main thread, so the database reads in loadAllContacts are
        // moved to a one-off io worker, which is unsubscribed after its single run to release it.
        final Scheduler.Worker worker = Schedulers.io().createWorker();
        worker.schedule(new Action0() {
            @Override
            public void call() {
                loadAllContacts();
                worker.unsubscribe();
            }
        });
    }

    /**
     * 联系人发生变化
     */
    public void onEventMainThread(ContactChangedEvent event) {
        Debugger.print(TAG, "联系人发生变化，刷新最近联系人数据----------", Log.INFO);
        // Same one-off io worker as for the sync event. Events this fragment posts itself in
        // notifyContactChanged do not arrive here.
        final Scheduler.Worker worker = Schedulers.io().createWorker();
        worker.schedule(new Action0() {
            @Override
            public void call() {
                loadAllContacts();
                worker.unsubscribe();
            }
        });
    }

    /**
     * Puts the first-contact list ahead of the normal-contact list, skipping either one when
     * dataManager returns null; with both null an empty list is shown. It is called from
     * background threads, and showContacts moves the adapter update to the UI thread.
     */
    private void loadAllContacts() {
        List<ContactInfo> contacts = new ArrayList<>();
        List<ContactInfo> patients = dataManager.listAllFirstContacts();
        if (patients != null) contacts.addAll(patients);
        List<ContactInfo> friends = dataManager.listAllNormalContacts();
        if (friends != null) contacts.addAll(friends);
        showContacts(contacts);
    }

    @UiThread
    protected void showContacts(List<ContactInfo> patients) {
        onSave();
        adapter.setItems(contactMapper.mapList(patients));
    }

    @Override
    protected void requestPage(RefreshMode mode) {
        AppUtils.applyIoSchedulers(
                Observable.just("刷新完毕").map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return refreshContacts(s);
                    }
                })
        ).subscribe(new Action1<String>() {
            @Override
            public void call(String message) {
                logMessage(message);
            }
        }, Actions.empty());
    }

    final String refreshContacts(String str) {
        // Sync comes first so the reload reads the freshly stored contacts; if sync fails, the
        // reload still shows what is stored locally.
        syncContacts();
        loadAllContacts();
        return str;
    }

    private static void logMessage(String message) {
        Debugger.verbose(message);
    }

    private void syncContacts() {
        // Patient contacts are synced before friend contacts. An exception in the first skips the
        // second; it is printed and not rethrown, so refreshContacts carries on.
        try {
            sessionManager.syncPatientContacts();
            sessionManager.syncFriendContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onItemClick(View view, int position, SettingsModel model) {
        // The row's getRegion value is used as the username to fetch the full ContactInfo; the
        // row's icon and name views become the shared elements. Returning true marks the click as
        // handled.
        super.onItemClick(view, position, model);
        openPatientDetail(
                dataManager.getContactByUsername(model.getRegion()),
                view.findViewById(ContactAdapter.iconId),
                view.findViewById(ContactAdapter.nameId)
        );
        return true;
    }

    public boolean onItemLongClick(View view, final int position, final SettingsModel item) {
        // Confirming dismisses the dialog and deletes the row at the captured position; cancelling
        // only cancels the dialog. Returning true consumes the long press.
        new AlertDialog.Builder(activity)
                .setTitle("提醒")
                .setMessage("确定删除好友？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDeleteConfirmed(item, position, dialog, which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDeleteCancelled(dialog, which);
                    }
                })
                .show();
        return true;
    }

    private void onDeleteConfirmed(SettingsModel model, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        deleteContact(model, position);
    }

    private static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * The progress dialog shows on subscribe and hides on terminate, whether the stream completes
     * or fails. Only a non-null result reaches onDeleteResult: a null result completes with no
     * toast, and an exception in the request goes to the empty error action and is ignored.
     */
    private void deleteContact(final SettingsModel model, final int position) {
        AppUtils.applyIoSchedulers(
                Observable
                        .just(model)
                        .map(new Func1<SettingsModel, UniResult>() {
                            @Override
                            public UniResult call(SettingsModel item) {
                                return requestDeleteContact(model, item);
                            }
                        })
                        .filter(new Func1<UniResult, Boolean>() {
                            @Override
                            public Boolean call(UniResult result) {
                                return isResultNotNull(result);
                            }
                        })
        ).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                showProgress2();
            }
        }).doOnTerminate(new Action0() {
            @Override
            public void call() {
                hideProgress();
            }
        })
                .subscribe(new Action1<UniResult>() {
                    @Override
                    public void call(UniResult uniResult) {
                        onDeleteResult(model, position, uniResult);
                    }
                }, Actions.empty());
    }

    /**
     * Combines the current user's id and phone, the row's getRegion value and the VoIP account of
     * the stored contact with that value, so that contact must still be in dataManager when this
     * runs.
     */
    private UniResult requestDeleteContact(SettingsModel model, SettingsModel context) {
        return sessionManager.removeSubscription(
                getUserId(),
                model.getRegion(),
                getUserPhone(),
                dataManager.getContactByUsername(model.getRegion()).getVoipAccount()
        );
    }

    private static Boolean isResultNotNull(UniResult result) {
        return result != null;
    }

    final void showProgress2() {
        progressDialog = AppUtils.showProgressDialog(activity, R.string.msg_loading);
    }

    /**
     * Null until the first delete shows a dialog; later calls dismiss the most recent dialog.
     */
    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only codes 601 and 202 count as success. For example, 202 removes the contact and its
     * recent-contact entry locally, drops the adapter row at position and notifies other
     * subscribers, while 500 only shows the failure toast and leaves the list unchanged.
     */
    private void onDeleteResult(SettingsModel model, int position, UniResult result) {
        if (601 != result.code
                && 202 != result.code) {
            AppUtils.showToast(activity, "删除失败");
        } else {
            dataManager.deleteContactByUsername(model.getRegion());
            dataManager.deleteRecentContact(model.getRegion());
            adapter.removeItem(position);
            AppUtils.showToast(activity, "删除成功");
            notifyContactChanged();
        }
    }

    private void notifyContactChanged() {
        // 仅通知其他订阅者，不刷新自身
        AppUtils.unregisterEventBus(this);
        EventBus.getDefault().post(new ContactChangedEvent());
        AppUtils.registerEventBus(this);
    }

    private void openPatientDetail(ContactInfo useInfo, View sender, View target) {
        // The contact travels as a Serializable under the "data" key.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("data", useInfo);
        startWithTransition(
                buildIntent(PatientDetailActivity_.class, bundle),
                transitionBuilder.clearViews()
                        .addView(Pair.create(sender, Integer.valueOf(R.id.imHead)))
                        .addView(Pair.create(target, Integer.valueOf(R.id.tvUsername)))
                        .getViews()
        );
    }

    @Override
    protected String getAnalyticsName() {
        return "contact";
    }
}
