/*
 * Copies a version record field by field and adds the installed version code and name plus an
 * update flag. One object then carries both sides of a version comparison.
 */
package quaneza.sharoncn.android.updateutil.entity;

public class CompareBean extends VersionBean {
	/**
	 * Stays false until a caller sets it after comparing versions.
	 */
	private boolean needUpdate = false;
	private int versionCodeNow;
	private String versionNameNow;

	public CompareBean(VersionBean orgin) {
		super();
		this.setDescr(orgin.getDescr());
		this.setUrl(orgin.getUrl());
		this.setVc(orgin.getVc());
		this.set_type(orgin.get_type());
		this.setVn(orgin.getVn());
	}

	public int getVersionCodeNow() {
		return versionCodeNow;
	}

	public String getVersionNameNow() {
		return versionNameNow;
	}

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	public void setVersionCodeNow(int versionCodeNow) {
		this.versionCodeNow = versionCodeNow;
	}

	public void setVersionNameNow(String versionNameNow) {
		this.versionNameNow = versionNameNow;
	}
}
