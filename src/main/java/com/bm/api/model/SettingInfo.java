/*
 * Holds a setting's title, content and url, with enabled and visible flags that both default to
 * false.
 */
package com.bm.api.model;

public class SettingInfo {
        public String title;
        public String content;
        public String url;
        public boolean enabled = false;
        public boolean visible = false;


}
