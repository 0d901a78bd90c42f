/*
 * Loads one page for a PagedListView by combining two repository calls. loadPage derives a Page on
 * the calling thread from the view's page size. It then zips getNotices with getReadMessages for
 * the view title and that Page, joining each pair with MergeResultsFunc bound to this loader. The
 * result reaches ListLoadedAction, and onRetry runs when the stream ends.
 */
package com.bm.presentation.paging;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.CogUniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.remote.ContentRepository;
import com.bm.api.model.CircleStats;
import com.bm.api.model.UserProfile;
import com.bm.api.service.MessageApi;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.AddressModel;
import com.bm.presentation.model.FormModel;
import com.bm.presentation.model.convert.AddressConverter;
import com.bm.presentation.model.convert.ProductConverter;
import com.bm.presentation.list.PagedListView;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ItemPageLoader extends BasePresenter<PagedListView> {
    @Bean(ContentRepository.class)
    protected MessageApi pageRepository;

    @Bean(ProductConverter.class)
    protected Mapper<CircleStats, FormModel> pageItemMapper;

    @Bean(AddressConverter.class)
    protected Mapper<UserProfile, AddressModel> itemMapper;

    @Override
    protected void onModelChanged(PagedListView model) {
        setUpView(model);
    }

    protected void setUpView(PagedListView view) {
        model.showLoading();
        model.hideLoading();
    }

    public void loadPage(final boolean fromFirstPage){
        // toBlocking returns at once here because just emits synchronously. If nothing comes out,
        // an empty new Page() is used.
        final Page page = (Page) Observable.just(model.getPageSize())
                .map(PageCountMapperAlt.create(fromFirstPage))
                .map(PageFromIndexFunc.getInstance())
                .toBlocking()
                .firstOrDefault(new Page());

        Observable messageObservable = pageRepository.getNotices();
        Observable messageObservable2 = pageRepository.getReadMessages(model.getTitle(),page);

        // zip pairs the two sources in order and emits only as many results as the shorter source
        // provides.
        Observable<List<Object>> zip = Observable.zip(messageObservable, messageObservable2, MergeResultsFunc.create(this));
        zip = AppUtils.applyIoSchedulers(zip);
        // doOnTerminate ends the refresh through onRetry on completion and on error; the error handler
        // keeps RxJava from throwing OnErrorNotImplementedException.
        zip.doOnTerminate(model::onRetry)
                .subscribe(ListLoadedAction.create(this, fromFirstPage), StackTraceAction.getInstance());
    }

    static Integer nextPageNumber(boolean fromFirstPage, Integer pageNo) {
        // The division keeps the remainder: pageNo 25 gives ceil(2.5) = 3, so page 4. When
        // fromFirstPage is false the result is always 1.
        return fromFirstPage ? (int) Math.ceil(pageNo / 10.0) + 1 : 1;
    }

    /**
     * Always builds the Page with 10 as its second argument, whatever getPageSize returned.
     */
    static Page toPage(Integer pageNo) {
        return new Page(pageNo, 10);
    }

    void showItems(boolean fromFirstPage, List<Object> list) {
        model.setItems(list, fromFirstPage);
        // True only for 11 or more items: 11 gives 10 >= 10, 10 gives 9, and an empty list gives
        // -1.
        model.emptyState().set(list.size()-1 >= 10);
    }

    /**
     * Profiles go in as one element, the value mapList returns, while circle stats are added one
     * by one. For example, 3 profiles and 2 stats give a list of size 3. A null result or an empty
     * items collection adds nothing.
     */
    List<Object> mergeResults(CogUniResult<UserProfile> u, CogUniResult<CircleStats> favs) {
        List<Object> results = new ArrayList<>();
        if (u != null && !AppUtils.isCollectionEmpty(u.items)) {
            results.add(itemMapper.mapList(u.items));
        }
        if (favs != null && !AppUtils.isCollectionEmpty(favs.items)) {
            results.addAll(pageItemMapper.mapList(favs.items));
        }
        return results;
    }
}
