package com.bm.data.entity;

/**
 * A conference of online study: a guide list row with a picture and a place.
 */
public class ConferenceItem extends GuideItem {
	public String pic;
	public String address;

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
