/*
 * Shows the signed-in user's recent contacts in a recycler list and keeps it current. Full reloads
 * come from onResume, refresh requests and contact-change events: loadContacts reads all recent
 * contacts, keeps only those whose contact status is "3", maps them to models and hands them to
 * showContacts. A new TalkMessage instead updates a single row: an Rx chain picks the first
 * participant that is not the current user and has status "3", loads and maps its recent contact,
 * and updateRecent moves it to the top. Event-bus registration follows the attach/detach
 * lifecycle.
 */
package com.app.ui.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.common.mapper.Mapper;
import com.bm.presentation.adapter.RecentContactItemAdapter;
import com.bm.presentation.adapter.RecyclerBaseAdapter;
import com.bm.presentation.view.adapter.listener.ItemSpaceDecoration;
import com.bm.presentation.model.RecentContactModel;
import com.bm.presentation.model.convert.RecentContactConverter;
import com.app.ui.BindableFragment;
import com.app.ui.chat.TalkActivity;
import com.bm.ui.components.RefreshMode;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.RecentContact;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.events.ContactChangedEvent;
import com.bm.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;

@EFragment
public class CommunicationFragment extends BindableFragment<RecentContactModel> {

    protected final static String logTag = "FragmentCommunication";

    /**
     * Converter from stored RecentContact entities to display models, used by both the full reload
     * and the single-message path.
     */
    @Bean(RecentContactConverter.class)
    protected Mapper<RecentContact, RecentContactModel> recentContactAdapter;

    @AfterViews
    protected void showProgress() {
        // Hides the shared header and adds item spacing of 10dp and 1dp, converted to pixels for
        // the current activity's density.
        header.setVisibility(View.GONE);
        recyclerView.addItemDecoration(new ItemSpaceDecoration(AppUtils.dipToPx(getActivity(), 10), AppUtils.dipToPx(getActivity(), 1)));

        // Also registers with the event bus here, in addition to onAttach, so events reach this
        // fragment once its views exist.
        AppUtils.registerEventBus(this);
        showEmptyIcon(R.drawable.contact_empty);
    }

    @Override
    protected String getAnalyticsName() {
        return logTag;
    }

    @Override
    public void onResume() {
        // Reloads on every resume so the list reflects messages or contact changes made while the
        // fragment was hidden.
        super.onResume();
        loadContacts();
    }

    @Override
    protected void requestPage(RefreshMode refreshMode) {
        loadContacts();
    }

    @Override
    protected RecyclerBaseAdapter<RecentContactModel, ? extends RecyclerView.ViewHolder> createDataAdapter() {
        return new RecentContactItemAdapter(getActivity());
    }

