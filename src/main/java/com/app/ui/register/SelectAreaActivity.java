/*
 * Area picker built on ListActivityBase. It fetches the province list through
 * sessionManager.getProvinces and parses it with CityTypes. It shows each entry's name and, on a
 * tap, opens SelectCityAcitvity_ with the chosen id and name. setupViews creates the parser,
 * adapter and a RestartReceiver for the close action. onResume registers that receiver, and finish
 * or onDestroy unregisters it.
 */
package com.app.ui.register;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.R;
import com.bm.data.entity.HasNameAndId;
import com.bm.data.typetoken.CityTypes;
import com.bm.data.typetoken.ResponseParser;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.NameAdapter;
import com.bm.receivers.RestartReceiver;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_list)
public class SelectAreaActivity extends ListActivityBase<HasNameAndId> implements AdapterView.OnItemClickListener{
   
    /**
     * Created in setupViews and returned by createService; the base class reads it only after
     * setupViews has run.
     */
    private ResponseParser<?> dataSource;
    private NameAdapter areaAdapter;
    private BroadcastReceiver receiver;
	
	/**
	 * The field is nulled after unregistering, so the later onDestroy skips a second unregister.
	 */
	@Override
	public void finish() {
		 if(receiver!=null){
	         unregisterReceiver(receiver);
	         receiver = null;
	     }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if(receiver!=null){
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
    	try {
			// Registers on every resume with the same action string that the receiver was built
			// with in setupViews.
			IntentFilter filter = new IntentFilter("com.bm.action.doctor.selecthospital.close");
			registerReceiver(receiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
        super.onResume();
    }
    
	@Override
	protected String getTitleText() {
		return "选择区域";
	}

	@Override
	protected BaseListAdapter<HasNameAndId> createAdapter() {
		// Returns the adapter made in setupViews; initView calls setupViews first, so this is
		// never null here.
		return areaAdapter;
	}

	@Override
	protected ResponseParser<?> createService() {
		return dataSource;
	}

	@Override
	protected void setupViews() {
		receiver = new RestartReceiver(this,"com.bm.action.doctor.selecthospital.close");
        dataSource = new CityTypes();
        areaAdapter = new NameAdapter(this);
        listView.setOnItemClickListener(this);
	}

	@Override
	protected String getLoadingText() {
		return "加载中,请稍候...";
	}

	@Override
	protected String fetchData() {
		return sessionManager.getProvinces();
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id) {
		// The tapped row's item is read back from the adapter by its list position.
		HasNameAndId area = areaAdapter.getItem(position);
		Bundle bundle = new Bundle();
		bundle.putString("area_id", area.getId());
		bundle.putString("area_name",area.getName());
		launch(SelectCityAcitvity_.class, bundle);
	}
}
