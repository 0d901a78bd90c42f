package quaneza.sharoncn.android.updateutil.interfaces;

import quaneza.sharoncn.android.updateutil.entity.CompareBean;

/** Told the server's newest version beside the installed one. */
public interface OnVersionComparedListener {
	void onVersionCompared(CompareBean bean);
}