    @Override
    public void onAttach(Activity activity) {
        // Registering before super.onAttach and unregistering in onDetach ties event delivery to
        // the time the fragment is attached to an activity.
        AppUtils.registerEventBus(this);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        AppUtils.unregisterEventBus(this);
        super.onDetach();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ContactChangedEvent event) {
        // Log text: "contacts changed, refreshing recent contact data".
        Debugger.print(logTag, "联系人发生变化，刷新最近联系人数据----------", 4);
        loadContacts();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(TalkMessage newMsg) {
        // Log text: "new message, refreshing recent contact data"; a null message is ignored after
        // logging.
        Debugger.print(logTag, "有新的消息，刷新最近联系人数据发生变化----------", 4);
        if (newMsg == null) return;

        // Turns one message into at most one row update: the two participants are streamed, the
        // current user is dropped, and only those whose contact status is "3" pass on to be looked
        // up and mapped.
        AppUtils.applyIoSchedulers(Observable.just(newMsg)
                  .map(new Func1<TalkMessage, String[]>() {
                      @Override
                      public String[] call(TalkMessage talkMessage) {
                          return extractParticipants(talkMessage);
                      }
                  })
                  .flatMap(new Func1<String[], Observable<String>>() {
                      @Override
                      public Observable<String> call(String[] participants) {
                          return Observable.from(participants);
                      }
                  })
                  .filter(new Func1<String, Boolean>() {
                      @Override
                      public Boolean call(String cid) {
                          return isNotSelf(cid);
                      }
                  })
                  .filter(new Func1<String, Boolean>() {
                      @Override
                      public Boolean call(String cid) {
                          return isBlocked(cid);
                      }
                  })
                  .first()
                  .map(new Func1<String, RecentContact>() {
                      @Override
                      public RecentContact call(String cid) {
                          return dataManager.getRecentContactByCid(cid);
                      }
                  })
                  .filter(new Func1<RecentContact, Boolean>() {
                      // Drops the case where no recent contact row exists for that cid, so
                      // updateRecent only gets a mapped model.
                      @Override
                      public Boolean call(RecentContact recentContact) {
                          return hasContact(recentContact);
                      }
                  })
                  .map(new Func1<RecentContact, RecentContactModel>() {
                      @Override
                      public RecentContactModel call(RecentContact recentContact) {
                          return recentContactAdapter.map(recentContact);
                      }
                  }))
                  .subscribe(new Action1<RecentContactModel>() {
                      @Override
                      public void call(RecentContactModel recentContactModel) {
                          updateRecent(recentContactModel);
                      }
                  }, Actions.empty());
    }

    private static String[] extractParticipants(TalkMessage newMsg) {
        // Fixed two-slot array of sender then receiver; either may be null if the message fields
        // are unset.
        String participants[] = new String[2];
        participants[0] = newMsg.from;
        participants[1] = newMsg.to;
        return participants;
    }

    private Boolean isNotSelf(String cid) {
        return !getApp().getCurrentUserId().equals(cid);
    }

    /**
     * Passes only participants with a stored contact whose status string equals "3"; a missing
     * contact or null status fails.
     */
    private Boolean isBlocked(String cid) {
        ContactInfo contact = dataManager.getContactByUsername(cid);
        return contact != null && (contact.status != null && contact.status.equals("3"));
    }

    private static Boolean hasContact(RecentContact recentContact) {
        return recentContact != null;
    }

    /**
     * Linear search by id: on a match the row is replaced and moved to the front, otherwise the
     * model is inserted at index 0. For example, with rows [A,B,C] an update for C gives [C,A,B],
     * while an update for a new D gives [D,A,B,C].
     */
    private void updateRecent(RecentContactModel recentContactModel) {
        int length = adapter.getDataSize();

        for (int i = 0; i < length; i++) {
            RecentContactModel item = adapter.getItem(i);
            if (!recentContactModel.getId().equals(item.getId())) {
                continue;
            }

            adapter.replaceItem(i, recentContactModel);
            // A match already at index 0 is only replaced, avoiding a move onto itself.
            if (i != 0) {
                adapter.moveItem(i, 0);
            }

            return;
        }

        adapter.insertItem(0, recentContactModel);
    }


    /**
     * Runs off the main thread because it does database reads; the mapped list is passed to
     * showContacts for display.
     */
    @Background
    protected void loadContacts() {
        List<RecentContact> contacts = dataManager.listAllRecentContacts(getApp().getCurrentUserId());
        filterContacts(contacts);
        showContacts(recentContactAdapter.mapList(contacts));
    }

    /**
     * Filters in place through the iterator: a recent contact is kept only when its contact exists
     * and has status "3"; every other entry is removed. A null or empty list is left untouched.
     */
    private void filterContacts(List<RecentContact> contacts) {

        if (!AppUtils.isCollectionEmpty(contacts)) {
            Iterator<RecentContact> iterator = contacts.iterator();

            while (iterator.hasNext()) {
                RecentContact contact = iterator.next();
                ContactInfo friend = dataManager.getContactByUsername(contact.cid);
                if (dataManager.getContactByUsername(contact.cid) != null && "3".equals(friend.status)) {
                    continue;
                }

                iterator.remove();
            }

        }
    }

    @UiThread
    protected void showContacts(List<RecentContactModel> contacts) {
        onSave();
        // A null list becomes an empty one, so the adapter is cleared rather than given null.
        adapter.setItems(contacts == null ? new ArrayList<RecentContactModel>() : contacts);
    }

    /**
     * Opens the chat only when the contact can still be found; otherwise shows a "data retrieval
     * error" toast. The click is reported as handled in both cases.
     */
    @Override
    public boolean onItemClick(View view, int pos, RecentContactModel model) {
        ContactInfo contact = dataManager.getContactByUsername(model.getCid());
        if (contact == null) {
            Debugger.verbose("unblivable err");
            AppUtils.showToast(getActivity(), "数据获取错误");
        } else {
            TalkActivity.start(getActivity(), contact);
        }
        return true;
    }
}
