/*
 * Gson TypeToken subclass that carries the full generic type UniResult<DoctorCircle>, so the disk
 * cache can read a page result back with its element type.
 */
package com.bm.data.datasource.doctorcircle;

import com.bm.data.entity.DoctorCircle;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class DoctorCirclePageResultType extends TypeToken<UniResult<DoctorCircle>> {
    final DoctorCircleRemoteDataSource owner;

    DoctorCirclePageResultType(DoctorCircleRemoteDataSource owner) {
        this.owner = owner;
    }
}
