/*
 * Edits the doctor's visiting times as a list of ConsentModel items driven by SavePresenter.
 * initViews requests a load and registers this activity as the presenter's view, and loads call
 * loadList(false) while the presenter fills the list through setMessages. The save button calls
 * save only when ensureNetworkAvailable passes. getStatus serialises the list, and setInput writes
 * a value into the cached DoctorInfo as its visiting time.
 */
package com.app.ui.setting;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.data.entity.DoctorInfo;
import com.bm.presentation.model.ConsentModel;
import com.bm.presentation.presenter.account.SavePresenter;
import com.bm.presentation.view2.ChatView;
import com.bm.presentation.adapter.ModelRecyclerAdapter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.app.ui.BindableActivity;
import com.bm.ui.components.RefreshMode;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class SetupVisitTimesActivity extends BindableActivity<ConsentModel> implements ChatView<ConsentModel> {

    private static final String TAG = SetupVisitTimesActivity.class.getSimpleName();

    @Bean protected SavePresenter doctorService;

    @Click({R.id.header_back_btn, R.id.header_right_btn})
    protected void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_btn:
                onBackPressed();
                break;

            case R.id.header_right_btn:
                // 保存时间
                if (AppUtils.ensureNetworkAvailable(getApplicationContext())) {
                    doctorService.save();
                }
                break;
        }
    }

    @Override
    protected RecyclerBaseAdapter<ConsentModel, ? extends ViewHolder> createDataAdapter() {
        return new ModelRecyclerAdapter(this);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("出诊时间设置");
        header.setBackButtonText("");
        header.setRightButtonText(R.string.save);
        requestReload();
        doctorService.setModel(this);
    }

    @Override
    public void getCount2() {
        // Reports a PULL load state to the base activity.
        onLoadStateChanged(RefreshMode.PULL);
    }

    @Override
    public String getInput() {
        return getApp().getCurrentUserId();
    }

    /**
     * Concatenates each item's version string and removes the last character. For example, items
     * giving "X," and "Y," produce "X,Y", and an empty list gives an empty string.
     */
    @Override
    public String getStatus() {
        List<ConsentModel> items = adapter.getItems();

        StringBuilder builder = new StringBuilder();
        for (ConsentModel d : items) {
            builder.append(d.getVersion());
        }

        // drop the trailing separator
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }

        Debugger.print(TAG, "TIMES VALUE:" + builder.toString(), 6);
        return builder.toString();
    }

    @Override
    protected void onLoadStateApplied(RefreshMode mode) {
        doctorService.loadList(false);
    }

    @Override
    public void setMessages(List<ConsentModel> messageList, boolean fullData) {
        // Replaces the whole list with the new items.
        adapter.setItems(messageList);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void setInput(String input) {
        DoctorInfo doctor = getApp().getDoctorInfo();
        // With no cached doctor info, the value is dropped silently.
        if (doctor != null) {
            doctor.setVisitingTime(input);
        }
    }

    @Override
    @UiThread
    public void onSend() {
        header.setProcessing(true);
    }

    /**
     * Turns the header's processing state off again, also on the main thread.
     */
    @Override
    @UiThread
    public void onRetry() {
        header.setProcessing(false);
    }

}
