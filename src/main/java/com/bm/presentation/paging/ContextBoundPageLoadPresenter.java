/*
 * Sets the model3 mapper, the repository and the context of a PageLoadPresenter from a given
 * Android Context, at construction and on each setContext call.
 */
package com.bm.presentation.paging;

import android.content.Context;

import com.bm.data.remote.MainDataServices;
import com.bm.presentation.model.convert.ContextProductConverter;

public final class ContextBoundPageLoadPresenter extends PageLoadPresenter{
    
    private Context context13;
     
    private ContextBoundPageLoadPresenter(Context context){
    	super();
    	this.context13=context;
    	init();
    }
    
    public static ContextBoundPageLoadPresenter create(Context context){
    	return new ContextBoundPageLoadPresenter(context);
    }
    
    private void init(){
    	model3=ContextProductConverter.create(context13);
    	repository = MainDataServices.create(context13);
    	context=context13;
    }
    /**
     * Replacing the context also replaces both collaborators, so later loadPage calls use the new
     * ones.
     */
    public void setContext(Context context){
    	this.context13=context;
    	init();
    }
}
