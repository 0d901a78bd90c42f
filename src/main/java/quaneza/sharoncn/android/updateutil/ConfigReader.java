package quaneza.sharoncn.android.updateutil;

import android.content.Context;

import org.json.JSONObject;

/** Reads the library's settings: a key of a JSON file in the app's assets (e.g. updateconfig.json). */
class ConfigReader {
	private final Context mContext;

	private ConfigReader(Context context) {
		mContext = context;
	}

	public static ConfigReader getInstance(Context context) {
		return new ConfigReader(context);
	}

	/** The value of field in the asset file location; null when either is missing. */
	public String readBeanValue(String field, String location) {
		try {
			JSONObject json = new JSONObject(Util.readString(mContext.getAssets().open(location)));
			return json.has(field) ? json.getString(field) : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
