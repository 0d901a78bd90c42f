/*
 * Turns a CircleEntry into a MessageModel backed by ContentModelImpl, copying seven fields and
 * resolving the sender field as a URL against a fixed server base.
 */
package com.bm.presentation.model.convert;

import com.bm.api.model.CircleEntry;
import com.bm.common.mapper.ListMapper;
import com.bm.presentation.model.MessageModel;
import com.bm.presentation.model.impl.ContentModelImpl;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.EBean;

@EBean
public class ShopConverter extends ListMapper<CircleEntry, MessageModel> {

    @Override
    public MessageModel map(final CircleEntry src) {
        // src must be non-null; reading content from a null CircleEntry throws
        // NullPointerException.
        MessageModel dest = new ContentModelImpl();
        dest.setContent(src.content);
        dest.setSender(toAbsoluteUrl(src.sender));
        dest.setReceiver(src.receiver);
        dest.setTime(src.time);
        dest.setType(src.type);
        dest.setStatus(src.status);
        dest.setExtra(src.extra);
        return dest;
    }

    private String toAbsoluteUrl(String url) {
        if (AppUtils.isEmptyOrNull(url)) {
            url = null;
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://www.server.example" + url;
        }
        return url;
    }
}
