/*
 * Lists the hospitals for the area and city in the starting intent, adds a search panel, and
 * broadcasts the hospital that is chosen. setupViews reads the four extras, builds the adapter and
 * parser, and inflates the search panel into the header layout, while fetchData loads hospitals by
 * area and city. A search tap checks the trimmed keyword and then runs searchHospitals on a
 * background thread. Picking a hospital sends the full selection as one broadcast and then sends
 * the close action, which this screen and the city screen register their RestartReceiver for.
 */
package com.app.ui.register;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.app.R;
import com.bm.data.typetoken.HospitalResponseParser;
import com.bm.data.typetoken.ResponseParser;
import com.bm.data.entity.HasNameAndId;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.NameAdapter;
import com.bm.ui.components.EditTextPlus;
import com.bm.receivers.RestartReceiver;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.common_list_activity)
public class SelectHospitalActivity extends ListActivityBase<HasNameAndId>
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EditTextPlus searchInput;
    private HospitalResponseParser hospitalDataSource;
    private NameAdapter hospitalAdapter;

    public static final String HOSPITAL_ID_KEY = "hospital_id";
    public static final String HOSPITAL_NAME_KEY = "hospital_name";
    public static final String CITY_ID_KEY = "city_id";
    public static final String CITY_NAME_KEY = "city_name";
    public static final String AREA_ID_KEY = "area_id";
    public static final String AREA_NAME_KEY = "area_name";
    private String areaId;
    private String areaName;
    private String cityId;
    private String cityName;
    private BroadcastReceiver hospitalReceiver;

    @Override
    public void finish() {
        if (hospitalReceiver != null) {
            // Setting the field to null after unregistering stops onDestroy from unregistering the
            // same receiver again.
            unregisterReceiver(hospitalReceiver);
            hospitalReceiver = null;
        }
        super.finish();
    }

    @Override
    protected void onResume() {
        try {
            IntentFilter filter = new IntentFilter("com.bm.action.doctor.selecthospital.close");
            // The receiver is registered for the close action on every resume, and a failure to
            // register is only logged.
            this.registerReceiver(hospitalReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (hospitalReceiver != null) {
            unregisterReceiver(hospitalReceiver);
            hospitalReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected String getTitleText() {
        return "查找医院";
    }

    @Override
    protected BaseListAdapter<HasNameAndId> createAdapter() {
        return hospitalAdapter;
    }

    @Override
    protected ResponseParser<?> createService() {
        return hospitalDataSource;
    }

    @Override
    protected void setupViews() {
        hospitalReceiver = new RestartReceiver(this ,
                "com.bm.action.doctor.selecthospital.close");
        Intent intent = getIntent();
        areaId = intent.getStringExtra(AREA_ID_KEY);
        areaName = intent.getStringExtra(AREA_NAME_KEY);
        cityId = intent.getStringExtra(CITY_ID_KEY);
        cityName = intent.getStringExtra(CITY_NAME_KEY);

        hospitalAdapter = new NameAdapter(this);
        hospitalDataSource = new HospitalResponseParser();
        listView.setOnItemClickListener(this);
        // When headerLayout is passed as the root, inflate attaches the panel to it and returns
        // that root, and findViewById then finds the input and the search button inside it.
        View searchPanel = View.inflate(this, R.layout.search_hospital, headerLayout);
        searchInput = (EditTextPlus) searchPanel.findViewById(R.id.c_search);
        searchPanel.findViewById(R.id.search).setOnClickListener(this);
    }

    @Override
    protected String getLoadingText() {
        return "加载中,请稍候...";
    }

    @Override
    protected String fetchData() {
        // The first load uses the area and city ids from the intent; an extra that is missing is
        // passed on as null.
        return sessionManager.getHospitals(areaId, cityId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                if (isKeywordValid()) {
                    searchHospitals();
                }
                break;
            default:
                break;
        }
        // The base class click handling runs after the search case as well.
        super.onClick(v);
    }

    /**
     * 验证输入
     *
     * @return 如果验证成功，返回true，否则，显示错误信息并返回false
     */
    private boolean isKeywordValid() {
        boolean ret = true;
        // The trimmed text is stored in keyword, which searchHospitals later reads on its
        // background thread.
        this.keyword = AppUtils.getTrimmedText(searchInput);
        if (TextUtils.isEmpty(keyword)) {
            ret = false;
            // Empty or blank input shows a toast asking for a proper search keyword and stops the
            // search.
            showToast("请正确输入搜索关键字");
        }
        return ret;
    }

    private String keyword;

    @Background
    protected void searchHospitals() {

        // Progress is hidden again right after searchHospitalByName returns, before any parsing,
        // so it covers only that call.
        showProgress(true);
        String url = sessionManager.searchHospitalByName(keyword);
        showProgress(false);
        // An empty or null result shows a failure message and nothing is parsed.
        if (TextUtils.isEmpty(url)) {
            showError("获取数据失败");
        } else {
            try {
                List list = createService().parseList(url);
                // A null or empty parsed list leaves the rows as they are; otherwise the items go
                // to appendItems.
                if (list != null && list.size() > 0) {
                    appendItems(listView, list);
                }
            } catch (Exception e) {
                // Parse failures are logged and the error is shown to the user.
                e.printStackTrace();
                // A parse exception is logged and also shown as the same failure message.
                showError("获取数据失败");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        HasNameAndId hospital = hospitalAdapter.getItem(position);

        // The selection broadcast carries the area, city and hospital names and ids under the key
        // constants of this class.
        Intent intent = new Intent("com.bm.action.doctor.selecthospital");
        intent.putExtra(SelectHospitalActivity.AREA_NAME_KEY, areaName);
        intent.putExtra(SelectHospitalActivity.AREA_ID_KEY, areaId);
        intent.putExtra(SelectHospitalActivity.CITY_NAME_KEY, cityName);
        intent.putExtra(SelectHospitalActivity.CITY_ID_KEY, cityId);
        intent.putExtra(SelectHospitalActivity.HOSPITAL_NAME_KEY, hospital.getName());
        intent.putExtra(SelectHospitalActivity.HOSPITAL_ID_KEY, hospital.getId());
        sendBroadcast(intent);
        // The close action sent next is the one the RestartReceiver on this screen and on the city
        // screen is registered for.
        sendBroadcast(new Intent("com.bm.action.doctor.selecthospital.close"));
    }
}
