/*
 * When run, hands an avatar upload reply to onAvatarUploaded on the given activity.
 */
package com.bm.ui.docinfo;

class UploadResultRunnable implements Runnable {
	private final DoctorDetailActivity_ activity;
	private final String result;

	UploadResultRunnable(DoctorDetailActivity_ activity, String result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		activity.onAvatarUploaded(result);
	}
}
