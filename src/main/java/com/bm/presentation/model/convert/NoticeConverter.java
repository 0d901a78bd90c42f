/*
 * Turns a SettingInfo into a ConsentModel backed by SelectionModelImpl, copying two flags and
 * three texts; a null setting maps to null.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.SettingInfo;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.ConsentModel;
import com.bm.presentation.model.impl.SelectionModelImpl;

import org.androidannotations.annotations.EBean;

@EBean
public class NoticeConverter extends ListMapper<SettingInfo, ConsentModel> {

    @Override
    public ConsentModel map(final SettingInfo src) {
        ConsentModel dest = null;

        if(src != null){
            dest = new SelectionModelImpl();
            // The source enabled flag drives checked while visible drives enabled, so a setting
            // can be shown as checked yet disabled.
            dest.setChecked(src.enabled);
            dest.setEnabled(src.visible);
            dest.setHint(src.content);
            dest.setLink(src.url);
            dest.setLabel(src.title);
        }
        return dest;
    }
}
