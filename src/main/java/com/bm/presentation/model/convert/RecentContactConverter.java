/*
 * Maps a stored RecentContact to a row model, filled from three LocalDataManager lookups: the
 * contact by username, a message count for that contact and owner, and the last message by id. The
 * context field must be set before map runs, because map passes it to
 * LocalDataManager.getInstance.
 */
package com.bm.presentation.model.convert;

import android.content.Context;
import android.text.TextUtils;

import com.bm.common.mapper.ListMapper;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.RecentContact;
import com.bm.data.entity.TalkMessage;
import com.bm.presentation.model.RecentContactModel;
import com.bm.presentation.model.impl.StatusModelImpl;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Builds a recent-chat row from the stored contact and its last message. StatusModelImpl is
 * cross-wired: setRealname feeds the name view, setSummary the avatar, setUnread the badge and
 * setLevel the status icon.
 */
@EBean
public class RecentContactConverter extends ListMapper<RecentContact, RecentContactModel> {

    @RootContext
    protected Context context;

    @Override
    public RecentContactModel map(final RecentContact src) {
        if (src == null) {
            return null;
        }
        LocalDataManager dataManager = LocalDataManager.getInstance(context);
        RecentContactModel dest = new StatusModelImpl();
        // The cid serves as both id and cid, so two rows for one contact share an id.
        dest.setId(src.getCid());
        dest.setCid(src.getCid());
        dest.setOwner(src.getOwner());
        dest.setLastTime(src.getLastestMessageTime());

        // The cid is looked up as a username; with no stored contact, the name, avatar, count and
        // level stay unset.
        ContactInfo contact = dataManager.getContactByUsername(src.getCid());
        if (contact != null) {
            // Falls back to the username when the real name is empty or null: realname "" and
            // username "u1" shows "u1".
            dest.setRealname(AppUtils.isEmptyOrNull(contact.getRealname()) ? contact.getUsername() : contact.getRealname());
            dest.setSummary(AppUtils.getContactAvatarUrl(contact));
            dest.setUnread(dataManager.countMessage(contact.getUsername(), src.getOwner()));
            dest.setLevel(contact.u_level);
        }
        // An empty message id skips the lookup, and when no message is found the preview stays
        // unset.
        TalkMessage message = TextUtils.isEmpty(src.getMessage()) ? null : dataManager.getMessageById(src.getMessage());
        if (message != null) {
            dest.setPreview(message.getContent());
        }
        return dest;
    }
}
