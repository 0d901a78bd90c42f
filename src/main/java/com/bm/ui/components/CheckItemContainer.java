/*
 * Row view that can wrap another CheckItemView in its inner container and pass value and entity
 * calls on to it. With nothing wrapped it behaves as a plain CheckItemView. It also exposes the
 * border and outer container so callers can style them.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.R;
import com.bm.data.entity.CheckEntity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.c_base_checkitem_container)
public class CheckItemContainer extends CheckItemView {

    @ViewById(R.id.row_border)
    protected View border;

    @ViewById(R.id.check_container)
    protected ViewGroup container;

    @ViewById(R.id.check_inner_container)
    protected ViewGroup innerContainer;
    
    private CheckItemView wrappedView;

    public CheckItemContainer(Context context) {
        super(context);
    }

    public CheckItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    protected void initViews() {

    }

    /**
     * Does nothing here; the entity comes from the wrapped view when wrap is called.
     */
    @Override
    protected void bindEntity(CheckEntity entity) {

    }

    public View getBorder() {
        return this.border;
    }

    public ViewGroup getContainer() {
        return this.container;
    }
    
    /**
     * A wrapped view takes the value; otherwise the base class stores it.
     */
    @Override
    public void setValue(String value) {
        if(this.wrappedView != null) {
            this.wrappedView.setValue(value);
        } else {
            super.setValue(value);
        }
    }
    
    @Override
    public CheckEntity getEntity() {
        // Reads the wrapped view's current entity, so it stays right even if that view's entity
        // changes after wrap.
        return this.wrappedView != null ? this.wrappedView.getEntity() : super.getEntity();
    }
    
    /**
     * Only a CheckItemView is accepted; any other view is ignored and the current child stays.
     * Clearing innerContainer first keeps at most one wrapped child. innerContainer must already
     * be bound, so wrap needs the views to be inflated. Returns this for chaining.
     */
    public CheckItemContainer wrap(View view) {
        if (view instanceof CheckItemView) {
            this.wrappedView = (CheckItemView)view;
            this.entity = this.wrappedView.getEntity();
            this.innerContainer.removeAllViews();
            this.innerContainer.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }
}
