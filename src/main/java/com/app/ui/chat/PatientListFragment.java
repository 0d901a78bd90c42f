/*
 * Shows the doctor's contacts in an expandable list with two fixed groups and reacts to taps, long
 * presses and event-bus events. Once the views are bound, showProgress builds the adapter and
 * groups, then calls refreshFriends, which reads all friends from dataManager, splits them by
 * their group string and posts both lists to the list view after a delay. Contact-sync and
 * contact-change events repeat that refresh while the fragment is attached. Tapping a child opens
 * the patient detail screen with a transition, a long press asks before deleting, and the tip view
 * slides the popup out.
 */
package com.app.ui.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.bm.common.Debugger;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.events.ContactAlreadySyncEvent;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.data.entity.events.RequestResultSearchEvent;
import com.bm.presentation.adapter.ContactGroup;
import com.bm.presentation.adapter.ContactGroupAdapter;
import com.app.ui.BaseFragment;
import com.app.ui.R;
import com.bm.ui.components.AnimationManager;
import com.bm.ui.util.ViewSlider;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 病人列表：按首诊患者、健康顾问患者分组显示联系人
 */
@EFragment
public class PatientListFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemLongClickListener, ExpandableListView.OnChildClickListener {
    private static final String TAG = "FragmentPatientList";

    public static final int PAGE_SIZE = 20;
    public static final int MAX_CACHE_SIZE = 256;

    @ViewById(R.id.window_tip)
    protected View clickTarget;
    @ViewById(R.id.img_persion_right)
    protected Button button;
    @ViewById(R.id.listView)
    protected ExpandableListView listView;
    @ViewById(R.id.progress)
    protected ProgressBar progressBar;
    ContactGroupAdapter adapter;

    /**
     * Type codes stored on each ContactGroup; the patient group gets 0 and the friend group 1, in
     * the order populateGroups adds them.
     */
    private static final int TYPE_PATIENT = 0;
    private static final int TYPE_FRIEND = 1;

    /* package */ ViewSlider sharePopup;
    /**
     * Passed to sharePopup as sibling views when it animates out; null until setTargets is called.
     */
    private View[] targets;
    private AnimationManager optionsFactory;
    private View anchorView;

    /**
     * 设置弹出动画的锚点视图，为空时使用 header
     */
    public void bindHeader(View header) {
        this.anchorView = header;
    }

    public void setTargets(View... targets) {
        this.targets = targets;
    }

    /**
     * Runs after the views are injected; the adapter and its two groups must exist before
     * setAdapter, and refreshFriends returns early while the adapter is null.
     */
    @AfterViews
    protected void showProgress() {
        header.setVisibility(View.GONE);

        String name = getApp().getDoctorInfo().getDoctorname();

        adapter = new ContactGroupAdapter(this.activity, name);
        populateGroups();

        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listView.setDivider(null);
        listView.setOnChildClickListener(this);
        listView.setOnItemLongClickListener(this);
        clickTarget.setOnClickListener(this);

        sharePopup = new ViewSlider(this.activity);

        optionsFactory = AnimationManager.getInstance();

        this.refreshFriends();
    }

    /**
     * Populate groups
     */
    public void populateGroups() {
        List<ContactGroup> groups = new ArrayList<ContactGroup>();
        groups.add(new ContactGroup("首诊患者", TYPE_PATIENT));
        groups.add(new ContactGroup("健康顾问患者", TYPE_FRIEND));

        adapter.setGroups(groups);
    }

    @Override
    public void onAttach(Activity activity) {
        // Registered on attach and unregistered on detach, so the onEventMainThread handlers below
        // only fire while the fragment is attached.
        AppUtils.registerEventBus(this);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        AppUtils.unregisterEventBus(this);
        super.onDetach();
    }

    @Override
    protected String getAnalyticsName() {
        return "";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_patient_list;
    }

