/*
 * Turns a CheckEntity tree into views. The root node's view is wrapped in a CheckItemContainer,
 * and all of its descendants are added depth first as one flat run of views inside that container.
 * A node becomes a NameItemView when its type is null or empty and a TextCheckItemView otherwise.
 * Every view is built with the single static context last passed to getInstance, so getInstance
 * must be called before createTreeView.
 */
package com.bm.ui.check.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bm.data.entity.CheckEntity;
import com.bm.ui.components.CheckItemContainer;
import com.bm.ui.components.CheckItemContainerImpl;
import com.bm.ui.components.NameItemView;
import com.bm.ui.components.NameItemViewImpl;
import com.bm.ui.components.TextCheckItemView;
import com.bm.ui.components.TextCheckItemViewImpl;
import com.bm.util.AppUtils;

import java.util.List;

/**
 * 树形view业务层,用于生成树形View
 * 该类为单例模式,需要先getInstance(Context context)再使用.
 */
public class CheckViewFactory {
	/**
	 * Created eagerly when the class loads, so every getInstance call returns this same object.
	 */
	private static CheckViewFactory instance = new CheckViewFactory();

	/**
	 * Shared by all callers and overwritten on each getInstance call; views built afterwards use
	 * the newest context.
	 */
	private static Context context;

	private CheckViewFactory() {
	}

	public static CheckViewFactory getInstance(Context context) {
		CheckViewFactory.context = context;
		return instance;
	}

	/**
	 * 生成树形View
	 */
	public View createTreeView(CheckEntity entity) {
		// A null root gives null, not an empty container, so callers must check the result before
		// adding it.
		if (entity == null) {
			return null;
		}

		View myView = createNodeView(entity, entity.getType());
		CheckItemContainer holder = createHolder(myView);
		List<CheckEntity> nodeList = entity.getNode();
		AppUtils.logObject((Object) nodeList);
		// With no children, the container's border is hidden and only the wrapped root view shows.
		if (AppUtils.isCollectionEmpty(nodeList)) {
			holder.getBorder().setVisibility(View.GONE);
		} else {
			ViewGroup container = holder.getContainer();
			// Descendants are not nested: for a root with children A (whose child is A1) and B,
			// the container receives A, A1, B in that order.
			for (CheckEntity temp : nodeList) {
				addNodeViews(container, temp);
			}
		}
		return holder;
	}

	/**
	 * 将所有节点生成View
	 *
	 * @param container 容器
	 * @param entity    节点
	 */
	private void addNodeViews(ViewGroup container, CheckEntity entity) {
		// Adds the node's own view before recursing, which gives pre-order. Each entry in a node
		// list must be non-null, because getType is called on it.
		View v = createNodeView(entity, entity.getType());
		container.addView(v);
		List<CheckEntity> nodeList = entity.getNode();
		if (!AppUtils.isCollectionEmpty(nodeList)) {
			for (CheckEntity temp : nodeList) {
				addNodeViews(container, temp);
			}
		}
	}

	/**
	 * 判断view类型创建view
	 *
	 * @param entity 节点
	 * @param type   类型
	 */
	private View createNodeView(CheckEntity entity, String type) {
		// A null or empty type selects the name row; any other type string, whatever its value,
		// selects the text check row.
		if (AppUtils.isEmptyOrNull(type)) {
			NameItemView nameItem = NameItemViewImpl.buildView(context);
			return nameItem.bind(entity);
		} else {
			TextCheckItemView v = TextCheckItemViewImpl.newInstance(context);
			return v.bind(entity);
		}
	}

	private CheckItemContainer createHolder(View view) {
		// Builds a new container from the stored context and returns it with the given view
		// wrapped inside.
		CheckItemContainer holder = CheckItemContainerImpl.build(context);
		return holder.wrap(view);
	}
}
