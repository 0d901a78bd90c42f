/*
 * Banner item with url and title, with the small and big picture keys renamed to camel case.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

public class ConferenceHeaderItemNew {
    public String url;
    public String title;
    @SerializedName("smaill_pic")
    public String smallPic;
    @SerializedName("big_pic")
    public String bigPic;
}
