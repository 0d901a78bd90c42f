/*
 * Supplies the Gson types that JsonParser asks for when a reply holds VersionBean records: the
 * ResultMessage envelope, a single record, or a list of records.
 */
package quaneza.sharoncn.android.updateutil.parsers;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import quaneza.sharoncn.android.updateutil.entity.VersionBean;

public class VersionBeanParser extends JsonParser<VersionBean> {

	public VersionBeanParser() {
		super();
	}

	@Override
	public Type getResultMessageType() {
		Type resultType = new TypeToken<ResultMessage<VersionBean>>() {
		}.getType();
		return resultType;
	}

	@Override
	public Type getSigleTypeToken() {
		Type modelType = new TypeToken<VersionBean>() {
		}.getType();
		return modelType;
	}

	@Override
	public Type getTypeToken() {
		// Each token is an anonymous subclass, so the List element type survives erasure for Gson.
		Type listType = new TypeToken<List<VersionBean>>() {
		}.getType();
		return listType;
	}

}
