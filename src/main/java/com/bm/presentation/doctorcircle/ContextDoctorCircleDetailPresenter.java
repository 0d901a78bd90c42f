/*
 * Builds a DoctorCircleDetailPresenter without annotation injection. It fills the parent's data
 * source and both mappers from an Android Context. The constructor and setContext both run
 * initBeans, so a new Context replaces every bean and not only the stored reference.
 */
package com.bm.presentation.doctorcircle;

import android.content.Context;

import com.bm.data.remote.CircleServiceContext;
import com.bm.presentation.model.convert.ContextAccountConverter;
import com.bm.presentation.model.convert.ContextDoctorCircleConverter;

public final class ContextDoctorCircleDetailPresenter extends DoctorCircleDetailPresenter {
	private Context rootContext;

	private ContextDoctorCircleDetailPresenter(Context context) {
		this.rootContext = context;
		initBeans();
	}

	public static ContextDoctorCircleDetailPresenter create(Context context) {
		return new ContextDoctorCircleDetailPresenter(context);
	}

	private void initBeans() {
		this.circleSource = CircleServiceContext.create(rootContext);
		this.topicModelMapper = ContextAccountConverter.create(rootContext);
		this.circleModelMapper = ContextDoctorCircleConverter.create(rootContext);
		// The Context is also copied into the inherited context field, so parent code uses the
		// same Context that built the beans.
		this.context = rootContext;
	}

	public void setContext(Context context) {
		this.rootContext = context;
		initBeans();
	}
}
