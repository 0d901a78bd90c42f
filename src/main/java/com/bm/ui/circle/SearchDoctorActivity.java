/*
 * Doctor search screen. The title bar's search button checks for a non-empty keyword and an
 * available network, then searchDoctors runs in the background, asks sessionManager for a JSON
 * string and parses it. Only a result with code 601 and a non-null data list fills the
 * DoctorAdapter and shows the list; an empty response, an unparsable one or null data shows the
 * empty image. The @UiThread methods are how the background search reaches the views. Tapping a
 * row converts that DoctorInfo into a model and opens the detail screen.
 */
package com.bm.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.DoctorInfoTypes;
import com.bm.presentation.model.IDoctorInfoModel;
import com.bm.presentation.model.impl.DoctorInfoModel;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.DoctorAdapter;
import com.app.ui.BaseActivity;
import com.bm.ui.components.EditTextPlus;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_search_doctor)
public class SearchDoctorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @ViewById
    protected ListView doctorList;

    @ViewById
    protected ProgressBar loadingBar;

    @ViewById
    protected ImageView emptyImage;

    @ViewById(R.id.btn_title_search)
    protected Button searchButton;

    @ViewById(R.id.et_title_input)
    protected EditTextPlus searchInput;

    @ViewById(R.id.rlyt_title)
    protected View searchBar;

    @ViewById
    protected TextView tipText;

    @ViewById
    protected View statusBarSpacer;

    /**
     * Set by validateKeyword on each click of the search button and read by searchDoctors. It
     * stays null until the first search attempt.
     */
    private String keyword;
    /**
     * Created in setupViews; fillAdapter reaches the same object again through
     * doctorList.getAdapter().
     */
    private DoctorAdapter adapter;

    /**
     * Starts the SearchDoctorActivity_ subclass rather than this class, so the annotation-driven
     * view binding and threading take effect.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,SearchDoctorActivity_.class);
        context.startActivity(intent);
    }

    @AfterViews
    protected void setupViews() {
        // The inherited header is hidden; this screen shows its own search bar instead.
        header.setVisibility(View.GONE);
        searchBar.setBackgroundResource(R.color.agenda_header_bg);

        adapter = new DoctorAdapter(this);
        doctorList.setAdapter(adapter);
        doctorList.setOnItemClickListener(this);
        // The screen opens with the list hidden and the empty image shown until a search succeeds.
        showEmptyState();

        searchInput.hideClearIcon();
        searchInput.setHint("请输入医生姓名");
        searchInput.setHintTextSize(14);
        searchInput.setBackgroundResource(android.R.color.transparent);
        EditText editText = searchInput.getEditText();
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setSingleLine(true);
        searchButton.setOnClickListener(this);

        tipText.setVisibility(View.GONE);
        searchInput.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        // From KitKat on, the status bar is made translucent, so the spacer is sized to it to keep
        // the search bar from sitting under it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppUtils.setTranslucentStatusBar(getWindow(),true);
            adjustStatusBarHeight();
        }
    }

    /**
     * Shows the spacer and sets its height to the status bar height reported by AppUtils. The
     * spacer must already have layout params from the layout.
     */
    private void adjustStatusBarHeight() {
        statusBarSpacer.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = statusBarSpacer.getLayoutParams();
        lp.height = AppUtils.getStatusBarHeight(this);
        statusBarSpacer.setLayoutParams(lp);
    }

    @Background
    protected void searchDoctors() {
        // setViewVisibility is @UiThread, so each call from this background method is posted to
        // the UI thread instead of touching the view here.
        setViewVisibility(loadingBar, View.VISIBLE);
        String jsonString = sessionManager.searchDoctors(keyword);
        // TextUtils.isEmpty treats both null and an empty response as no result, so the list is
        // hidden, the empty image shown and the spinner stopped.
        if (TextUtils.isEmpty(jsonString)) {
            showEmptyState();
            setViewVisibility(loadingBar, View.GONE);
        } else {
            UniResult result = new DoctorInfoTypes().parseUniResult(jsonString);
            // A response that does not parse into a result is handled exactly like an empty one.
            if (result == null) {
                showEmptyState();
                setViewVisibility(loadingBar, View.GONE);
            } else {
                // Only code 601 counts as success. Any other code just stops the spinner and
                // leaves whichever of the list or the empty image was showing before.
                switch (result.code) {
                    case 601:
                        List items = result.getData();
                        // Null data shows the empty image. An empty but non-null list still takes
                        // the results path and shows an empty list.
                        if (items == null) {
                            showEmptyState();
                            setViewVisibility(loadingBar, View.GONE);
                        } else {
                            // showResults and fillAdapter both reach the views through UI-thread
                            // calls, so the list becomes visible and gets its new items off this
                            // thread.
                            showResults();
                            fillAdapter(doctorList, items);
                            setViewVisibility(loadingBar, View.GONE);
                        }
                        break;
                    default:
                        setViewVisibility(loadingBar, View.GONE);
                        break;
                }
            }
        }
    }

    @UiThread
    protected <T> void fillAdapter(ListView listView, List<T> items) {
        // Takes the adapter back from the ListView and casts it to BaseListAdapter, so this works
        // for any list whose adapter extends that class. It passes the items to setItems and then
        // notifies so the rows redraw.
        BaseListAdapter adapter = (BaseListAdapter) listView.getAdapter();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Lets background code show a toast: the inherited showToast runs on the UI thread.
     */
    @UiThread
    protected void showMessage(String message) {
        showToast(message);
    }


    /**
     * Same as showMessage, but takes a string resource id and passes it to showMessageRes on the
     * UI thread.
     */
    @UiThread
    protected void showMessageId(int resId) {
        showMessageRes(resId);
    }

    @UiThread
    @Override
    protected void setViewVisibility(View view, int visibility) {
        // A null view is ignored, so callers need not check whether a @ViewById field was found.
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    public void showEmptyState() {
        setViewVisibility(doctorList, View.GONE);
        setViewVisibility(emptyImage, View.VISIBLE);
    }

    public void showResults() {
        setViewVisibility(doctorList, View.VISIBLE);
        setViewVisibility(emptyImage, View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_leftpage://左上角返回按钮
                this.finish();
                break;
            case R.id.btn_title_search:
                // Each check that fails returns without calling searchDoctors, so no request is
                // made without a keyword or a network.
                if (!validateKeyword()) {
                    return;
                }
                if (!AppUtils.ensureNetworkAvailable(this)) {
                    return;
                }
                searchDoctors();
                break;
        }
    }

    /**
     * Stores whatever AppUtils returns in keyword, even an empty value, then rejects null or empty
     * text with a toast and returns false.
     */
    private boolean validateKeyword() {
        this.keyword = AppUtils.getTrimmedText(searchInput);
        if (TextUtils.isEmpty(keyword)) {
            showToast("请正确输入搜索关键字");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the adapter's item at the tapped position, converts it and opens
        // DoctorCircleDetailActivity2 with the resulting model.
        DoctorCircleDetailActivity2.start(this, toDoctorModel(adapter.getItem(position)));
    }

    /**
     * Copies five DoctorInfo fields into a new DoctorInfoModel: doctorname into department, id
     * into realName, doctoridimg into street, technical into jobTitle and hospitalname into
     * bankCard. The receiving screen has to read each value back from these same properties.
     */
    private IDoctorInfoModel toDoctorModel(DoctorInfo entity) {
        IDoctorInfoModel model = new DoctorInfoModel();
        model.setDepartment(entity.getDoctorname());
        model.setRealName(entity.getId());
        model.setStreet(entity.getDoctoridimg());
        model.setJobTitle(entity.getTechnical());
        model.setBankCard(entity.getHospitalname());
        return model;
    }
}
