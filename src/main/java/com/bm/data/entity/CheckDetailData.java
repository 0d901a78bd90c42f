/*
 * Holds a list of image strings alongside a list of check entries.
 */
package com.bm.data.entity;

import java.util.List;

public class CheckDetailData {

    public List<String> images;
    public List<CheckEntity> data;
}
