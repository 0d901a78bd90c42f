/*
 * Supplies the Gson types that JsonParser asks for when a reply holds string-to-string maps: the
 * ResultMessage envelope, one map, or a list of maps.
 */
package quaneza.sharoncn.android.updateutil.parsers;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;

public class MapParser extends JsonParser<Map<String, String>> {

	public MapParser() {
		super();
	}

	@Override
	public Type getResultMessageType() {
		// The anonymous TypeToken subclass keeps the full generic type, which a plain class
		// literal would lose to erasure.
		Type resultType = new TypeToken<ResultMessage<Map<String, String>>>() {
		}.getType();
		return resultType;
	}

	@Override
	public Type getSigleTypeToken() {
		Type modelType = new TypeToken<Map<String, String>>() {
		}.getType();
		return modelType;
	}

	@Override
	public Type getTypeToken() {
		Type listType = new TypeToken<List<Map<String, String>>>() {
		}.getType();
		return listType;
	}

}
