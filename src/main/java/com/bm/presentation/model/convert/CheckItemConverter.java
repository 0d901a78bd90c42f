/*
 * Turns one AccountInfo check record into a CheckItemModel, writing through the aliased setters of
 * ICheckItemModel.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.AccountInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.model.impl.CheckItemModel;

import org.androidannotations.annotations.EBean;

/**
 * Maps one prenatal check record into the model the check screens read (see ICheckItemModel).
 */
@EBean
public class CheckItemConverter extends ListMapper<AccountInfo, ICheckItemModel> {

    @Override
    public ICheckItemModel map(final AccountInfo src) {
        // Stays null for a null source, so a null record maps to null and not to an empty model.
        ICheckItemModel dest = null;

        if (src != null) {
            dest = new CheckItemModel();
            // setHint and setKey are aliases: uid goes into the label slot and record into the
            // remark slot, while week becomes the status and time the sort number.
            dest.setHint(src.uid);
            dest.setStatus(src.week);
            dest.setSort(src.time);
            dest.setKey(src.record);
            dest.setCode(src.checkTime);
        }
        return dest;
    }
}
