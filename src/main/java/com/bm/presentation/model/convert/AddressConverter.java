package com.bm.presentation.model.convert;

import com.bm.api.model.UserProfile;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.AddressModel;
import com.bm.presentation.model.impl.ItemInfoModel;

import org.androidannotations.annotations.EBean;

@EBean
public class AddressConverter extends ListMapper<UserProfile, AddressModel> {

    @Override
    public AddressModel map(final UserProfile src) {
        AddressModel addressModel = new ItemInfoModel();
        addressModel.setStreet(src.nickname);
        addressModel.setCity(toAbsoluteUrl(src.avatar));
        addressModel.setZip(toAbsoluteUrl(src.email));
        addressModel.setCountry(src.address);
        return addressModel;
    }

    /**
     * This helper has no empty check; a null url is returned as is. An empty value becomes the bare
     * host.
     */
    private String toAbsoluteUrl(String url) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://www.server.example" + url;
        }
        return url;
    }
}
