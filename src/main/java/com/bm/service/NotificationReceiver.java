/*
 * Receives new-message broadcasts for NotificationService and turns them into message
 * notifications, skipping them while notifications are paused through mFlag or when the sender is
 * the contact held in currentPhone.
 */
package com.bm.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.data.entity.ContactInfo;

import org.apache.http.util.TextUtils;

class NotificationReceiver extends BroadcastReceiver {
    /**
     * 可以尝试WeakReference
     */
    final NotificationService service;

    NotificationReceiver(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
          // Other actions are ignored; the service registers this receiver for this action only.
          if ("com.bm.action.doctor.notifymessage".equals(action)){
            Debugger.print(NotificationService.TAG, "接受到新提醒消息", Log.INFO);
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            // Any flag value other than NO_PATTERN suppresses the notification.
            if (NotificationService.mFlag != NotificationService.NO_PATTERN) {
                return;
            }

            ContactInfo info = (ContactInfo) extras.getSerializable(NotificationService.EXTRA_CONTACT);
            String content = extras.getString(NotificationService.EXTRA_MESSAGE);
            String phone = null;
            try {
                // The phone is the username up to its first @, or the whole username when there is
                // none; abc@x gives abc. A missing contact or username leaves phone null.
                int at = info.getUsername().indexOf("@");
                phone = at >= 0 ? info.getUsername().substring(0, at) : info.getUsername();
            } catch (Exception ingore) {
            }
            Debugger.verbose("phone:" + NotificationService.currentPhone);
            Debugger.verbose("entity.getPhone():" + phone);
            // A null phone never matches currentPhone, so that case is always notified.
            if (phone == null || !phone.equals(NotificationService.currentPhone)) {
                // 没有真实姓名时以号码作为标题
                String name = phone;
                String realname = info.getRealname();
                // A non-empty real name wins over the phone as the title, and it is also cut at
                // its first @.
                if (!TextUtils.isEmpty(realname)) {
                    if (realname.contains("@")) {
                        name = realname.substring(0, realname.indexOf("@"));
                    } else {
                        name = realname;
                    }
                }
                service.showMessageNotification(info, content, name);
            }
        }
    }
}
