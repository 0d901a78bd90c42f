/*
 * Drives an account list screen. When a model is set, it fetches the token response, keeps it only
 * when it is non-null with code 601, extracts its data, maps each BankAccount to a PasswordModel
 * and pushes the list to the view. login sends the view's getCount2 value with the credentials.
 * onLoginResult then sets the title from the view's subtitle on code 601, or from its hint
 * otherwise. Both pipelines go through AppUtils.applyIoSchedulers and use the small Func and
 * Action classes of this package as their steps and callbacks.
 */
package com.bm.presentation.presenter.account;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.remote.PriceService;
import com.bm.api.model.BankAccount;
import com.bm.api.service.TokenApi;
import com.bm.presentation.model.PasswordModel;
import com.bm.presentation.model.convert.CategoryConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view2.ChatListView;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Loads the account list on init and sends login requests. The view is the model passed to setModel,
 * cast to ChatListView each time it is used.
 */
@EBean
public class AccountPresenter extends BasePresenter {

    /**
     * AndroidAnnotations injects this as a PriceService, while ContextAccountPresenterImpl assigns
     * it directly. loadAccount and login read it at call time.
     */
    @Bean(PriceService.class)
    protected TokenApi dataRepository;
    @Bean(CategoryConverter.class)
    protected Mapper<BankAccount, PasswordModel> modelMapper;

    @Override
    protected void onModelChanged(Object model) {
        onLoaded((ChatListView) model);
    }

    protected void onLoaded(ChatListView view) {
        loadAccount();
    }

    /**
     * The filter comes before both maps, so extractData and the mapper only ever see a non-null
     * result with code 601. Any other response ends the stream with no items and no call to
     * showList.
     */
    private void loadAccount() {
        AppUtils.applyIoSchedulers(dataRepository.getToken()
                .filter(AccountSuccessFunc.getInstance())
                .map(AccountDataFunc.getInstance())
                .map(ListMapFunc.create(modelMapper)))
                .subscribe(AccountListAction.create(this), LogErrorAction.getInstance());
    }

    /**
     * A null result counts as failure here rather than throwing, so a missing response is dropped
     * by the filter instead of becoming a stream error.
     */
    static Boolean isSuccess(UniResult result) {
        return null != result && 601 == result.code;
    }

    static List extractData(UniResult result) {
        return result.data;
    }

    /**
     * A null list leaves the view's current items unchanged.
     */
    void showList(List list) {
        if (null != list) {
            ((ChatListView) model).setItems(list);
        }
    }

    /**
     * The view is cast again for each step, so model must already hold a ChatListView when login
     * is called.
     */
    public void login(String account, String password) {
        AppUtils.applyIoSchedulers(dataRepository.refreshToken(((ChatListView) model).getCount2(), account, password))
                .doOnTerminate(ShowProgressAction.create((ChatListView) model))
                .doOnSubscribe(HideProgressAction.create((ChatListView) model))
                .subscribe(LoginResultAction.create(this, account, password), LoginErrorAction.getInstance());
    }

    final void onLoginResult(String account, String password, UniResult result) {

        // This repeats the isSuccess test inline, so a null result takes the hint branch.
        if (null != result && 601 == result.code) {
            ((ChatListView) model).showMessage(account, password);
            ((ChatListView) model).setTitle(((ChatListView) model).getSubtitle());
        } else {
            ((ChatListView) model).setTitle(((ChatListView) model).getHint());
        }
    }
}