    private void refreshFriends(boolean... immediate) {
        // adapter is null until showProgress has run, and showProgress refreshes the list itself.
        if (adapter == null) {
            return;
        }
        List<ContactInfo> friends = dataManager.listAllFriends();
        List<ContactInfo> patients = new ArrayList<ContactInfo>();
        List<ContactInfo> doctors = new ArrayList<ContactInfo>();
        // Each contact lands in at most one list: group "patient" goes to patients, "friend" to
        // doctors, and any other group value is left out of both.
        for (ContactInfo f : friends) {
            if (f.getGroup().equals("patient")) {
                patients.add(f);
            }
            if (f.getGroup().equals("friend")) {
                doctors.add(f);
            }
        }
        Debugger.verbose("朋友数量:" + friends.size());

        // By default the list updates one second later; passing true as the first argument makes
        // the delay zero, and calling with no argument keeps the default.
        int delayMillis = 1000;
        if (immediate != null && immediate.length > 0 && immediate[0]) {
            delayMillis = 0;
        }
        // Posting through listView runs the update on the thread that owns the list; the runnable
        // receives both split lists.
        listView.postDelayed(new ListUpdateRunnable(this, patients, doctors), delayMillis);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_tip:
                // A tap while the popup is still animating is ignored, so the slide-out is not
                // started twice.
                if (!sharePopup.isAnimating()) {
                    sharePopup.setListener(new OpenPatientSearchListener(this))
                            .setTarget(getAnchorView())
                            .setSiblingViews(targets)
                            .animateOut();
                }
                break;
        }
    }

    private View getAnchorView() {
        if (anchorView != null) {
            return anchorView;
        }
        return header;
    }

    // ===== EventBus ===== //
    public void onEventMainThread(RequestResultSearchEvent event) {
        // sharePopup is created in showProgress, so an event that arrives before the views are set
        // up is dropped.
        if (sharePopup != null) {
            sharePopup.show();
        }
    }

    public void onEventMainThread(ContactAlreadySyncEvent event) {
        this.refreshFriends();
    }

    public void onEventMainThread(ContactChangedEvent event) {
        Debugger.print(TAG, "联系人发生变化，刷新最近联系人数据----------", 4);

        this.refreshFriends();
    }

    /**
     * 删除联系人
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        boolean consumeEvent = false;

        // 删除好友：显示确认对话框
        final Object group = view.getTag(com.app.ui.R.id.tag_group);
        final Object child = view.getTag(com.app.ui.R.id.tag_child);
        if (group != null && child != null) {
            consumeEvent = true;

            new AlertDialog.Builder(this.activity)
                    .setTitle("提醒")
                    .setMessage("确定删除好友？")
                    .setPositiveButton("确定", new DeleteContactConfirmListener(this, group, child))
                    .setNegativeButton("取消", new CancelDialogListener(this)
                    ).show();
        }

        return consumeEvent;
    }

    /**
     * 跳转到患者详情
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The adapter's child at these positions is cast to ContactInfo and passed on together
        // with the row's avatar and name views.
        ContactInfo contactInfo = (ContactInfo) adapter.getChild(groupPosition, childPosition);

        View avatarView = v.findViewById(com.app.ui.R.id.avatar_image);
        View userNameView = v.findViewById(R.id.user_name);

        openPatientDetail(contactInfo, avatarView, userNameView);

        return true;
    }

    /**
     * 打开病人详情
     */
    private void openPatientDetail(ContactInfo patient, View avatarView, View usernameView) {
        // The contact goes whole under the "data" key; the avatar and name views are then each
        // paired with a fixed id on the AnimationManager instance, after clearViews, and handed to
        // startWithTransition.
        Bundle args = new Bundle();
        args.putSerializable("data", patient);

        // 打开 Activity
        this.startWithTransition(this.buildIntent(PatientDetailActivity_.class, args),
                optionsFactory.clearViews()
                        .addView(Pair.create(avatarView, Integer.valueOf(2131558970)))
                        .addView(Pair.create(usernameView, Integer.valueOf(2131558972)))
                        .getViews());
    }
}
