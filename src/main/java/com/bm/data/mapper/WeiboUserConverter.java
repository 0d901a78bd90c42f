/*
 * Builds a TransferRecord from a WeiboUserEntity, taking creatdatetime as status, doctorid as
 * bankName, doctorname as bankNumber, hospitalname as time and technical as remark; a null entity
 * returns null.
 */
package com.bm.data.mapper;

import com.bm.api.model.TransferRecord;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.WeiboUserEntity;

import org.androidannotations.annotations.EBean;

@EBean
public class WeiboUserConverter extends ListMapper<WeiboUserEntity, TransferRecord> {
    @Override
    public TransferRecord map(WeiboUserEntity weiboUserEntity) {
        if (weiboUserEntity == null) {
            return null;
        }

        TransferRecord model = new TransferRecord();
        model.status = weiboUserEntity.creatdatetime;
        model.bankName = weiboUserEntity.doctorid;
        // amount is read through getDoctoridimg() rather than a field, so any logic inside that
        // getter shapes the stored value.
        model.amount = weiboUserEntity.getDoctoridimg();
        model.bankNumber = weiboUserEntity.doctorname;
        model.time = weiboUserEntity.hospitalname;
        model.remark = weiboUserEntity.technical;
        return model;
    }
}
