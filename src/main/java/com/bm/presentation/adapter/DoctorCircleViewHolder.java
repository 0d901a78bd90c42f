/*
 * Binds one circle post row. bind sets the holder's subscription to bindings from the model's
 * observables into the name, content, tag, time, comment count and likes text. It also binds the
 * avatar image, whose path is mapped to an upload URL and shown with a placeholder, and the image
 * grid. The grid binding goes through GridBindAction to loadImages, which splits the '|'-separated
 * string, prefixes and logs each part, and adds one 66dp Glide-loaded image per URL. Row, avatar
 * and image clicks go through small listener classes back to this holder, which reads the
 * adapter's listeners at click time.
 */
package com.bm.presentation.adapter;

import android.support.v7.widget.GridLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.util.AppUtils;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;
import com.bm.presentation.util.ViewActions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import rx.Observable;
import rx.observables.StringObservable;
import rx.subscriptions.Subscriptions;

class DoctorCircleViewHolder extends BaseViewHolder {

    /**
     * Supplies the listeners read by the click handlers and the context used to build and load
     * images.
     */
    final DoctorCircleAdapter adapter;
    private RxView<TextView> nameView;
    private RxView<TextView> timeView;
    private RxView<TextView> contentView;
    private RxView<TextView> commentCountView;
    private RxView<TextView> likesView;
    private RxView<TextView> tagView;
    private RxView<GridLayout> imageGrid;
    private RxView<ImageView> avatarView;
    private RxView<ImageView> badgeView;

    public DoctorCircleViewHolder(DoctorCircleAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
    }

    @Override
    protected void bindViews(View view) {
        nameView = RxView.findById(view, R.id.user_name);
        contentView = RxView.findById(view, R.id.content);
        tagView = RxView.findById(view, R.id.tag_name);
        timeView = RxView.findById(view, R.id.time);
        commentCountView = RxView.findById(view, R.id.comment_count);
        likesView = RxView.findById(view, R.id.likes);
        avatarView = RxView.findById(view, R.id.avatar);
        badgeView = RxView.findById(view, R.id.badge);
        imageGrid = RxView.findById(view, R.id.image_grid);

        view.setOnClickListener(ItemClickListener.create(this));
        view.findViewById(R.id.avatar).setOnClickListener(ActionClickListener.create(this));
    }

    /**
     * Reads the position at click time through getAdapterPosition, so the reported item is the one
     * currently at this row, not the one it was bound with.
     */
    final void onItemClicked(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(
                    v, getAdapterPosition(), adapter.getItem(getAdapterPosition()));
        }
    }

    /**
     * Fired by avatar clicks. If an OnItemActionListener is set, it receives the clicked view and
     * the model at the current adapter position.
     */
    final void onMoreClicked(View v) {
        if (adapter.actionListener != null) {
            IDoctorCircleModel model = (IDoctorCircleModel) adapter.getItem(getAdapterPosition());
            adapter.actionListener.onItemAction(v, model);
        }
    }

    public void bind(IDoctorCircleModel model) {
        getSubscription().set(Subscriptions.from(
                imageGrid.bind(model.getImages(), GridBindAction.create(this)),
                nameView.bind(model.getName(), RxActions.setText()),
                contentView.bind(model.getContent(), RxActions.setText()),
                tagView.bind(model.getTitle(), RxActions.setText()),
                timeView.bind(model.getTime(), RxActions.setText()),
                commentCountView.bind(model.getCommentCount(), RxActions.setText()),
                likesView.bind(model.getLikes(), RxActions.setText()),
                avatarView.bind(model.getAvatar().asObservable().map(AvatarUrlMapper.getInstance()),
                        ViewActions.placeholderImageBinder(R.drawable.ic_bamboo_leaf))
        ));
    }

    // image URLs arrive as one string separated by '|'
    void loadImages(GridLayout v, String url) {
        // Grids are recycled, so without this clear a reused row would keep the previous post's
        // images and append the new ones after them.
        v.removeAllViews();
        if (!AppUtils.isEmptyOrNull(url)) {
            // The regex "[|]" matches a literal bar, so "a.jpg|b.jpg" emits two parts, each
            // prefixed, logged, checked for null and added as an image. Errors go to
            // PrintErrorAction instead of being thrown.
            StringObservable.split(Observable.just(url), "[|]")
                    .map(PrefixUrlMapper.getInstance())
                    .doOnNext(UrlLogAction.getInstance())
                    .filter(NonNullFilter.getInstance())
                    .subscribe(GridImageAction.create(this, v), PrintErrorAction.getInstance());
        }
    }

    /**
     * Delegates to AppUtils.resolveWithDefault with a fixed CDN base; how each input is combined
     * with that base is up to that method.
     */
    static String toFullUrl(String url) {
        return AppUtils.resolveWithDefault("http://cdn.example", url);
    }

    static void logUrl(String url) {
        // Logs each image URL at error level under the same tag text the adapter uses.
        Debugger.print("DoctorCircleAdapterNew", "url:" + url, Log.ERROR);
    }

    static Boolean isNotNull(String url) {
        return url != null;
    }

    /**
     * Each image gets its own listener holding its URL, so a tap reports that image rather than
     * the whole grid.
     */
    final void addImage(GridLayout grid, String imgUrl) {
        ImageView imageView = createImageView();
        imageView.setOnClickListener(ImageClickListener.create(this, imgUrl));

        grid.addView(imageView);

        loadInto(imageView, imgUrl);
    }

    void notifyImageClick(String url, View v) {
        if (adapter.imageListener != null) {
            adapter.imageListener.onImageClick(v, url);
        }
    }

    /**
     * Glide ties the request to the adapter's context. DiskCacheStrategy.ALL caches both the
     * source and the transformed image, and dontAnimate drops the fade-in on recycled cells.
     */
    private void loadInto(ImageView imageView, String imgUrl) {
        Glide.with(adapter.context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    private ImageView createImageView() {
        ImageView imageView = new ImageView(adapter.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Square 66dp cells with 5dp right and bottom gaps, so each image takes 71dp of grid width
        // and height.
        GridLayout.LayoutParams gridLayoutParams = new GridLayout.LayoutParams();
        gridLayoutParams.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        gridLayoutParams.width = AppUtils.dipToPx(adapter.context, 66);
        gridLayoutParams.height = AppUtils.dipToPx(adapter.context, 66);
        gridLayoutParams.rightMargin = AppUtils.dipToPx(adapter.context, 5);
        gridLayoutParams.bottomMargin = AppUtils.dipToPx(adapter.context, 5);
        imageView.setLayoutParams(gridLayoutParams);
        // All grid images share this id, so clicks identify an image by the URL captured in its
        // listener, not by id.
        imageView.setId(DoctorCircleAdapter.IMAGE_VIEW_ID);

        return imageView;
    }
}
