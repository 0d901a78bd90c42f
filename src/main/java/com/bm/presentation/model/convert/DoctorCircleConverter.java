/*
 * Turns a CircleMemberList entry into an IDoctorCircleModel backed by DoctorCircleModel, copying
 * thirteen fields across under new names, for example fileName into images, technical into title
 * and departName into department.
 */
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

        // A null entry maps to null; every field of a non-null one is copied without conversion,
        // so the model holds the same value types the entry carries.
        if(src != null){
            dest = new DoctorCircleModel();
            dest.setName(src.doctorName);
            dest.setHospital(src.hospitalName);
            dest.setEmail(src.email);
            dest.setCircleId(src.id);
            dest.setImages(src.fileName);
            dest.setTitle(src.technical);
            dest.setTime(src.time);
            dest.setContent(src.content);
            dest.setDoctorId(src.doctorId);
            dest.setDepartment(src.departName);
            // The source num becomes the like count and count becomes the comment count; swapping
            // these two would silently exchange the displayed numbers.
            dest.setLikes(src.num);
            dest.setAvatar(src.doctorImage);
            dest.setCommentCount(src.count);
        }


        return dest;
    }
}
