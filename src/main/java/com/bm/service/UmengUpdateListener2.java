/*
 * Forwards update check results from the callback a of com.umeng.update.c onto EventBus as an
 * UmengUpdateEvent.
 */
package com.bm.service;

import android.content.Context;

import com.bm.data.entity.events.UmengUpdateEvent;
import com.umeng.update.UpdateResponse;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 更新监听器
 */
public class UmengUpdateListener2
        extends com.umeng.update.c
{

    @Override
    public void a(Context context, UpdateResponse updateResponse, boolean isUpdate, File file) {
        // 有更新
        String filePath = null;
        // The file is read only when an update exists; otherwise the event carries a null path.
        if (isUpdate) {
            filePath = file.getAbsolutePath();
        }
        EventBus.getDefault().post(new UmengUpdateEvent(updateResponse, isUpdate, filePath));
    }
}
