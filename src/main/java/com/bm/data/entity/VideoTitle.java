/*
 * Holds a video's id and title, each with a plain getter and setter.
 */
package com.bm.data.entity;

public class VideoTitle {

	public String Id;
	public String title;
	
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
