/*
 * Turns a Comment into a CircleDetail by copying ten values, mostly into fields whose names differ
 * from the source's; a null comment returns null.
 */
package com.bm.data.mapper;

import com.bm.api.model.CircleDetail;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.Comment;

import org.androidannotations.annotations.EBean;

@EBean
public class CommentConverter extends ListMapper<Comment, CircleDetail> {
    @Override
    public CircleDetail map(Comment comment) {
        if (comment == null) {
            return null;
        }

        // Each target takes the source value on its own line, so readers of CircleDetail must
        // follow this pairing: for example, title holds the doctor name, phone holds the message
        // and department holds the comment time.
        CircleDetail model = new CircleDetail();
        model.id = comment.id;
        model.avatar = comment.doctorid;
        model.title = comment.doctorname;
        model.name = comment.entryid;
        model.hospital = comment.hospitalname;
        model.phone = comment.message;
        model.department = comment.time;
        model.intro = comment.main_c_id;
        model.address = comment.main_doctor_uid;
        model.email = comment.main_doctor_name;
        return model;
    }
}
