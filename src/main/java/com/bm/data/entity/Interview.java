/*
 * Wraps a page of interviews as a CogUniResult typed with InterviewItem and exposes the inherited
 * items list through getItems, returning that list itself.
 */
package com.bm.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of interviews as the content host answers it.
 */
public class Interview extends CogUniResult<Interview.InterviewItem> {

    public List<InterviewItem> getItems() {
        return items;
    }

    /**
     * One interview article.
     */
    public static class InterviewItem implements Serializable {
        /**
         * id has a field but no getter, unlike the other four fields, so accessor-based code sees
         * no id; Drug.DrugItem, by contrast, maps its id from the JSON key Id.
         */
        public String id;
        public String title;
        public String source;
        public String times;
        public String url;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getTimes() {
            return times;
        }

        public String getUrl() {
            return url;
        }
    }
}
