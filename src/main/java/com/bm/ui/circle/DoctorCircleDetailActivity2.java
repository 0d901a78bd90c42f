/*
 * Shows a doctor's profile header above a list of circle posts that can be switched between three
 * tabs. The header views are bound to the doctor's observable fields and to the presenter-facing
 * properties through one SerialSubscription, which finish releases. The presenter talks back
 * through the DoctorCircleView methods. It reads and writes the attention, type and enabled
 * properties, fills the adapter with either post or order items, and gets reloads or confirmations
 * started through showLoading, hideLoading and removeItem.
 */
package com.bm.ui.circle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.events.UpdateThemeEvent;
import com.bm.presentation.model.ColorModel;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.model.IDoctorInfoModel;
import com.bm.presentation.model.OrderInfoModel;
import com.bm.presentation.model.impl.CounterModel;
import com.bm.presentation.model.impl.DoctorInfoModel;
import com.bm.presentation.doctorcircle.DoctorCircleDetailPresenter;
import com.bm.presentation.util.ViewActions;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.CircleAdapter;
import com.bm.presentation.doctorcircle2.DoctorCircleView;
import com.app.ui.ListViewBaseActivity;
import com.bm.ui.components.AttentionButton;
import com.bm.ui.components.CircleRefreshLayout;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.Observable;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * The list shows two kinds of row, IDoctorCircleModel and OrderInfoModel, so the adapter is typed
 * as Object and each item is told apart by instanceof when clicked.
 */
@EActivity
public class DoctorCircleDetailActivity2 extends ListViewBaseActivity<Object> implements DoctorCircleView {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HOT = 1;
    public static final int TYPE_MINE = 2;
    private static final String LOG_TAG = "DoctorCircleDetailActivityNew";
    @Bean
    protected DoctorCircleDetailPresenter presenter;
    private static final String EXTRA_DATA = "data";
    private static final String EXTRA_TYPE = "type";
    //header view
    private View headerView;
    /**
     * Holds the single composite of every header binding made in bindRxViews; setting it again
     * would unsubscribe the previous composite.
     */
    private SerialSubscription subscription = new SerialSubscription();
    @Extra(EXTRA_DATA)
    protected IDoctorInfoModel doctorInfo = new DoctorInfoModel();

    @Extra(EXTRA_TYPE)
    protected int type = TYPE_NORMAL;

    /**
     * Drives the attention button's state, and is read in onAttentionClick to ask the presenter
     * for the opposite state.
     */
    private RxProperty<Boolean> attentionProperty = RxProperty.of(false);
    /**
     * Holds the selected tab as 0, 1 or 2; the presenter reaches it through getLikeCount.
     */
    private RxProperty<Integer> typeProperty = RxProperty.of(TYPE_NORMAL);
    /**
     * Exposed as getLoadingState and bound to the refresh layout's mode, so the presenter can
     * switch pull-to-load behaviour.
     */
    private RxProperty<Boolean> enabledProperty = RxProperty.of(true);
    /**
     * Its red, green and blue values feed the counters shown on the theme, hot and mine tabs.
     */
    private ColorModel tabModel = new CounterModel();

    public static void start(Context context, IDoctorInfoModel doctorInfo) {
        start(context, doctorInfo, TYPE_NORMAL);
    }

    public static void start(Context context, IDoctorInfoModel doctorInfo, int type) {
        // The intent targets DoctorCircleDetailActivityNew_, with the doctor model and tab type
        // passed as extras.
        Intent intent = new Intent(context, DoctorCircleDetailActivityNew_.class);
        intent.putExtra(EXTRA_DATA, doctorInfo);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Needs headerView already inflated by createAdapter. The tab is checked before bindRxViews
     * attaches the RadioGroup listener, so this initial check does not fire onTypeSelected;
     * typeProperty is set directly instead.
     */
    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("详细资料");
        header.setBackButtonText("");
        header.refreshViews();
        refreshLayout.setBackColor(Color.WHITE);
        refreshLayout.setForeColor(Color.parseColor("#1ABC9C"));
        typeProperty.set(type);
        checkTab((RadioGroup) this.headerView.findViewById(R.id.tab_group), type);
        bindRxViews(headerView);
        presenter.setModel(this);
    }

    @Override
    protected BaseListAdapter<Object> createAdapter() {
        // Inflating with listView as parent but attachToRoot false gives the header list layout
        // params; addHeaderView then adds it as a non-item row.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_doctor_circle, listView, false);
        listView.addHeaderView(headerView);
        return new CircleAdapter(this)
                .setListener(presenter::showCircle)
                .setKeyword(this.getUserId2());
    }

