/*
 * Row holder for ConsentModel items. bind ties the title text to the label, and the visibility of
 * the date and status views to the checked and visible properties. The two buttons flip those
 * properties through FirstButtonClickListener and SecondButtonClickListener. A click therefore
 * changes only the model, and the bindings update the views.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.ConsentModel;
import com.bm.presentation.util.ViewActions;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class ModelViewHolder extends BaseViewHolder
{
    final ModelRecyclerAdapter adapter;
    public View firstButton;
    public View secondButton;
    public RxView<View> dateView;
    public RxView<View> statusView;
    public RxView<TextView> titleView;

    public ModelViewHolder(ModelRecyclerAdapter paramModelRecyclerAdapter, View paramView)
    {
        super(paramView);
        this.adapter = paramModelRecyclerAdapter;
    }

    final void toggleFirst(View paramView)
    {
        // The item is looked up by the current adapter position at click time; the property must
        // hold a non-null Boolean, since the negation unboxes it.
        ConsentModel localConsentModel = (ConsentModel)this.adapter.getItem(getAdapterPosition());
        // Example: checked false becomes true, and the date view's visibility binding from bind
        // reacts to the new value.
        localConsentModel.getChecked().set(!(Boolean) localConsentModel.getChecked().get());
    }

    final void toggleSecond(View paramView)
    {
        ConsentModel localConsentModel = (ConsentModel)this.adapter.getItem(getAdapterPosition());
        localConsentModel.getVisible().set(!(Boolean) localConsentModel.getVisible().get());
    }

    @Override
    protected void bindViews(View paramView)
    {
        this.titleView = RxView.findById(paramView, R.id.title);
        this.dateView = RxView.findById(paramView, R.id.date);
        this.statusView = RxView.findById(paramView, R.id.status);
        this.firstButton = paramView.findViewById(R.id.first_button);
        this.secondButton = paramView.findViewById(R.id.second_button);
        this.firstButton.setOnClickListener(FirstButtonClickListener.create(this));
        this.secondButton.setOnClickListener(SecondButtonClickListener.create(this));
    }

    public void bind(ConsentModel paramConsentModel)
    {
        getSubscription().set(Subscriptions.from(this.titleView.bind(paramConsentModel.getLabel(), RxActions.setText()), this.dateView.bind(paramConsentModel.getChecked(), ViewActions.visibilityBinder()), this.statusView.bind(paramConsentModel.getVisible(), ViewActions.visibilityBinder())));
    }
}
