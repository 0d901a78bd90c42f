/*
 * Turns a CircleDetail into a ProfileModel backed by ProductDetailModel, copying ten fields whose
 * source and setter names match: id, avatar, department, name, title, phone, hospital, intro,
 * address and email.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.CircleDetail;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.ProfileModel;
import com.bm.presentation.model.impl.ProductDetailModel;

import org.androidannotations.annotations.EBean;

@EBean
public class CouponConverter extends ListMapper<CircleDetail, ProfileModel> {

    @Override
    public ProfileModel map(final CircleDetail src) {
        ProfileModel dest = null;

        // A null detail gives a null model; otherwise every listed field is copied as is, nulls
        // included, with no formatting or URL handling.
        if(src != null){
            dest = new ProductDetailModel();
            dest.setId(src.id);
            dest.setAvatar(src.avatar);
            dest.setDepartment(src.department);
            dest.setName(src.name);
            dest.setTitle(src.title);
            dest.setPhone(src.phone);
            dest.setHospital(src.hospital);
            dest.setIntro(src.intro);
            dest.setAddress(src.address);
            dest.setEmail(src.email);
        }

        return dest;
    }
}
