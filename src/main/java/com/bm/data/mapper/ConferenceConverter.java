/*
 * Builds a CircleStats from a ConferenceItem, placing title, pic, url, id, times, address, source
 * and author into username, password, nickname, gender, birthday, email, phone and remark
 * respectively.
 */
package com.bm.data.mapper;

import com.bm.api.model.CircleStats;
import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.ConferenceItem;

import org.androidannotations.annotations.EBean;

@EBean
public class ConferenceConverter extends ListMapper<ConferenceItem, CircleStats> {
    @Override
    public CircleStats map(ConferenceItem conferenceItem) {
        // Nothing checks for a null item here, so a null argument throws NullPointerException at
        // the first field read.
        CircleStats model = new CircleStats();
        model.username = conferenceItem.title;
        model.password = conferenceItem.pic;
        model.nickname = conferenceItem.url;
        model.gender = conferenceItem.id;
        model.birthday = conferenceItem.times;
        model.email = conferenceItem.address;
        model.phone = conferenceItem.source;
        model.remark = conferenceItem.author;
        return model;
    }
}
