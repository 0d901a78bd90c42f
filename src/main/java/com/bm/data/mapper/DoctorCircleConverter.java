/*
 * Converts a DoctorCircle into a CircleMemberList by copying its values across and returns null
 * for a null input. The doctor image is the one value read through a getter rather than directly
 * from a field.
 */
package com.bm.data.mapper;

import com.bm.api.model.CircleMemberList;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.DoctorCircle;

import org.androidannotations.annotations.EBean;

@EBean
public class DoctorCircleConverter extends ListMapper<DoctorCircle, CircleMemberList> {
    @Override
    public CircleMemberList map(DoctorCircle doctorCircle) {
        if (doctorCircle == null) {
            return null;
        }

        // Lower-case source names land in camel-case targets, such as doctorid to doctorId,
        // doctorname to doctorName, filename to fileName and hospitalname to hospitalName; the
        // remaining fields keep their names.
        CircleMemberList model = new CircleMemberList();
        model.content = doctorCircle.content;
        model.count = doctorCircle.count;
        model.departName = doctorCircle.departName;
        model.doctorId = doctorCircle.doctorid;
        // The image comes from getDoctoridimg(), not a field, so any logic in that getter applies.
        model.doctorImage = doctorCircle.getDoctoridimg();
        model.doctorName = doctorCircle.doctorname;
        model.fileName = doctorCircle.filename;
        model.hospitalName = doctorCircle.hospitalname;
        model.id = doctorCircle.id;
        model.count = doctorCircle.count;
        model.num = doctorCircle.num;
        model.technical = doctorCircle.technical;
        model.time = doctorCircle.time;
        model.type = doctorCircle.type;
        return model;
    }
}
