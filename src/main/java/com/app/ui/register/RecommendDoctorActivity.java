/*
 * Shows the doctors recommended for the current doctor, lets the user check some of them, and
 * submits the checked ones before moving to the main screen. initViews reads the doctor id from
 * the app, wires the adapter and confirm button, and then starts loadRecommendedDoctors on a
 * background thread. Loaded items reach the list through showDoctors on the UI thread. A
 * submission reads the checked ids from the adapter, sends them with the doctor id, and shows the
 * server's message through showMessage. The back key is consumed, so it does not close this
 * screen.
 */
package com.app.ui.register;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.app.R;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.data.typetoken.RecommendDoctorTypes;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.RecommendDoctor;
import com.bm.data.entity.UniResult;
import com.bm.presentation.adapter.RecommendDoctorAdapter;
import com.app.ui.BaseActivity;
import com.app.ui.main.MainActivity_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.recommend_doctor_activity)
public class RecommendDoctorActivity extends BaseActivity implements
        OnClickListener {

    @ViewById protected ListView doctorList;
    @ViewById protected Button confirmButton;
    private RecommendDoctorAdapter doctorAdapter;
    private DoctorInfo doctorInfo;
    private String doctorId;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("推荐医生");
        header.hideLeftButton();
        header.hideRightButton();
        this.doctorInfo = this.getApp().getDoctorInfo();
        // If the app holds no doctor info, this throws NullPointerException, because getDoctorid
        // is called without a check.
        this.doctorId = this.doctorInfo.getDoctorid();
        this.doctorAdapter = new RecommendDoctorAdapter(this);
        this.doctorList.setAdapter(doctorAdapter);
        this.confirmButton.setOnClickListener(this);

        this.loadRecommendedDoctors();
    }

    /**
     * Set while a load runs, so a second call during that time returns without doing anything.
     */
    private boolean loadingDoctors = false;

    @Background
    protected void loadRecommendedDoctors() {
        if (!loadingDoctors) {
            loadingDoctors = true;
            String url = sessionManager.getRecommendDoctorsUrl();
            // An empty or null URL ends the load early and clears the flag itself, so a later call
            // can try again.
            if (TextUtils.isEmpty(url)) {// 如果data_url为空
                loadingDoctors = false;
                return;
            }

            try {
                UniResult<RecommendDoctor> result = new RecommendDoctorTypes()
                        .parseUniResult(url);
                if (result != null) {
                    switch (result.getCode()) {
                        // Only code 601 counts as success. A missing or empty list leaves the
                        // adapter unchanged, and any other code shows a toast saying the data
                        // could not be fetched.
                        case 601:
                            List<RecommendDoctor> inspections = result
                                    .getData();
                            if (inspections != null && inspections.size() > 0) {
                                showDoctors(this.doctorList, inspections);
                            }
                            break;
                        default:
                            showToast("获取数据失败");
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after success, after other codes and after caught exceptions, so the guard is
            // cleared on each of those paths.
            loadingDoctors = false;
        }
    }

    @UiThread
    protected void showDoctors(ListView listView,
            List<RecommendDoctor> doctors) {
        this.doctorAdapter.setItems(doctors);
        this.doctorAdapter.notifyDataSetChanged();
    }

    /**
     * Once set, later calls to submitSelectedDoctors skip the request; nothing in this class sets
     * it back to false.
     */
    private boolean submitting = false;

    @Background
    public void submitSelectedDoctors() {
        if (!submitting) {
            submitting = true;
            List<String> doctorIds = this.doctorAdapter.getCheckedDoctorIds();
            String url = sessionManager.submitDoctorsUrl(this.doctorId, doctorIds);
            try {
                // The message from the parsed result is shown whatever the result code, as a toast
                // posted to the UI thread.
                this.showMessage(new ObjectResponseParser().parseUniResult(url).getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @UiThread
    protected void showMessage(String message) {
        this.showToast(message);
    }

    @UiThread
    protected void showMessageResId(int message) {
        this.showMessageRes(message);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_attention:
                // submitSelectedDoctors is a background call that returns at once, so goToMain
                // launches the main screen and finishes this one without waiting for the
                // submission.
                this.submitSelectedDoctors();
                this.goToMain();
                break;
        }
    }
    public void goToMain() {
        this.launch(MainActivity_.class);
        this.finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
