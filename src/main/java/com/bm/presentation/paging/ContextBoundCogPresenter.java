/*
 * Binds an ItemPageLoader to an Android Context: the constructor and setContext both store the
 * context and then rebuild the two mappers and the repository from it, so all three follow the
 * latest context.
 */
package com.bm.presentation.paging;

import android.content.Context;

import com.bm.data.remote.MainDataServices;
import com.bm.presentation.model.convert.ContextAddressConverter;
import com.bm.presentation.model.convert.ContextProductConverter;

public final class ContextBoundCogPresenter extends ItemPageLoader{
    
    private Context context12;
    
    private ContextBoundCogPresenter(Context context){
    	super();
    	this.context12=context;
    	init();
    }
    
    public static ContextBoundCogPresenter create(Context context){
    	return new ContextBoundCogPresenter(context);
    }
    
    /**
     * Must run after context12 is assigned; a null context is passed straight to each factory.
     */
    private void init()
    {
    	 pageItemMapper = ContextProductConverter.create(context12);
         itemMapper = ContextAddressConverter.create(context12);
         pageRepository = MainDataServices.create(context12);
         context =context12;
    }
    
    public void setContext(Context context)
    {
    	this.context12=context;
    	init();
    }

}
