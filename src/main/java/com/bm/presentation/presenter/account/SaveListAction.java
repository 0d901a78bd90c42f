/*
 * Success callback for SavePresenter.loadList. It keeps the force flag given to loadList and
 * passes it, with the mapped ConsentModel list, to showSaved, which forwards both to setMessages
 * unless the list is null.
 */
package com.bm.presentation.presenter.account;

import com.bm.presentation.model.ConsentModel;

import java.util.List;

import rx.functions.Action1;

final class SaveListAction implements Action1<List<ConsentModel>> {
    private final SavePresenter presenter;
    private final boolean refresh;

    private SaveListAction(SavePresenter savePresenter, boolean force) {
        this.presenter = savePresenter;
        this.refresh = force;
    }

    public static Action1<List<ConsentModel>> create(SavePresenter savePresenter, boolean force) {
        return new SaveListAction(savePresenter, force);
    }

    @Override
    public void call(List<ConsentModel> list) {
        presenter.showSaved(refresh, list);
    }
}
