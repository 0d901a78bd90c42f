/*
 * Loads pages of circle members for the attached view's theme id, converts them to ProfileModel
 * items and passes them to the view, and posts the view's subtitle and image URL as a new entry.
 * Both flows read their inputs from the attached view (this.model) at call time. Both treat a
 * UniResult as a success only when it is non-null with code 601.
 */
package com.bm.presentation.doctorcircle;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.CircleService;
import com.bm.api.model.CircleDetail;
import com.bm.api.service.CircleApi;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.ProfileModel;
import com.bm.presentation.model.convert.CouponConverter;
import com.bm.presentation.doctorcircle2.ImageGalleryView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class CommentPresenter extends BasePresenter<ImageGalleryView>
{
    /**
     * Injected by AndroidAnnotations as a CircleService; ContextCommentPresenter assigns it
     * directly instead.
     */
    @Bean(CircleService.class)
    protected CircleApi repository;
    @Bean(CouponConverter.class)
    protected Mapper<CircleDetail, ProfileModel> converter;

    @Override
    protected void onModelChanged(ImageGalleryView imageGalleryView)
    {
        refreshView(imageGalleryView);
    }

    /**
     * Reloads through this.model, the view already attached, not through the argument.
     */
    protected void refreshView(ImageGalleryView model)
    {
        this.model.reload();
    }

    public void loadPage(final boolean old)
    {
        // The page number is worked out synchronously with toBlocking: current position 20 with
        // old set gives ceil(2.0) + 1 = page 3 of size 10, and without old it is always page 1.
        Page page = Observable.just(this.model.getCurrentPosition())
                .map(integer -> computePageNumber(old, integer))
                .map(integer -> createPage(integer))
                .toBlocking().firstOrDefault(new Page());
        // The second argument is fixed at 1. A null result or a code other than 601 is dropped by
        // the filter, so nothing reaches extractData in that case.
        Observable<List> observable = this.repository.getCircleMembers(this.model.getThemeId(), 1, page)
                .filter(result -> isSuccess((UniResult) result))
                .map(uniResult -> extractData((UniResult) uniResult));
        // firstOrDefault turns a dropped response into an empty list, so showPageList still runs.
        // hideLoading runs on both completion and error, and errors are only printed.
        AppUtils.applyIoSchedulers(observable.map(this.converter::mapList).firstOrDefault(new ArrayList()))
                .doOnTerminate(this.model::hideLoading)
                .subscribe(o -> showPageList(old, (List<ProfileModel>) o),
                        throwable -> ((Throwable) throwable).printStackTrace());
    }

    // Pages hold ten items; without 'old' the first page is requested
    static Integer computePageNumber(boolean old, Integer position)
    {
        // Position 25 with old gives ceil(2.5) = 3, then 3 + 1 = page 4.
        return old? (int) Math.ceil(position / 10.0) + 1:1;
    }

    /**
     * The size 10 must match the divisor in computePageNumber, or positions map to the wrong page.
     */
    private static Page createPage(Integer integer)
    {
        return new Page(integer.intValue(), 10);
    }

    // 601 marks a successful response
    static Boolean isSuccess(UniResult uniResult)
    {
        // Null counts as failure, which is what lets extractData skip its own null check.
        return uniResult != null && 601 == uniResult.code;
    }

    static List extractData(UniResult uniResult)
    {
        return uniResult.data;
    }

    private void showPageList(boolean old, List<ProfileModel> mappedDatas)
    {
        // A null list is ignored. The old flag is passed on unchanged to setItems.
        if(mappedDatas != null)
        {
            this.model.setItems(mappedDatas, old);
        }
    }

    public void showImage(String imageUrl, OriginalImageLocation imageLocation)
    {
        // Null or empty URLs are skipped, so the view is never asked to show an image without a
        // source.
        if (imageUrl != null && !"".equals(imageUrl)) {
            this.model.showImageAt(imageUrl, imageLocation);
        }
    }

    public void sendComment()
    {
        // An empty or null subtitle stops the send and only shows a toast.
        if(AppUtils.isEmptyOrNull(this.model.getSubtitle()))
        {
            this.model.showToastText("\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9");
        }
        else
        {
            // onRetry runs when the request is subscribed, before any result arrives.
            AppUtils.applyIoSchedulers(this.repository.createCircle(this.model.getThemeId(), this.model.getSenderId(), this.model.getImageUrl(), this.model.getSubtitle()))
                    .doOnSubscribe(this.model::onRetry)
                    .subscribe(result -> this.onSendResult((UniResult) result),
                            throwable -> {
                                ((Throwable) throwable).printStackTrace();
                                // An error is passed on as a null result, so it gets the same
                                // failure toast as a non-601 code.
                                this.onSendResult(null);
                            });
        }
    }

    final void onSendResult(UniResult uniResult)
    {
        if(uniResult != null && 601 == uniResult.code)
        {
            this.model.showToastText("\u53d1\u9001\u6210\u529f");
            // After a successful send, the view reloads after the toast.
            this.model.reload();
        }
        else
        {
            this.model.showToastText("\u53d1\u9001\u5931\u8d25");
        }
    }
}
