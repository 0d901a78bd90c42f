/*
 * Holder for circle rows in CircleAdapter. bind stores the model and position, then sets the
 * holder's subscription to bindings that push the model's text observables into the row's text
 * views. It also feeds the like button's visibility binder with whether the post's doctor id
 * equals the adapter keyword. Like-button clicks reach onLikeClicked through LikeClickListener,
 * which passes the stored model and position to the adapter's OnModelClickListener.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.util.ViewActions;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

class CircleItemViewHolder extends BaseViewHolder {
    final CircleAdapter adapter;
    private RxView<TextView> nameView;
    private RxView<TextView> timeView;
    private RxView<TextView> contentView;
    private RxView<TextView> commentCountView;
    private RxView<TextView> likesView;
    private RxView<Button> likeButton;

    /**
     * -1 marks a holder that has not been bound yet; onLikeClicked ignores clicks until bind
     * stores a real position.
     */
    private int position = -1;
    private IDoctorCircleModel model;

    public CircleItemViewHolder(CircleAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    protected void bindViews(View view) {
        nameView = RxView.findById(view, R.id.user_name);
        timeView = RxView.findById(view, R.id.content);
        contentView = RxView.findById(view, R.id.tag_name);
        commentCountView = RxView.findById(view, R.id.time);
        likesView = RxView.findById(view, R.id.likes);
        likeButton = RxView.findById(view, R.id.detail_like);

        view.findViewById(R.id.detail_like).setOnClickListener(LikeClickListener.create(this));
    }

    final void onLikeClicked(View v) {
        // A missing model or position, or no listener on the adapter, makes the click a no-op
        // rather than an error.
        if (model == null || -1 == position || adapter.listener == null) {
            return;
        }
        adapter.listener.onModelAction(model, position);
    }

    public void bind(IDoctorCircleModel model, int position) {
        this.model = model;
        this.position = position;
        getSubscription().set(Subscriptions.from(
                nameView.bind(model.getName(), RxActions.setText()),
                timeView.bind(model.getContent(), RxActions.setText()),
                contentView.bind(model.getTitle(), RxActions.setText()),
                commentCountView.bind(model.getTime(), RxActions.setText()),
                likesView.bind(model.getLikes(), RxActions.setText()),
                likeButton.bind(Observable.just(model.getDoctorId())
                        .map(IsOwnerMapper.create(this)), ViewActions.visibilityBinder())
        ));
    }

    /**
     * A null doctor id throws NullPointerException here, while a null keyword simply yields false.
     */
    Boolean isOwner(String userId) {
        return userId.equals(adapter.getKeyword());
    }
}
