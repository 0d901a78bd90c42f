/*
 * Gives Gson the generic types for Video replies in ResultMessage, in UniResult, listed, or bare,
 * each through an anonymous TypeToken subclass that keeps its type arguments past erasure.
 */
package com.bm.data.typetoken;

import quaneza.sharoncn.android.updateutil.entity.ResultMessage;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Video;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Binds ResponseParser to Video; every method returns the full type of a new token.
 */
public class VideoTypes extends ResponseParser<Video> {

	@Override
	public Type resultMessageType() {
		return new TypeToken<ResultMessage<Video>>() {}.getType();
	}

	/**
	 * Video is itself a page of VideoItem, so this is a list of pages, not of items.
	 */
	@Override
	public Type listType() {
		return new TypeToken<List<Video>>() {}.getType();
	}

	@Override
	protected Type objectType() {
		return new TypeToken<Video>() {}.getType();
	}

	@Override
	public Type uniResultType() {
		return new TypeToken<UniResult<Video>>() {}.getType();
	}
}
