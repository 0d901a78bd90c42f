/*
 * Maps a ConferenceHeaderItemNew onto a UserProfile, copying title to nickname, bigPic to avatar,
 * smallPic to email and url to address.
 */
package com.bm.data.mapper;

import com.bm.api.model.UserProfile;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.ConferenceHeaderItemNew;

import org.androidannotations.annotations.EBean;

@EBean
public class ConferenceHeaderConverter extends ListMapper<ConferenceHeaderItemNew, UserProfile> {
    @Override
    public UserProfile map(ConferenceHeaderItemNew conferenceHeaderItemNew) {
        // The input is not checked for null; a null item fails with NullPointerException on the
        // first field read.
        UserProfile model = new UserProfile();
        model.nickname = conferenceHeaderItemNew.title;
        model.avatar = conferenceHeaderItemNew.bigPic;
        model.email = conferenceHeaderItemNew.smallPic;
        model.address = conferenceHeaderItemNew.url;
        return model;
    }
}
