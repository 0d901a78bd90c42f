/*
 * Abstract bean base that limits parsers to ReserveDetail subtypes, adding no behavior.
 */
package com.bm.data.typetoken;

import com.bm.data.model.ReserveDetail;

import org.androidannotations.annotations.EBean;

@EBean
public abstract class GenericResponseParser<T extends ReserveDetail> extends ResponseParser<T>{
	
}
