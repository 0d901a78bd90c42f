/*
 * Declares a doctor's circle post as a Parcelable, so it can be put in an Intent or Bundle between
 * screens. Doctor id and circle id are plain strings, while name, avatar, time, the post text,
 * hospital and the counts are RxProperties a row can bind to. Likes and comment count are strings,
 * not numbers, and images is one string.
 */
package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IDoctorCircleModel extends Parcelable {
    String getDoctorId();
    RxProperty<String> getName();
    RxProperty<String> getAvatar();
    String getCircleId();
    RxProperty<String> getTime();
    RxProperty<String> getHospital();
    RxProperty<String> getDepartment();
    RxProperty<String> getTitle();
    RxProperty<String> getContent();
    RxProperty<String> getLikes();
    RxProperty<String> getEmail();
    RxProperty<String> getImages();
    RxProperty<String> getCommentCount();
    void setDoctorId(String doctorId);
    void setName(String name);
    void setAvatar(String avatar);
    void setCircleId(String circleId);
    void setTime(String time);
    void setHospital(String hospital);
    void setDepartment(String department);
    void setTitle(String title);
    void setContent(String content);
    void setLikes(String likes);
    void setEmail(String email);
    void setImages(String images);
    void setCommentCount(String commentCount);
}