    private void bindRxViews(View headerView) {
        AttentionButton attentionButton = (AttentionButton) headerView.findViewById(R.id.attention_button);
        attentionButton.setOnClickListener(this::onAttentionClick);
        RxView<AttentionButton> rxAttention = RxView.of(attentionButton);
        // Every bind returns a Subscription; Subscriptions.from joins them so finish can release
        // all header bindings in one call.
        subscription.set(Subscriptions.from(RxView.of(refreshLayout).bind(enabledProperty, DoctorCircleDetailActivity2::setRefreshMode),
                //doctor info
                RxView.<ImageView>findById(headerView, R.id.street)
                        .bind(doctorInfo.getStreet().asObservable()
                                .map(AppUtils::toUploadUrl), ViewActions.placeholderImageBinder(R.drawable.bg_default_square)),

                RxView.<ImageView>findById(headerView, R.id.verify)
                        .bind(doctorInfo.getLicense(), DoctorCircleDetailActivity2::setImageVisible),

                RxView.<TextView>findById(headerView, R.id.department)
                        .bind(doctorInfo.getDepartment(), RxActions.setText()),

                rxAttention.bind(Observable.just(doctorInfo.getRealName())
                        .map(this::isNotSelf), ViewActions.visibilityBinder()),

                rxAttention.bind(attentionProperty, (AttentionButton view, Boolean val) -> view.setAttention(val)),

                RxView.<TextView>findById(headerView, R.id.job_title)
                        .bind(doctorInfo.getJobTitle(), RxActions.setText()),
                RxView.<TextView>findById(headerView, R.id.acreage)
                        .bind(doctorInfo.getBankCard(), RxActions.setText()),
                //special counters
                RxView.<RadioButton>findById(headerView, R.id.theme)
                        .bind(tabModel.getRed(), this::setTabTextPrimary),
                RxView.<RadioButton>findById(headerView, R.id.hot)
                        .bind(tabModel.getGreen(), this::setTabTextSecondary),
                RxView.<RadioButton>findById(headerView, R.id.mine)
                        .bind(tabModel.getBlue(), this::setTabTextTertiary)));
        ((RadioGroup) headerView.findViewById(R.id.tab_group)).setOnCheckedChangeListener(this::onTypeSelected);
    }

    private void onAttentionClick(View v) {
        presenter.toggleFollow(!attentionProperty.get());
    }

    /**
     * Maps the enabled flag to a layout mode: true gives mode 3, false gives mode 1.
     */
    private static void setRefreshMode(CircleRefreshLayout v, Boolean clickable) {
        if (clickable) {
            v.setMode(3);
        } else {
            v.setMode(1);
        }
    }

    /**
     * Only the exact string "1" shows the verify badge; anything else, null included, hides it
     * with INVISIBLE so the header keeps its layout space.
     */
    private static void setImageVisible(ImageView v, String str) {
        if ("1".equals(str)) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }

    private Boolean isNotSelf(String realName) {
        return !realName.equals(getUserId2());
    }

    /**
     * The count is turned into text before formatting, so 5 inserts "5" into the radio_one
     * template and a null count inserts "null".
     */
    final void setTabTextPrimary(RadioButton tab, Integer count) {
        tab.setText(String.format(getString(R.string.radio_one), count + ""));
    }

    private void setTabTextSecondary(RadioButton tab, Integer count) {
        tab.setText(String.format(getString(R.string.radio_two), count + ""));
    }

    void setTabTextTertiary(RadioButton tab, Integer count) {
        tab.setText(String.format(getString(R.string.radio_tree), count + ""));
    }

    /**
     * Any checked id other than hot or mine falls back to type 0, the same as theme; for example,
     * checking hot sets typeProperty to 1.
     */
    private void onTypeSelected(RadioGroup group, int resId) {
        int type = 0;
        switch (resId) {
            case R.id.theme:
                break;
            case R.id.hot:
                type = 1;
                break;
            case R.id.mine:
                type = 2;
                break;
        }
        typeProperty.set(type);
    }

    /**
     * Values outside 0 to 2 leave the group unchanged.
     */
    private void checkTab(RadioGroup group, Integer type) {
        switch (type) {
            case 0:
                group.check(R.id.theme);
                break;
            case 1:
                group.check(R.id.hot);
                break;
            case 2:
                group.check(R.id.mine);
                break;
        }
    }

    @Override
    public String getUserId2() {
        return getApp().getCurrentUserId();
    }

    @Override
    public String getDoctorName() {
        return doctorInfo.getRealName();
    }

