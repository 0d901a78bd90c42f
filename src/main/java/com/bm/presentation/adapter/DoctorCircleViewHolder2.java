/*
 * Binds one circle-post row of ThemeDetailAdapter. bindViews looks up the row's views and wires
 * the click handlers. bindModel subscribes each view to one observable field of the model. The
 * images field, a pipe-separated string, becomes a grid of 66dp thumbnails loaded with Glide.
 * Every click is forwarded to a listener stored on the owning adapter, and is dropped when that
 * listener is null.
 */
package com.bm.presentation.adapter;

import android.support.v7.widget.GridLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.bm.presentation.model.IDoctorCircleModel;
import com.bm.presentation.util.ViewActions;
import com.bm.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.Observable;
import rx.observables.StringObservable;
import rx.subscriptions.Subscriptions;

class DoctorCircleViewHolder2 extends BaseViewHolder {
    /**
     * The owning adapter supplies the Context for new views and Glide, and the listeners read at
     * click time.
     */
    final ThemeDetailAdapter adapter;
    private RxView<ImageView> avatarView;
    private RxView<TextView> contentView;
    private RxView<TextView> titleView;
    private RxView<TextView> timeView;
    private RxView<GridLayout> imageGrid;
    private RxView<TextView> locationView;
    private RxView<TextView> likeCountView;
    private RxView<TextView> commentCountView;

    public DoctorCircleViewHolder2(ThemeDetailAdapter owner, View itemView) {
        super(itemView);
        adapter = owner;
    }

    @Override
    protected void bindViews(View v) {
        avatarView = RxView.findById(v, R.id.iv_avatar);
        titleView = RxView.findById(v, R.id.tv_title2);
        contentView = RxView.findById(v, R.id.tv_content);
        timeView = RxView.findById(v, R.id.tv_time);
        imageGrid = RxView.findById(v, R.id.grid_layout);
        locationView = RxView.findById(v, R.id.tv_location);
        likeCountView = RxView.findById(v, R.id.tv_like_count);
        commentCountView = RxView.findById(v, R.id.tv_comment_count);
        //注册事件
        v.findViewById(R.id.iv_more).setOnClickListener(this::onMoreClicked);
        // The avatar click goes to the adapter's item listener, which receives the avatar view
        // itself.
        v.findViewById(R.id.iv_avatar).setOnClickListener(this::onItemClicked);
    }

    final void onMoreClicked(View v) {
        if (adapter.moreClickListener != null) adapter.moreClickListener.onMoreClick();
    }

    final void onItemClicked(View v) {
        if (adapter.itemClickListener != null) adapter.itemClickListener.onClick(v);
    }

    /**
     * Subscriptions.from joins every binding into one composite, so unsubscribing it releases them
     * all together. The avatar path is first mapped through AppUtils.toUploadUrl. The comment
     * count uses only the first emitted value, or "0" if the source completes empty, so "12" is
     * shown as "12" followed by the suffix.
     */
    public void bindModel(IDoctorCircleModel model) {
        //设置绑定关系
        getSubscription().set(Subscriptions.from(
                        //头像绑定
                        avatarView.bind(model.getAvatar().asObservable().map(AppUtils::toUploadUrl), ViewActions.placeholderImageBinder(R.mipmap.ic_bamboo_leaf)),
                        //其他绑定
                        titleView.bind(model.getTitle(), RxActions.setText()),
                        contentView.bind(model.getContent(), RxActions.setText()),
                        timeView.bind(model.getTime(), RxActions.setText()),
                        locationView.bind(model.getHospital(), RxActions.setText()),
                        likeCountView.bind(model.getLikes(), RxActions.setText()),
                        commentCountView.bind(model.getCommentCount().asObservable().firstOrDefault("0").map(DoctorCircleViewHolder2::appendCommentSuffix), RxActions.setText()),
                        //绑定图片控件
                        imageGrid.bind(model.getImages(), (grid, value) -> {
                            // Runs again for every value the images property emits, so the grid is
                            // rebuilt each time.
                            bindImages(grid, value);
                        })
                )

        );

    }

    /**
     * Appends the fixed comment-count label to the number text, for example "3" becomes "3" plus
     * the label.
     */
    static String appendCommentSuffix(String s) {
        return s + "条评论";
    }

    private void bindImages(GridLayout grid, String value) {
        //移除旧有的图片
        grid.removeAllViews();
        if (!AppUtils.isEmptyOrNull(value)) {
            // The regex "[|]" matches a literal pipe, so "a.jpg|b.jpg" yields two URLs. No
            // scheduler is applied, so the split, mapping and view creation all run synchronously
            // on the calling thread. Any error is only printed.
            StringObservable.split(Observable.just(value), "[|]")
                    .map(DoctorCircleViewHolder2::buildAbsoluteUrl)
                    .doOnNext(DoctorCircleViewHolder2::logUrl)
                    .filter(DoctorCircleViewHolder2::isNotNull)
                    .subscribe(s -> addImageView(grid, s), Throwable::printStackTrace);
        }
    }

    /**
     * Turns each split path into the URL Glide loads, using AppUtils.resolveWithDefault with the
     * fixed files host.
     */
    static String buildAbsoluteUrl(String s) {
        return AppUtils.resolveWithDefault("http://files.example", s);
    }

    /**
     * Logging happens before the null filter, so null results are logged too.
     */
    static void logUrl(String url) {
        Debugger.print("ThemeDetailAdapter", "url:" + url, 6);
    }

    static Boolean isNotNull(String s) {
        return s != null;
    }

    /**
     * Each thumbnail's click handler captures its own URL, so the link listener learns which image
     * was tapped.
     */
    final void addImageView(GridLayout grid, String s) {
        //首先创建imageview出来
        ImageView img = createImageView();
        img.setOnClickListener((v) -> onImageLinkClick(s, v));
        grid.addView(img);
        loadImage(img, s);
    }

    private void onImageLinkClick(String url, View v) {
        if (adapter.linkClickListener != null) adapter.linkClickListener.onLinkClick(v, url);
    }

    private void loadImage(ImageView img, String s) {
        // DiskCacheStrategy.ALL caches both the source and the resized image. dontAnimate drops
        // Glide's fade.
        Glide.with(adapter.context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(img);
    }


    /**
     * Every thumbnail is 66dp square with a 5dp gap on its right and bottom, and all of them get
     * the same id, ThemeDetailAdapter.LAYOUT_LARGE.
     */
    private ImageView createImageView() {
        ImageView img = new ImageView(adapter.context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        lp.width = AppUtils.dipToPx(adapter.context, 66);
        lp.height = AppUtils.dipToPx(adapter.context, 66);
        lp.rightMargin = AppUtils.dipToPx(adapter.context, 5);
        lp.bottomMargin = AppUtils.dipToPx(adapter.context, 5);
        img.setLayoutParams(lp);
        img.setId(ThemeDetailAdapter.LAYOUT_LARGE);
        return img;
    }


}
