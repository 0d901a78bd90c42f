/*
 * Lists the cities of the area named in the starting intent and opens the hospital picker for the
 * city that is tapped. setupViews builds the adapter and parser, and createAdapter and
 * createService return them to the base list class; fetchData gets the cities for the area id. A
 * RestartReceiver for the hospital picker's close action is registered on resume and unregistered
 * in finish or in onDestroy, whichever runs first. The area id and name are passed on with the
 * chosen city.
 */
package com.app.ui.register;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.R;
import com.bm.data.typetoken.CityTypes;
import com.bm.data.typetoken.ResponseParser;
import com.bm.data.entity.HasNameAndId;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.NameAdapter;
import com.bm.receivers.RestartReceiver;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.common_list_activity)
public class SelectCityAcitvity extends ListActivityBase<HasNameAndId>
        implements AdapterView.OnItemClickListener {

    private CityTypes cityDataSource;
    private NameAdapter cityAdapter;
    public static final String AREA_ID_KEY = "area_id";
    public static final String AREA_NAME_KEY = "area_name";
    private String areaId;
    private String areaName;
    private BroadcastReceiver areaReceiver;

    @Override
    public void finish() {
        // Setting the field to null after unregistering stops onDestroy from unregistering the
        // same receiver a second time.
        if (areaReceiver != null) {
            unregisterReceiver(areaReceiver);
            areaReceiver = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (areaReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is logged here and ignored.
                unregisterReceiver(areaReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            areaReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            IntentFilter filter = new IntentFilter("com.bm.action.doctor.selecthospital.close");
            // The receiver is registered on every resume; it is created in setupViews, and a
            // failure to register is only logged.
            this.registerReceiver(areaReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected String getTitleText() {
        return "选择城市";
    }

    @Override
    protected BaseListAdapter<HasNameAndId> createAdapter() {
        return cityAdapter;
    }

    @Override
    protected ResponseParser<?> createService() {
        return cityDataSource;
    }

    @Override
    protected void setupViews() {
        areaReceiver = new RestartReceiver(this ,
                "com.bm.action.doctor.selecthospital.close");
        cityDataSource = new CityTypes();
        cityAdapter = new NameAdapter(this);
        Intent intent = getIntent();
        areaId = intent.getStringExtra(AREA_ID_KEY);
        // A missing extra leaves areaId or areaName null, and areaId is passed to getCities as it
        // is.
        areaName = intent.getStringExtra(AREA_NAME_KEY);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected String getLoadingText() {
        return "加载中,请稍候...";
    }

    @Override
    protected String fetchData() {
        return sessionManager.getCities(areaId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        HasNameAndId city = cityAdapter.getItem(position);

        Bundle bundle = new Bundle();
        // The area id and name travel with the city, so the hospital screen receives the whole
        // area and city selection.
        bundle.putString(SelectHospitalActivity.AREA_ID_KEY, areaId);
        bundle.putString(SelectHospitalActivity.AREA_NAME_KEY, areaName);
        bundle.putString(SelectHospitalActivity.CITY_ID_KEY, city.getId());
        bundle.putString(SelectHospitalActivity.CITY_NAME_KEY, city.getName());
        launch(SelectHospitalActivity_.class, bundle);
    }
}
