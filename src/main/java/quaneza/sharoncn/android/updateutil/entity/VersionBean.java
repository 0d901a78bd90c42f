package quaneza.sharoncn.android.updateutil.entity;

/**
 * One version as the version server gives it: description, package url (under the manager's
 * apkUrlBase), version code and name, and its type.
 */
public class VersionBean {
	private String descr;
	private String url;
	private String vc;
	private String _type;
	private String vn;

	public String getDescr() {
		return descr;
	}

	public String getUrl() {
		return url;
	}

	public String getVc() {
		return vc;
	}

	public String get_type() {
		return _type;
	}

	public String getVn() {
		return vn;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVc(String vc) {
		this.vc = vc;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public void setVn(String vn) {
		this.vn = vn;
	}
}
