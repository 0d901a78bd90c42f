/*
 * Builds an intent for MallCommissionDetailActivity_ from a Context or a Fragment. It starts the
 * screen for a result, trying the fragment first, then an Activity context. A plain Context falls
 * back to startActivity, which drops the requestCode.
 */
package com.bm.ui.revenue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.bm.presentation.model.IMallCommissionModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MallCommissionDetailIntentBuilder extends ActivityIntentBuilder<MallCommissionDetailIntentBuilder>  {

    private Fragment fragment;

    public MallCommissionDetailIntentBuilder(Context context) {
        super(context, MallCommissionDetailActivity_.class);
    }

    public MallCommissionDetailIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), MallCommissionDetailActivity_.class);
        this.fragment = fragment;
    }

    @Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent);
			}
		}
    }


    public MallCommissionDetailIntentBuilder withModel(IMallCommissionModel model){
        // The literal "ENTITY" must equal MallCommissionDetailActivity's private EXTRA_ENTITY, or
        // the activity's injected model is left unset.
        return super.extra("ENTITY",model);
    }

}
