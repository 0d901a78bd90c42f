/*
 * Builds a SettingsModel backed by ProfileModelImpl from a ContactInfo entity. Plain fields are
 * copied directly, a URL-decoded JSON remark supplies two further values, and a birthday string is
 * turned into a weeks-and-days label through AppUtils.
 */
package com.bm.presentation.model.convert;

import com.bm.common.mapper.ListMapper;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Remark;
import com.bm.presentation.model.SettingsModel;
import com.bm.presentation.model.impl.ProfileModelImpl;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.EBean;

@EBean
public class ContactConverter extends ListMapper<ContactInfo, SettingsModel> {

    @Override
    public SettingsModel map(final ContactInfo src) {
        SettingsModel dest = null;

        // A null contact returns early, so nothing below has to guard src.
        if (src == null) {
            return null;
        } else {
            dest = new ProfileModelImpl();
            dest.setTheme(AppUtils.emptyIfNull(src.getRealname()));

            // The comments-name field is URL-decoded and then parsed by Gson into a Remark; a
            // malformed value makes fromJson throw, which map does not catch.
            Remark remark = AppUtils.getGson().fromJson(AppUtils.urlDecode(src.getU_commentsname()), Remark.class);
            // fromJson can return null, so font size and cache size are left unset unless parsing
            // produced a Remark.
            if (remark != null) {
                dest.setFontSize(remark.getRemarka());
                dest.setCacheSize(remark.getRemarkb());
            }

            // The avatar URL comes from the whole entity, not from one field, through
            // AppUtils.getContactAvatarUrl.
            dest.setVersion(AppUtils.emptyIfNull(formatBirthday(src.getBaby_birthday())));
            dest.setSignature(AppUtils.getContactAvatarUrl(src));
            dest.setRegion(src.group);
            dest.setLanguage(src.username);
            dest.setUpdateTime(src.u_level);
        }
        return dest;
    }

    // Weeks and days derived from the date, or an empty string when there is none.
    private String formatBirthday(final String birthday) {
        final StringBuilder sb = new StringBuilder();
        // Without text in the birthday the builder stays empty; with it, week count 12 and
        // remainder 3 format as "12周3天".
        if (AppUtils.hasText(birthday)) {
            sb.append(
                String.format("%d周%d天",
                    AppUtils.parsePregnancyWeeks(birthday),
                    AppUtils.parseDayOfWeekRemainder(birthday)));
        }
        return sb.toString();
    }
}
