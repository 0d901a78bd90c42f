package com.bm.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of drug knowledge as the content host answers it.
 */
public class Drug extends CogUniResult<Drug.DrugItem> {

    public List<DrugItem> getItems() {
        return items;
    }

    /**
     * One drug article.
     */
    public static class DrugItem implements Serializable {
        public String id;
        public String title;
        public String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
