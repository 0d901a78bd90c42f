package com.bm.presentation.model.convert;

import com.bm.api.model.CircleMemberList;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.model.impl.DoctorCircleModel;

import org.androidannotations.annotations.EBean;

@EBean
public class DoctorCircleConverter extends ListMapper<CircleMemberList, IDoctorCircleModel> {

    @Override
    public IDoctorCircleModel map(final CircleMemberList src) {
        IDoctorCircleModel dest = null;

        if(src != null){
            dest = new DoctorCircleModel();
            dest.setName(src.name);
            dest.setHospital(src.hospital);
            dest.setEmail(src.email);
            dest.setCircleId(src.circleId);
            dest.setAddress(src.address);
            dest.setTitle(src.title);
            dest.setLevel(src.level);
            dest.setIntroduction(src.introduction);
            dest.setDoctorId(src.doctorId);
            dest.setHospital(src.hospital);
            dest.setDepartment(src.department);
            dest.setPhone(src.phone);
            dest.setAvatar(src.avatar);
            dest.setStatus(src.status);
        }


        return dest;
    }
}
