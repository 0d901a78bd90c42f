/*
 * Holds the paging and filter values returned with an online-learning list: the total count,
 * category ids, page number and page size. Gson fills them from capitalised keys such as Count and
 * PageNum, and everything stays a string.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 在线学习返回信息
 */
public class StudyResult {
    /**
     * The key Count is matched case-sensitively through the annotation.
     */
    @SerializedName(value="Count")
    public String count;

    /**
     * No annotation, so it reads the lowercase key typesId, unlike the capitalised keys of the
     * other fields.
     */
    public String typesId;
    @SerializedName(value="CateIds")
    public String cateIds;
    @SerializedName(value="PageNum")
    public String pageNum;
    @SerializedName(value="PageSize")
    public String pageSize;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTypesId() {
        return typesId;
    }

    public void setTypesId(String typesId) {
        this.typesId = typesId;
    }

    public String getCateIds() {
        return cateIds;
    }

    public void setCateIds(String cateIds) {
        this.cateIds = cateIds;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
