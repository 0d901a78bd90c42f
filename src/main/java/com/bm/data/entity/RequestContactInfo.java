/*
 * Represents a contact request between a requesting user (main_uid) and a requested user
 * (sub_uid), with the profile fields of the user shown. The avatar is stored as two parts, a base
 * URL and a file name: getHead joins them and setHead splits a full path back into them. The head
 * field is not read or written by either method, so the two parts are the only avatar state that
 * reaches callers.
 */
package com.bm.data.entity;

import com.bm.util.AppUtils;

public class RequestContactInfo {
    /**主用户编号（请求人）**/
    public String main_uid;
    /**	副用户编号（被请求人）**/
    public String sub_uid;
    public String u_realname;
    public String u_img_url;
    public String u_img_filename;
    /**
     * Stored as the server's raw string; nothing here validates or uses it.
     */
    public String u_voip_account;
    public String u_class;
    public String states;
    public String groupname;
    public String creatdatetime;
    public String head;


    public String getMain_uid() {
        return main_uid;
    }

    public void setMain_uid(String main_uid) {
        this.main_uid = main_uid;
    }

    public String getSub_uid() {
        return sub_uid;
    }

    public void setSub_uid(String sub_uid) {
        this.sub_uid = sub_uid;
    }

    public String getU_realname() {
        return u_realname;
    }

    public void setU_realname(String u_realname) {
        this.u_realname = u_realname;
    }

    public String getU_img_url() {
        return u_img_url;
    }

    public void setU_img_url(String u_img_url) {
        this.u_img_url = u_img_url;
    }

    public String getU_img_filename() {
        return u_img_filename;
    }

    public void setU_img_filename(String u_img_filename) {
        this.u_img_filename = u_img_filename;
    }

    public String getU_voip_account() {
        return u_voip_account;
    }

    public void setU_voip_account(String u_voip_account) {
        this.u_voip_account = u_voip_account;
    }

    public String getU_class() {
        return u_class;
    }

    public void setU_class(String u_class) {
        this.u_class = u_class;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getCreatdatetime() {
        return creatdatetime;
    }

    public void setCreatdatetime(String creatdatetime) {
        this.creatdatetime = creatdatetime;
    }

    /**
     * Joins the base and file name, adding one "/" only when the base doesn't end with one and the
     * name doesn't start with one. For example, "img" and "a.png" give "img/a.png", and "img/" and
     * "a.png" also give "img/a.png". A missing base with "a.png" gives "/a.png", because the empty
     * buffer doesn't end with "/". Both parts empty or null give "".
     */
    public String getHead() {
        StringBuffer buffer = new StringBuffer();
        if (!AppUtils.isEmptyOrNull(u_img_url)) {
            buffer.append(u_img_url);
        }
        if (!AppUtils.isEmptyOrNull(u_img_filename)) {
            if (!buffer.toString().endsWith("/") && !u_img_filename.startsWith("/")){
                buffer.append("/");
            }
            buffer.append(u_img_filename);
        }
        return buffer.toString();
    }

    /**
     * Splits at the last "/" and keeps the slash on the base, so "img/a.png" becomes "img/" and
     * "a.png", which getHead joins back to "img/a.png". Input that is null, empty or has no "/"
     * leaves both parts unchanged. Only u_img_url and u_img_filename are updated.
     */
    public void setHead(String head) {
        if (!AppUtils.isEmptyOrNull(head) && head.contains("/")){
            try{
                u_img_url = head.substring(0,head.lastIndexOf("/") + 1);
                u_img_filename = head.substring(head.lastIndexOf("/") + 1);
            }catch (Exception e){
                //解析url异常
            }
        }
    }
}
