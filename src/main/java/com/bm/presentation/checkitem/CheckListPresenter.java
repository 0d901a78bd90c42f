/*
 * Loads, deduplicates, sorts and delivers the item list for a view of type
 * checkitem2.CheckItemPresenter, a different type from the presenter in this package. Each
 * pipeline step is a small callback class of this package that calls back into the package-private
 * static accessors here.
 */
package com.bm.presentation.checkitem;

import com.bm.common.DistinctOperator;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.api.model.AccountInfo;
import com.bm.api.service.ReportApi;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.model.convert.CheckItemConverter;
import com.bm.presentation.checkitem2.CheckItemPresenter;
import com.bm.util.AppUtils;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class CheckListPresenter extends BasePresenter<CheckItemPresenter> {

    @Bean(com.bm.data.remote.CheckRecordService.class)
    protected ReportApi dataService;

    @Bean(CheckItemConverter.class)
    protected Mapper<AccountInfo, ICheckItemModel> modelRepository;


    @Override
    protected void onModelChanged(CheckItemPresenter model) {
        onViewReady(model);
    }

    /**
     * Does not call loadItems itself; it only tells the view to load and to show its loading
     * state.
     */
    protected void onViewReady(CheckItemPresenter model) {
        model.loadData();
        model.showLoading();
    }

    public void loadItems(boolean includeDelete) {

        // The request uses the view's hint and empty text, and failed responses are dropped. Each
        // list is mapped and flattened into single items, and DistinctOperator gets the item id as
        // key plus a copier that moves one model's key onto another. Each item's hint is then
        // reset from the view, and the items are gathered into lists of at most 127, each sorted
        // on its own: 300 items arrive as 127, 127 and 46, in three separate deliveries.
        Observable list = dataService.getCircleInfoByCode(this.model.getHint(), this.model.getEmptyText())
                .filter(ListSuccessFilter.getInstance())
                .map(ResultDataExtractor.getInstance())
                .map(ListMapper.create(modelRepository))
                .flatMap(ListToObservable.getInstance())
                .lift(new DistinctOperator<>(ModelIdExtractor.getInstance(), ModelFieldCopier.getInstance()))
                .doOnNext(ModelRefresher.create(this))
                .buffer(127)
                .map(ListSorter.getInstance());

        // Loading is hidden on completion or error, including when every response was filtered out
        // and nothing was delivered.
        AppUtils.applyIoSchedulers(list)
                .doOnTerminate(ViewCompleteAction.create(this.model))
                .subscribe(ListResultConsumer.create(this, includeDelete), ListErrorPrinter.getInstance());
    }

    static Boolean isSuccess(UniResult result) {
        return result != null && result.code == 601;
    }

    private static List extractList(UniResult result) {
        return result.data;
    }

    private static Integer getItemId(ICheckItemModel model) {
        // Unwraps getItemId() and casts it to Integer; this is the key DistinctOperator compares.
        return (Integer) model.getItemId().get();
    }

    static void copyKey(ICheckItemModel newModel, ICheckItemModel oldModel) {
        // Copies the key from the second model onto the first, the argument order ModelFieldCopier
        // uses.
        newModel.setKey((String) oldModel.getKey().get());
    }

    private void refreshItem(ICheckItemModel item) {
        item.setHint(this.model.getHint());
    }

    private static List sortList(List items) {
        Collections.sort(items, IndexComparator.getInstance());
        return items;
    }

    static int compareIndex(ICheckItemModel lhs, ICheckItemModel rhs) {
        // Ascending by index: index 3 against 5 gives -2, so 3 sorts first.
        return (Integer) lhs.getIndex().get() - (Integer) rhs.getIndex().get();
    }

    private void deliverList(boolean includeDelete, List items) {
        // A null chunk is ignored, and the view keeps the items it has.
        if (items != null) {
            this.model.setItems(items, includeDelete);
        }
    }

    public void onItemChanged(int position, ICheckItemModel item) {
        this.model.updateItem(position, item);
    }

    // Accessors that let the callback classes of this package reach the private members.
    static Integer accessGetItemId(ICheckItemModel model) {
        return getItemId(model);
    }

    static List accessSortList(List items) {
        return sortList(items);
    }

    static void accessRefreshItem(CheckListPresenter presenter, ICheckItemModel item) {
        presenter.refreshItem(item);
    }

    static void accessDeliverList(CheckListPresenter presenter, boolean includeDelete, List items) {
        presenter.deliverList(includeDelete, items);
    }

    static List accessExtractList(UniResult result) {
        return extractList(result);
    }
}
