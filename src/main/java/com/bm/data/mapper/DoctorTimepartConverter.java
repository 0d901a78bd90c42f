/*
 * Copies a DoctorTimepart into a WalletInfo, renaming the entity's lower-case and underscored
 * fields into camel case, for example vis_enddatetime to visEndDateTime, is_status to isStatus and
 * isbuy to isBuy; null input returns null.
 */
package com.bm.data.mapper;

import com.bm.api.model.WalletInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.DoctorTimepart;

import org.androidannotations.annotations.EBean;

@EBean
public class DoctorTimepartConverter extends ListMapper<DoctorTimepart, WalletInfo> {
    @Override
    public WalletInfo map(DoctorTimepart doctorTimepart) {
        if (doctorTimepart == null) {
            return null;
        }

        // Each value is assigned directly, one target per source, with no formatting, defaults or
        // validation, so the output holds exactly what the entity held.
        WalletInfo model = new WalletInfo();
        model.id = doctorTimepart.id;
        model.docId = doctorTimepart.docid;
        model.doctorTimePart = doctorTimepart.doctortimepart;
        model.visEndDateTime = doctorTimepart.vis_enddatetime;
        model.isStatus = doctorTimepart.is_status;
        model.week = doctorTimepart.week;
        model.date = doctorTimepart.date;
        model.serviceFees = doctorTimepart.servicefees;
        model.createTime = doctorTimepart.createtime;
        model.isBuy = doctorTimepart.isbuy;
        model.price = doctorTimepart.price;
        model.unit = doctorTimepart.unit;
        return model;
    }
}
