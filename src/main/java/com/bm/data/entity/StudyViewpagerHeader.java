/*
 * Holds a title, a picture and a url as strings with plain accessors; nothing here loads the
 * picture or opens the url.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * A banner of the online study pages.
 */
public class StudyViewpagerHeader implements Serializable {
	public String title;
	public String pic;
	public String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
