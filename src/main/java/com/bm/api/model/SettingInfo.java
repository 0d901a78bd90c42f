package com.bm.api.model;

/**
 * Both flags default to false when the response leaves them out.
 */
public class SettingInfo {
    public String am;
    public String amChecked;
    public String pm;
    public String pmChecked;
    public String week;


        public String title;
        public String content;
        public String url;
        public boolean enabled = false;
        public boolean visible = false;


}