    @Override
    public RxProperty<Boolean> getLikeState() {
        return attentionProperty;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public RxProperty<Integer> getLikeCount() {
        return typeProperty;
    }

    /**
     * Counts only adapter items; the header row lives in the ListView, not the adapter.
     */
    @Override
    public int getPageSize() {
        return adapter.getCount();
    }

    @Override
    public void hideEmpty() {

    }

    /**
     * load false replaces the list and true appends a page; the items are cast to the adapter's
     * Object element type.
     */
    @Override
    public void setItems(List<IDoctorCircleModel> items, boolean load) {
        if (!load) {
            adapter.setItems(AppUtils.cast(items));
        } else {
            adapter.addItems(AppUtils.cast(items));
        }
    }

    /**
     * Shares the adapter with setItems, so whichever method ran last decides which row type the
     * list holds.
     */
    @Override
    public void setImages(List<OrderInfoModel> items, boolean load) {
        if (!load) {
            adapter.setItems(AppUtils.cast(items));
        } else {
            adapter.addItems(AppUtils.cast(items));
        }
    }

    @Override
    public RxProperty<Boolean> getLoadingState() {
        return enabledProperty;
    }

    @Override
    public ColorModel getCurrentItem() {
        return tabModel;
    }

    /**
     * Starts a circle-info load through the presenter rather than showing a spinner.
     */
    @Override
    public void showLoading() {
        presenter.loadCircleInfo();
    }

    /**
     * The model argument is unused; the row at position is dropped and circle info is loaded
     * again.
     */
    @Override
    public void updateItem(IDoctorCircleModel model, int position) {
        adapter.removeItem(position);
        showLoading();
    }

    /**
     * Deletion goes to the presenter only from the positive button; the negative button just
     * dismisses the dialog.
     */
    @Override
    public void removeItem(IDoctorCircleModel model, int position) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要删除该话题吗?")
                .setPositiveButton("确定", (dialog, which) -> {
                    deleteModel(model, position, dialog, which);
                })
                .setNegativeButton("取消", DoctorCircleDetailActivity2::dismissDialog).show();
    }

    private void deleteModel(IDoctorCircleModel model, int position, DialogInterface dialog, int which) {
        presenter.deleteCircle(model, position);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Ends loading by asking the base list to reload.
     */
    @Override
    public void hideLoading() {
        requestReload();
    }

    /**
     * Posts UpdateThemeEvent on the default EventBus so other subscribers can refresh their circle
     * lists; the log text records that a topic was deleted.
     */
    @Override
    public void onRetry() {
        Debugger.debug("删除了话题，发出医生圈更新事件", LOG_TAG);
        EventBus.getDefault().post(new UpdateThemeEvent());
    }

    /**
     * PULL reloads the first page with loadByType(false), PUSH loads more with loadByType(true),
     * and any other mode is ignored.
     */
    @Override
    protected void onLoadStateApplied(RefreshMode refreshMode) {
        switch (refreshMode) {
            case PULL:
                presenter.loadByType(false);
                break;
            case PUSH:
                presenter.loadByType(true);
                break;
        }
    }

    @Override
    public void onItemClicked(View view, int position, Object model) {
        super.onItemClicked(view, position, model);
        // Any item that is not IDoctorCircleModel is cast to OrderInfoModel, the only other type
        // this class puts into the adapter, and opens a new detail screen for that row.
        if (model instanceof IDoctorCircleModel) {
            ThemeDetailActivity.start(this, (IDoctorCircleModel) model);
        } else {
            DoctorCircleDetailActivity2.start(this, toDoctorInfo((OrderInfoModel) model));
        }
    }

    /**
     * Reuses order fields as doctor fields: status becomes department, orderId the real name,
     * amount the street image, address the job title and created the bank card, matching what the
     * header binds.
     */
    private IDoctorInfoModel toDoctorInfo(OrderInfoModel source) {
        IDoctorInfoModel target = new DoctorInfoModel();
        target.setDepartment(source.getStatus().get());
        target.setRealName(source.getOrderId());
        target.setStreet(source.getAmount().get());
        target.setJobTitle(source.getAddress().get());
        target.setBankCard(source.getCreated().get());
        return target;
    }

    @Override
    public void finish() {
        super.finish();
        // super.finish runs first. The guard skips unsubscribing when the field is null or already
        // unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Click({R.id.back_button})
    protected void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
        }
    }

    /**
     * Requests a pull refresh through the base class's onLoadStateChanged.
     */
    @Override
    public void getCount2() {
        onLoadStateChanged(RefreshMode.PULL);
    }
}
