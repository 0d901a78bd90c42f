package quaneza.sharoncn.android.updateutil.parsers;

import com.bm.data.typetoken.ResponseParser;

import java.lang.reflect.Type;

/**
 * The library's parser base: subclasses give the Gson types under these names, and the app's
 * ResponseParser does the parsing (parseResultMessage).
 */
public abstract class JsonParser<T> extends ResponseParser<T> {

	public abstract Type getResultMessageType();

	public abstract Type getSigleTypeToken();

	public abstract Type getTypeToken();

	@Override
	protected Type objectType() {
		return getSigleTypeToken();
	}

	@Override
	public Type resultMessageType() {
		return getResultMessageType();
	}

	@Override
	public Type listType() {
		return getTypeToken();
	}

	/** The version server sends no UniResult answers. */
	@Override
	public Type uniResultType() {
		return null;
	}
}
