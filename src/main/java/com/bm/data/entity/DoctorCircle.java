/*
 * A WeiboTheme extended with a doctor image and a department name.
 */
package com.bm.data.entity;

public class DoctorCircle extends WeiboTheme {

    public String doctoridimg;
    public String departName;

    public DoctorCircle() {}

    /**
     * Copies only these thirteen inherited fields from weiboTheme. doctoridimg starts null and
     * departName is left unset, so both must be filled separately.
     */
    public DoctorCircle(WeiboTheme weiboTheme) {
        this.content = weiboTheme.content;
        this.count = weiboTheme.count;
        this.doctorid = weiboTheme.doctorid;
        this.doctorname = weiboTheme.doctorname;
        this.technical = weiboTheme.technical;
        this.filename = weiboTheme.filename;
        this.hospitalname = weiboTheme.hospitalname;
        this.id = weiboTheme.id;
        this.num = weiboTheme.num;
        this.time = weiboTheme.time;
        this.type = weiboTheme.type;
        this.imageUrl = weiboTheme.imageUrl;
        this.imageFileName = weiboTheme.imageFileName;
        this.doctoridimg = null;
    }

    public String getDoctoridimg() {
        return doctoridimg;
    }

    public void setDoctoridimg(String doctoridimg) {
        this.doctoridimg = doctoridimg;
    }
}
