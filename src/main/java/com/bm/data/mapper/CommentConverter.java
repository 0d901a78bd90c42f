package com.bm.data.mapper;

import com.bm.api.model.CircleDetail;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.Comment;

import org.androidannotations.annotations.EBean;

/**
 * Copies Comment fields into CircleDetail. A null comment maps to null.
 */
@EBean
public class CommentConverter extends ListMapper<Comment, CircleDetail> {
    @Override
    public CircleDetail map(Comment comment) {
        if (comment == null) {
            return null;
        }

        CircleDetail model = new CircleDetail();
        model.id = comment.id;
        model.doctorId = comment.doctorid;
        model.doctorName = comment.doctorname;
        model.entryId = comment.entryid;
        model.hospitalName = comment.hospitalname;
        model.message = comment.message;
        model.time = comment.time;
        // The snake_case main_* entity fields map to the camelCase main* model fields, values
        // unchanged.
        model.mainCId = comment.main_c_id;
        model.mainDoctorUid = comment.main_doctor_uid;
        model.mainDoctorName = comment.main_doctor_name;
        return model;
    }
}
