/*
 * Binds a SearchPresenter to an Android Context, building its repository and converter from that
 * context at creation and again on each setContext call.
 */
package com.bm.presentation.paging;

import android.content.Context;

import com.bm.data.remote.MainDataServices;
import com.bm.presentation.model.convert.ContextShopConverter;

public final class ContextBoundAppPresenter extends SearchPresenter{
    
    private Context context11;
     
    private ContextBoundAppPresenter(Context context){
    	super();
    	this.context11=context; 
    	init();
    }
    
    public static ContextBoundAppPresenter create(Context context){
    	return new ContextBoundAppPresenter(context);
    }
    
    /**
     * Runs after super(), so these values replace whatever the parent constructor set; context11
     * must be assigned first because every factory call reads it.
     */
    private void init() {
    	 repository = MainDataServices.create(context11); 
         converter = ContextShopConverter.create(context11);
         context = context11;
    }
    public void setContext(Context context){
    	this.context11=context;
    	init();
    }
}
