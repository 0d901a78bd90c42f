/*
 * Lists the departments of one hospital and returns the chosen department to the caller as an
 * activity result. setupViews reads the hospital id from the starting intent for fetchData, and
 * builds the adapter and parser that createAdapter and createService return to the base list
 * class. Tapping a row puts the department's name and id under depart_name and depart_id, sets
 * RESULT_OK and closes the screen.
 */
package com.app.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.R;
import com.bm.data.typetoken.DepartEntityTypes;
import com.bm.data.typetoken.ResponseParser;
import com.bm.data.entity.HasNameAndId;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.NameAdapter;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.common_list_activity)
public class SelectDepartAcitvity extends ListActivityBase<HasNameAndId>
        implements AdapterView.OnItemClickListener {

    private DepartEntityTypes departDataSource;
    private NameAdapter departAdapter;
    public static final String HID_KEY = "hid";
    private String hid;

    @Override
    protected String getTitleText() {
        return "选择科室";
    }

    @Override
    protected BaseListAdapter<HasNameAndId> createAdapter() {
        return departAdapter;
    }

    @Override
    protected ResponseParser<?> createService() {
        return departDataSource;
    }

    @Override
    protected void setupViews() {
        departDataSource = new DepartEntityTypes();
        departAdapter = new NameAdapter(this);
        listView.setOnItemClickListener(this);
        Intent intent = getIntent();
        // hid stays null when the extra is missing and is passed to getHospitalDepartments as it is.
        hid = intent.getStringExtra(HID_KEY);
    }

    @Override
    protected String getLoadingText() {
        return "加载中,请稍候...";
    }

    @Override
    protected String fetchData() {
        return sessionManager.getHospitalDepartments(hid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        HasNameAndId depart = departAdapter.getItem(position);

        Intent intent = new Intent();
        intent.putExtra("depart_name", depart.getName());
        intent.putExtra("depart_id", depart.getId());
        // The caller receives this result only when it started the screen for a result, as
        // startForResult in the intent builder does.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
