/*
 * Turns a CircleStats record into a FormModel backed by SpecModel, copying eight fields and
 * resolving the password field as a URL against a fixed server base.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.CircleStats;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.FormModel;
import com.bm.presentation.model.impl.SpecModel;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.EBean;

@EBean
public class ProductConverter extends ListMapper<CircleStats, FormModel> {

    @Override
    public FormModel map(final CircleStats src) {
        // src must be non-null; reading username from a null CircleStats throws
        // NullPointerException.
        FormModel dest = new SpecModel();
        dest.setUsername(src.username);
        dest.setPassword(toAbsoluteUrl(src.password));
        dest.setNickname(src.nickname);
        dest.setGender(src.gender);
        dest.setBirthday(src.birthday);
        dest.setEmail(src.email);
        dest.setPhone(src.phone);
        dest.setRemark(src.remark);
        return dest;
    }
    private String toAbsoluteUrl(String url) {
        if (AppUtils.isEmptyOrNull(url)) {
            url = null;
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://www.server.example" + url;
        }
        return url;
    }
}
