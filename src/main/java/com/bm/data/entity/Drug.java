package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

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
        /**
         * Filled from the JSON key Id, as the content host names it (DrugItemNew reads the same).
         */
        public @SerializedName("Id") String id;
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
