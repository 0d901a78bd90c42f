package com.bm.data.entity;

/**
 * A video of online study; its title, pic and url are those of the banner it can stand in.
 */
public class VideoItem extends StudyViewpagerHeader {
	public String id;
	public String speaker;
	public String clicks;
	public String times;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSpeaker() {
		return speaker;
	}

	public void setSpeaker(String speaker) {
		this.speaker = speaker;
	}

	public String getClicks() {
		return clicks;
	}

	public void setClicks(String clicks) {
		this.clicks = clicks;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}
}
