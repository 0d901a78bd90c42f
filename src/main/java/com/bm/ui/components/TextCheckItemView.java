/*
 * CheckItemView that shows an entity's name and value in the two text views of item_original_view.
 * The views are looked up by the AndroidAnnotations subclass, so bindEntity works only after that
 * lookup.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bm.data.entity.CheckEntity;
import com.bm.util.AppUtils;
import com.tornenix.yixin.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 文本检查项
 * 
 */
@EViewGroup(R.layout.item_original_view)
public class TextCheckItemView extends CheckItemView {

	@ViewById(R.id.name_text)
	protected TextView nameText;

	@ViewById(R.id.value_input)
	protected TextView valueText;

	public TextCheckItemView(Context context) {
		super(context);
	}

	public TextCheckItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty hook, called once the text views have been found.
	 */
	@AfterViews
	protected void onViewsReady() {
	}

	@Override
	protected void bindEntity(CheckEntity entity) {
		String value = entity.getValue();
		// An empty or null value falls back to the entity's first listed value; if that is also
		// null, the field shows empty text.
		if (AppUtils.isEmptyOrNull(value)) {
			value = getDefaultValue();
		}
		valueText.setText(AppUtils.emptyIfNull(value));
		nameText.setText(AppUtils.emptyIfNull(entity.getName()));
	}
}
