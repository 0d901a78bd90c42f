/*
 * Loads and saves settings for a ChatView. loadList fetches the settings, keeps only a non-null
 * result with code 601, maps its SettingInfo items to ConsentModel and passes them to the view
 * with the caller's force flag. save reads the view's status and input and sends them to
 * saveSetting. onSaveResult then reports through showError one of three things: the server message
 * for codes other than 601, a fixed success text on 601 with the sent status written to the view's
 * input, or a fixed failure text when no result arrived.
 */
package com.bm.presentation.presenter.account;

import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.remote.VisitTimeService;
import com.bm.api.model.SettingInfo;
import com.bm.api.service.SettingApi;
import com.bm.presentation.model.ConsentModel;
import com.bm.presentation.model.convert.NoticeConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view2.ChatView;
import com.bm.util.AppUtils;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class SavePresenter extends BasePresenter {
    @Bean(VisitTimeService.class)
    protected SettingApi dataRepository;
    @Bean(NoticeConverter.class)
    protected Mapper<SettingInfo, ConsentModel> modelMapper;

    @Override
    protected void onModelChanged(Object model) {
        onLoaded((ChatView) model);
    }

    protected void onLoaded(ChatView view) {
        ((ChatView) model).getCount2();
    }

    /**
     * force plays no part in the request; it only travels through SaveListAction to setMessages.
     */
    public void loadList(boolean force) {
        AppUtils.applyIoSchedulers(dataRepository.getSettings()
                .filter(SaveSuccessFunc.getInstance())
                .map(SaveDataFunc.getInstance())
                .map(SaveListMapFunc.create(modelMapper)))
                .doOnTerminate(HideLoadingAction.create((ChatView) model))
                .subscribe(SaveListAction.create(this, force), SaveErrorPrintAction.getInstance());
    }

    /**
     * Code 601 is the only success value; a null result fails the filter, so loadList emits
     * nothing rather than erroring.
     */
    static Boolean isSuccess(UniResult result) {
        return null != result && 601 == result.code;
    }

    static List extractData(UniResult result) {
        return result.data;
    }

    void showSaved(boolean force, List list) {
        if (null != list) {
            ((ChatView) model).setMessages(list, force);
        }
    }

    public void save() {
        // The status is read once, so the value sent as saveSetting's second argument is the same
        // one SaveResultAction later gives to setInput.
        final String input = ((ChatView) model).getStatus();
        AppUtils.applyIoSchedulers(dataRepository.saveSetting(((ChatView) model).getInput(), input))
                .doOnSubscribe(ShowLoadingAction.create((ChatView) model))
                .doOnTerminate(ShowEmptyAction.create((ChatView) model))
                .subscribe(SaveResultAction.create(this, input), SaveErrorAction.create(this));
    }

    void onSaveResult(String status, UniResult result) {
        // This default survives only when result is null, which is what SaveErrorAction passes
        // after a failed request.
        String msg = "保存失败";
        if (null != result) {
            // For any code other than 601, the server's own message is what reaches showError.
            msg = result.message;
            switch (result.code) {
                case 601:
                    msg = "保存成功";
                    ((ChatView) model).setInput(status);
                    break;
                default:
                    break;
            }
        }

        ((ChatView) model).showError(msg);
    }
}
