/*
 * A generic, serializable envelope for a reply: a success flag, a message, a list of payload items
 * of type T, and a free-form attribute map.
 */
package quaneza.sharoncn.android.updateutil.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ResultMessage<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as a success with a fixed default message, while obj and attributes stay null until
	 * set, so callers must check them for null.
	 */
	private boolean success = true;
	private String msg = "操作成功";
	private List<T> obj = null;
	private Map<String, Object> attributes = null;

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	public String getMsg() {
		return msg;
	}

	public List<T> getObj() {
		return obj;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setAttributes(Map<String, Object> attributes) {
		this.attributes = attributes;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setObj(List<T> obj) {
		this.obj = obj;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
