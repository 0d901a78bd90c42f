/*
 * Holds the items of the conference header banner. Each item takes its picture from big_pic and
 * makes relative links absolute when they are read.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConferenceHeader {

    public List<ConferenceHeaderItem> items;

    public List<ConferenceHeaderItem> getItems() {
        return items;
    }

    public void setItems(List<ConferenceHeaderItem> items) {
        this.items = items;
    }

    /**
     * 大会标题滚动条
     */
    public class ConferenceHeaderItem extends StudyViewpagerHeader {


        @SerializedName("big_pic")
        public String pic;

        @Override
        public String getPic() {
            return pic;
        }

        @Override
        public void setPic(String pic) {
            this.pic = pic;
        }


        public String smaill_pic;

        public String getSmaill_pic() {
            return smaill_pic;
        }

        public void setSmaill_pic(String smaill_pic) {
            this.smaill_pic = smaill_pic;
        }


        @Override
        public String getUrl() {
            if (!this.url.startsWith("http://") && !this.url.startsWith("https://")) {
                this.url = "http://www.cogonline.com" + this.url;
            }
            return this.url;
        }
    }

}
