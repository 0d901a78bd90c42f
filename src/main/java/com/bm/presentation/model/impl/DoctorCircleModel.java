/*
 * Holds one post from a doctor community feed, with its author, time, text, images and counts such
 * as likes and comments, and writes it into an Android Parcel. Most fields are RxProperty objects
 * whose getters return the live property for binding, and the setters push new values through set.
 * doctorId and circleId are plain strings, so changing them is not observable through any binding.
 * writeToParcel emits all thirteen values in a fixed order that the reading side must follow.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IDoctorCircleModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * 医生社群信息模型实现
 */
public class DoctorCircleModel implements IDoctorCircleModel {

    /**
     * Identifier kept as a plain String, unlike the neighbouring properties; getDoctorId and
     * setDoctorId read and assign it directly.
     */
    private String doctorId;
    private RxProperty<String> name = RxProperty.create();
    private RxProperty<String> avatar = RxProperty.create();
    /**
     * Plain String like doctorId; in the parcel it sits between avatar and time.
     */
    private String circleId;
    private RxProperty<String> time = RxProperty.create();
    private RxProperty<String> hospital = RxProperty.create();
    private RxProperty<String> department = RxProperty.create();
    private RxProperty<String> title = RxProperty.create();
    private RxProperty<String> content = RxProperty.create();
    private RxProperty<String> likes = RxProperty.create();
    private RxProperty<String> email = RxProperty.create();
    private RxProperty<String> images = RxProperty.create();
    /**
     * commentCount can also be reached directly as a public field. It is the same property that
     * getCommentCount() returns, so both paths change one value.
     */
    public RxProperty<String> commentCount = RxProperty.create();

    /**
     * Sets nothing, so every RxProperty starts as RxProperty.create() made it and both id strings
     * start as null.
     */
    public DoctorCircleModel() {
    }

    @Override
    public String getDoctorId() {
        return doctorId;
    }

    @Override
    public RxProperty<String> getName() {
        return name;
    }

    @Override
    public RxProperty<String> getAvatar() {
        return avatar;
    }

    @Override
    public String getCircleId() {
        return circleId;
    }

    @Override
    public RxProperty<String> getTime() {
        return time;
    }

    @Override
    public RxProperty<String> getHospital() {
        return hospital;
    }

    @Override
    public RxProperty<String> getDepartment() {
        return department;
    }

    @Override
    public RxProperty<String> getTitle() {
        return title;
    }

    @Override
    public RxProperty<String> getContent() {
        return content;
    }

    @Override
    public RxProperty<String> getLikes() {
        return likes;
    }

    @Override
    public RxProperty<String> getEmail() {
        return email;
    }

    @Override
    public RxProperty<String> getImages() {
        return images;
    }

    @Override
    public RxProperty<String> getCommentCount() {
        return commentCount;
    }

    @Override
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public void setName(String name) {
        this.name.set(name);
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar.set(avatar);
    }

    @Override
    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    @Override
    public void setTime(String time) {
        this.time.set(time);
    }

    @Override
    public void setHospital(String hospital) {
        this.hospital.set(hospital);
    }

    @Override
    public void setDepartment(String department) {
        this.department.set(department);
    }

    @Override
    public void setTitle(String title) {
        this.title.set(title);
    }

    @Override
    public void setContent(String content) {
        this.content.set(content);
    }

    @Override
    public void setLikes(String likes) {
        this.likes.set(likes);
    }

    @Override
    public void setEmail(String email) {
        this.email.set(email);
    }

    @Override
    public void setImages(String images) {
        this.images.set(images);
    }

    @Override
    public void setCommentCount(String commentCount) {
        this.commentCount.set(commentCount);
    }

    /**
     * Android looks this field up by name when unparceling, so DoctorCircleModelCreator has to
     * read the thirteen strings in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<DoctorCircleModel> CREATOR = new DoctorCircleModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Plain fields and property values are mixed in one positional sequence, so reordering or
        // inserting any line here breaks every read by the creator unless its reads change to
        // match.
        dest.writeString(doctorId);
        dest.writeString(name.get());
        dest.writeString(avatar.get());
        dest.writeString(circleId);
        dest.writeString(time.get());
        dest.writeString(hospital.get());
        dest.writeString(department.get());
        dest.writeString(title.get());
        dest.writeString(content.get());
        dest.writeString(likes.get());
        dest.writeString(email.get());
        dest.writeString(images.get());
        dest.writeString(commentCount.get());
    }
}
