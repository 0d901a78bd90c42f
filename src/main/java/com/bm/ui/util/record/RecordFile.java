/*
 * A File that also carries a mutable duration, which stays 0 unless set; its constructors mirror
 * File's, and those taking a File keep only that file's path.
 */
package com.bm.ui.util.record;

import java.io.File;
import java.net.URI;

public class RecordFile extends File {

	private static final long serialVersionUID = 1L;
	private long duration = 0;

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public RecordFile(File file) {
		super(file.getPath());
	}

	public RecordFile(File file, long duration) {
		super(file.getPath());
		this.duration = duration;
	}

	public RecordFile(File dir, String name) {
		super(dir, name);
	}

	public RecordFile(String path) {
		super(path);
	}

	public RecordFile(String dirPath, String name) {
		super(dirPath, name);
	}

	public RecordFile(URI uri) {
		super(uri);
	}

}
