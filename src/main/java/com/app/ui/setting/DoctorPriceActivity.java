/*
 * Lets a doctor pick a consultation price from a list or enter a custom one, then submits it with
 * a fixed type id. The RxProperty price is the shared state: list clicks, the custom-price dialog
 * and loaded data all write to it, and a binding pushes it into the custom-price text. The
 * adapter's checked state drives that text's visibility and the background colour. The presenter
 * reports back through the ChatListView callbacks, and finish releases all subscriptions.
 */
package com.app.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.DoctorInfo;
import com.bm.presentation.view2.ChatListView;
import com.bm.presentation.adapter.ItemClickListener2;
import com.bm.presentation.adapter.PriceAdapter;
import com.bm.presentation.adapter.listener.SpacingItemDecoration;
import com.bm.presentation.view.adapter.layout.ListLayoutManager;
import com.bm.presentation.model.PasswordModel;
import com.bm.presentation.presenter.account.AccountPresenter;
import com.app.ui.BaseActivity;
import com.bm.ui.components.InputDialog;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.activity_doctor_price)
public class DoctorPriceActivity extends BaseActivity implements ItemClickListener2<PasswordModel>, ChatListView<PasswordModel> {
    private static final String LOG_TAG = DoctorPriceActivity.class.getSimpleName();

    @Bean
    protected AccountPresenter presenter;
    private PriceAdapter adapter;
    /**
     * Sent with every submission and shown beside the price in the custom-price text.
     */
    private static final String PRICE_TYPE_ID = "15";
    private Subscription subscription;
    @ViewById(R.id.rv_price)
    protected RecyclerView recyclerView;

    /**
     * Starts at "0" until setItems loads the stored value; the adapter receives this same
     * property.
     */
    private RxProperty<String> price = RxProperty.of("0");
    public static void start(Context context) {
        Intent intent = new Intent(context, DoctorPriceActivity_.class);
        context.startActivity(intent);
    }
    @AfterViews
    protected void setUpViews() {
        header.setHeaderTitle(R.string.title_doctor_price);
        header.setBackButtonText("");
        header.setRightButtonText(R.string.ok);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new ListLayoutManager(recyclerView));
        recyclerView.addItemDecoration(new SpacingItemDecoration(1));
        // The adapter has to exist before bindRxViews, which binds to its checked state.
        adapter = new PriceAdapter(this, price);

        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);

        bindRxViews();

        // setItems writes to the adapter and to price, so the presenter is attached only after
        // both are ready.
        presenter.setModel(this);
    }

    private void bindRxViews() {
        RxView bg = RxView.findById(DoctorPriceActivity.this, R.id.bg);
        RxView customPriceView = RxView.findById(DoctorPriceActivity.this, R.id.tv_custom_price);
        // The three bindings are grouped into one Subscription so that finish can release them
        // with one call.
        subscription = Subscriptions.from(
                customPriceView.bind(price, DoctorPriceTextAction.forTarget(this)),
                customPriceView.bind(adapter.getCheckedState(), DoctorPriceVisibilityAction.getInstance()),
                bg.bind(adapter.getCheckedState(), DoctorPriceBackgroundAction.getInstance())
        );
    }

    void showCustomPrice(TextView view, String action) {
        Debugger.info(LOG_TAG, "tvCustomPrice action:" + action + " / " + PRICE_TYPE_ID);
        // The format gets the price first and the type id second; e.g. price "30" gives the
        // arguments "30" and "15".
        view.setText(String.format(getString(R.string.doctor_price_custom_format), action, PRICE_TYPE_ID));
    }

    /**
     * A true value hides the view with INVISIBLE, so it keeps its space in the layout.
     */
    static void setTextVisibility(TextView view, Boolean hide) {
        if (hide) view.setVisibility(View.INVISIBLE);
        else view.setVisibility(View.VISIBLE);
    }
    static void setBackgroundByFlag(View view, Boolean flag) {
        if (flag) view.setBackgroundResource(R.drawable.bg_yellow);
        else view.setBackgroundResource((R.drawable.bg_green));
    }

    @Click({R.id.header_back_btn, R.id.btn_ok, R.id.custom_price})
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                onBackPressed();
                break;
            case R.id.btn_ok:
                // Submits the current price value together with the type id "15".
                presenter.login(price.get(), PRICE_TYPE_ID);
                break;
            case R.id.custom_price:
                showPriceDialog();
                break;
        }
    }

    /**
     * After super.finish, releases the adapter's subscription and this one, and skips the
     * unsubscribe if it has already happened.
     */
    @Override
    public void finish() {
        super.finish();

        adapter.releaseSubscription();
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    private void showPriceDialog() {
         final InputDialog dialog = new InputDialog(this);
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setTitle("请输入收费标准");
        dialog.setPositiveButton(R.string.alert_ok,DoctorPriceDialogClickListener.forTarget(DoctorPriceActivity.this, dialog));
        dialog.setNegativeButton(R.string.cancel, DoctorPriceDismissListener.getInstance());
        dialog.show();
    }

    /**
     * Dismisses the dialog first, then accepts only non-empty, all-digit input: "120" updates
     * price, while "12.5" or "-5" is ignored and price keeps its old value.
     */
    void onPriceConfirmed(final InputDialog dialog, final DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        String input = dialog.getInput();
        if (!AppUtils.isEmptyOrNull(input) && TextUtils.isDigitsOnly(input)) {
            price.set(input);
        }
    }

    static void onDialogDismissed(final DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void setItems(List<PasswordModel> data) {
        Debugger.print(LOG_TAG, "data.size:" + data.size(), 6);
        adapter.setItems(data);
        // Sets price to the doctor's stored virtual money, passing "0" as the default to
        // callWithDefault.
        price.set(AppUtils.callWithDefault(VirtualMoneySupplier.forTarget(DoctorPriceActivity.this), "0"));
    }

    final String fetchVirtualMoney() throws Throwable {
        return getApp().getDoctorInfo().getVirtualMoney();
    }

    @Override
    public String getCount2() {
        return getApp().getCurrentUserId();
    }

    /**
     * Runs on the UI thread because it changes the header; clear turns the processing state on and
     * refresh turns it off.
     */
    @UiThread
    @Override
    public void refresh() {
        header.setProcessing(false);
    }

    @UiThread
    @Override
    public void clear() {
        header.setProcessing(true);
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.chat_input_subtitle);
    }

    @Override
    public String getHint() {
        return getString(R.string.chat_input_hint);
    }

    @Override
    public void setTitle(String msg) {
        showToast(msg);
    }

    /**
     * Updates the cached doctor record's money and unit, and does nothing when no record is
     * loaded.
     */
    @Override
    public void showMessage(String money, String unit) {
        DoctorInfo info = getApp().getDoctorInfo();
        if (info != null) {
            info.setVirtualMoney(money);
            info.setUnit(unit);
        }
    }

    /**
     * Copies the clicked item's value into price, and the binding then shows it in the
     * custom-price text.
     */
    @Override
    public boolean onItemClick(View view, int position, PasswordModel item) {
        String price = item.getOldPassword().get();
        Debugger.print(LOG_TAG, "onItemClick---price:" + price, 6);
        this.price.set(price);
        return true;
    }

}
