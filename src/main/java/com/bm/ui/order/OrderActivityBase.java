/*
 * Hosts the order tabs screen. After the views are bound, initJoinPoints sets the header title,
 * builds a status-label map and a numeric type code from orderType, and places an
 * OrderListFragment built from both into content_layout. The title and orderType extras must
 * already be filled when initJoinPoints runs; OrderActivity_ reads them from the intent before
 * super.onCreate.
 */
package com.bm.ui.order;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.app.R;
import com.app.ui.BaseFragmentActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_order)
public class OrderActivityBase
        extends BaseFragmentActivity
{

    public final static String EXTRA_TYPE = "type";
    public final static String EXTRA_TITLE = "title";
    @Extra(EXTRA_TYPE)
    protected OrderType orderType = OrderType.FREE;
    @Extra(EXTRA_TITLE)
    protected String title = "";

    @AfterViews
    protected void initJoinPoints() {
        header.setHeaderTitle(title);
        header.refresh();
        HashMap<Integer, String> statusMap = buildStatusMap();
        int type = mapOrderType(orderType);
        // The map and the code travel as fragment arguments, and OrderListFragment reads them back
        // into tabTitles and orderStatus.
        OrderTabsFragment fragment = OrderListFragment.buildTabFragments()
                .setStatus(statusMap)
                .setOrderType(type)
                .create();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_layout, fragment);
        ft.commit();
    }

    /**
     * FREE gives 1 and SPEC gives 2, while CALL falls through to the default and gives 0.
     */
    private int mapOrderType(OrderType orderType) {
        switch (orderType) {
            case FREE:
                return 1;
            case SPEC:
                return 2;
            default:
                return 0;
        }
    }

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, String> buildStatusMap() {
        // LinkedHashMap keeps the keys in the order they are put here, from 0 upward. FREE and
        // SPEC get four entries (keys 0 to 3) and CALL gets three (keys 0 to 2).
        HashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
        switch (orderType) {
            case FREE:
                map.put(0, "待义诊");
                map.put(1, "患者确认");
                map.put(2, "义诊结束");
                map.put(3, "预约过期");
                break;
            case SPEC:
                map.put(0, "待特诊");
                map.put(1, "患者确认");
                map.put(2, "特诊结束");
                map.put(3, "预约过期");
                break;
            case CALL:
                map.put(0, "免费通话");
                map.put(1, "服务完成");
                map.put(2, "预约过期");
                break;
        }
        return map;
    }

    @Click(R.id.view_title_back)
    protected void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.view_title_back:
                finish();
                break;
            default:
                break;
        }
    }

}
