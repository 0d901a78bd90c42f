/*
 * Generic page wrapper: a list of items plus count, page size, page number and category ids, all
 * kept as strings from capitalised JSON keys.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CogUniResult<T> {

    public List<T> items;
    // 总记录数
    public @SerializedName("Count")
    String count;
    // 业务id
    public String typesId;
    // 每页大小
    public @SerializedName("PageSize")
    String pageSize;
    // 页码
    public @SerializedName("PageNum")
    String pageNum;
    // 分类ids
    public @SerializedName("CateIds")
    String cateIds;

}
