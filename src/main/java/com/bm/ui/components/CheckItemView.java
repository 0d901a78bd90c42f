/*
 * Base view bound to one CheckEntity: bind() stores the entity and passes it to the subclass's
 * bindEntity, and setValue writes back into that same entity. Helpers parse an int with a -1
 * fallback and take a default from the entity's first listed value.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.data.entity.CheckEntity;
import com.bm.util.AppUtils;

import java.util.List;

/**
 * 检查项视图, 绑定一个检查项并显示其内容
 * 
 */
public abstract class CheckItemView extends LinearLayout {
	protected CheckEntity entity;

	public CheckItemView(Context context) {
		super(context);
	}

	public CheckItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View bind(CheckEntity entity) {
		this.entity = entity;
		bindEntity(entity);
		return this;
	}

	public CheckEntity getEntity() {
		return entity;
	}

	protected abstract void bindEntity(CheckEntity entity);

	/**
	 * Requires a prior bind(); entity is null until then.
	 */
	public void setValue(String value) {
		entity.setValue(value);
	}

	/**
	 * 将字符串转为整型, 若出现异常则返回-1
	 * 
	 * @param value
	 * @return 整型值, 转换失败为-1
	 */
	protected int parseIntValue(String value) {
		// A genuine "-1" input cannot be told apart from a failed parse.
		int result = -1;
		try {
			result = Integer.parseInt(value);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Returns null when no entity is bound or its value list is empty.
	 */
	protected String getDefaultValue() {
		if (entity != null) {
			List<String> values = entity.getValues();
			if (!AppUtils.isCollectionEmpty(values))
				return values.get(0);
		}
		return null;
	}

}
