/*
 * Turns a PageResult into an IOrderModel backed by OrderModel. Most fields are copied directly,
 * while the reservation start and end strings are parsed and reformatted through DateUtils2 into a
 * single range label stored as the quantity.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.PageResult;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.IOrderModel;
import com.bm.presentation.model.impl.OrderModel;
import com.bm.util.DateUtils2;

import java.util.Date;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderConverter extends ListMapper<PageResult, IOrderModel> {

    @Override
    public IOrderModel map(final PageResult src) {
        IOrderModel dest = null;

        if(src != null){
            dest = new OrderModel();
            dest.setOrderNo(src.id);
            dest.setProductName(src.description);
            // The quantity slot receives the formatted reservation range, not a count; an
            // unparsable range stores an empty string.
            dest.setQuantity(formatDateRange(src.reserveTimeStart, src.reserveTimeEnd));
            dest.setPrice(src.price);
            dest.setTotalPrice(src.userName);
            dest.setStatus(src.isStatus);
            dest.setCreateTime(src.reversePhone);
            dest.setAddress(src.remark);
        }
        return dest;
    }

    /**
     * Parses both strings as date-times, then joins the start at minute precision and the end as a
     * time with a hyphen; any exception during parsing or formatting leaves the result as an empty
     * string.
     */
    public String formatDateRange(String startTime, String endTime) {
        String strRange = "";
        try {
            Date start = DateUtils2.parseDateTime(startTime);
            Date end = DateUtils2.parseDateTime(endTime);
            // Both dates are parsed before any formatting, so a bad end value discards an
            // otherwise valid start.
            strRange = DateUtils2.formatDateMinute(start) + "-" + DateUtils2.formatTime(end);
        } catch (Exception e) {
            // An unparsable range yields an empty string.
        }
        return strRange;
    }
}
