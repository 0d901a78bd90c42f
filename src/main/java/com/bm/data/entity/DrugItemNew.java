/*
 * Drug article entry; only id is renamed, from the capitalised key Id, and the rest match by field
 * name.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

public class DrugItemNew {
    public @SerializedName("Id") String id;
    public String title;
    public String author;
    public String times;
    public String source;
    public String url;
}
