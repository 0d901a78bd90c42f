/*
 * Shows status bar notifications for chat, free-chat and friendship events arriving through
 * EventBus, and for new-message broadcasts handed over by NotificationReceiver, which is
 * registered with a permission senders must hold. Message notifications are gated by the static
 * mFlag and currentPhone, set through updateFlag and setCurrentPhone. Chat and free-chat
 * notifications share one id, so each replaces the previous one, while friendship notifications
 * use their own id. A static list also hands out indexes to registered activities.
 */
package com.bm.service;

import com.app.R;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.FreechatMessage;
import com.bm.data.entity.FriendshipMessage;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.events.FriendshipNotifyEvent;
import com.bm.data.entity.events.MessageNotifyEvent;
import com.bm.presentation.validation.ValidatorChain;
import com.app.ui.main.MainActivity_;
import com.bm.util.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NotificationService
        extends Service {

    protected static final String TAG = "NotificationService";

    // EXTRA
    /**
     * 点击通知栏拉起的应用将附带此extra
     */
    public static final String EXTRA_FRIENDSHIP = "_notification_fs";
    /**
     * Serves as both notification id and PendingIntent request code for friendship notifications,
     * so a new one replaces the old.
     */
    private static final int FRIENDSHIP_NOTIFY_ID = 0x1201;
    public static final String EXTRA_CONTACT = "_notification_contact";
    public static final String EXTRA_MESSAGE_TYPE = "_message_type";
    /**
     * Shared by chat and free-chat notifications as id and request code, so either kind replaces
     * the other.
     */
    private static final int MESSAGE_NOTIFY_ID = 0x1202;
    //-------------------
    public static final int NO_PATTERN = -1;

    /**
     * Created with the instance but registered only in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new NotificationReceiver(this);

    private ValidatorChain textFormatter;

    /**
     * Message notifications are shown only while this equals NO_PATTERN, which is -1, an int with
     * every bit set; any value with a bit cleared pauses them.
     */
    public static int mFlag = NO_PATTERN;

    public static synchronized void updateFlag(int bit, boolean state)
            throws IndexOutOfBoundsException {
        // For false the bit is first forced on with setBit and then flipped with toggleBit, so the
        // outcome does not depend on the bit's previous state.
        if (state) {
            mFlag = AppUtils.setBit(mFlag, bit);
        } else {
            mFlag = AppUtils.toggleBit(AppUtils.setBit(mFlag, bit), bit);
        }
    }

    public static final String EXTRA_MESSAGE = "message";

    private LocalDataManager contactDao;

    /**
     * 不提醒消息的联系人号码
     */
    static String currentPhone = null;

    /**
     * Holds the username whose messages should raise no notification; null turns that filter off,
     * since equals against null is always false.
     */
    public static synchronized void setCurrentPhone(String phone) {
        currentPhone = phone;
    }

    /**
     * Holds at most 32 activities; an activity's index is its position in this list.
     */
    private static List<Activity> activities = new ArrayList<Activity>(32);

    public static synchronized int registerActivity(Activity activity) {
        // A full list returns -1 even for an activity that is already registered, since this check
        // comes first.
        if (activities.size() >= 32) {
            return -1;
        }
        if (activities.contains(activity)) {
            int len = activities.size();
            // Looks up by identity so a duplicate registration gets its existing index back.
            for (int i = 0; i < len; i++) {
                if (activity == activities.get(i)) {
                    return i;
                }
            }
        } else {
            activities.add(activity);
            return activities.size() - 1;
        }
        return -1;
    }

    public static synchronized void unregisterActivity(Activity activity) {
        if (activities.contains(activity)) {
            // Removing shifts every later activity down one place, so indexes handed out earlier
            // can change.
            activities.remove(activity);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        contactDao = LocalDataManager.getInstance(this);
        // Subscribing here makes the onEvent methods receive posted MessageNotifyEvent,
        // FriendshipNotifyEvent and FreechatMessage objects.
        EventBus.getDefault().register(this);
        final IntentFilter filter = new IntentFilter("com.bm.action.doctor.notifymessage");
        // Only senders holding the app's signature permission reach the receiver.
        registerReceiver(receiver, filter, "com.bm.permission.NOTIFY_MESSAGE", null);
        textFormatter = ValidatorChain.getInstance(this);
    }

    /**
     *
     * @param event 消息通知
     */
    public void onEvent(MessageNotifyEvent event) {
        Debugger.verbose("onEvent");

            // Paused notifications are dropped, the same rule NotificationReceiver applies.
            if (mFlag != NO_PATTERN) {
                Debugger.verbose("mFlag != PATTERN:" + (mFlag != NO_PATTERN));
                return;
            }

            TalkMessage imMsg = event.msg;
            if (imMsg != null) {
                String sender = imMsg.getFrom();
                // Messages from senders with no local contact raise no notification.
                ContactInfo info = contactDao.getContactByUsername(sender);
                if (info != null) {
                    String content = imMsg.getContent();
                    // A non-empty custom message wins; otherwise media types get a summary string,
                    // and any other type keeps the raw content.
                    if (!AppUtils.isEmptyOrNull(event.customMessage)) {
                        content = event.customMessage;
                    } else {
                        switch (imMsg.getType()) {
                            case IMAGE:
                                content = getString(R.string.msg_summary_image);
                                break;
                            case FILE:
                                content = getString(R.string.msg_summary_file);
                                break;
                            case LOCATION:
                                content = getString(R.string.msg_summary_location);
                                break;
                            case VIDEO:
                                content = getString(R.string.msg_summary_video);
                                break;
                            case VOICE:
                                content = getString(R.string.msg_summary_voice);
                                break;
                        }
                    }

                    String contact_phone = info.getUsername();
                    Debugger.verbose("do not notify username:" + currentPhone);
                    Debugger.verbose("contact username:" + contact_phone);
                    // Here the full username is compared with currentPhone, whereas
                    // NotificationReceiver compares only the part before @.
                    if (!AppUtils.isEmptyOrNull(contact_phone) && contact_phone.equals(currentPhone)) {
                        return;
                    }

                    showMessageNotification(info, content, info.getRealname());
                }
            }
   }

    /**
     * 接收通知好友动态变化事件
     *
     * @param event
     */
    public void onEvent(FriendshipNotifyEvent event) {
        FriendshipMessage msg = event.msg;
        if (msg != null) {
            showFriendshipNotification(msg);
        }
    }

    public void onEvent(FreechatMessage msg) {
        // Free-chat senders need not be local contacts, so a temporary ContactInfo with a fresh
        // UUID is built from the message; mFlag and currentPhone are not checked on this path.
        ContactInfo info = new ContactInfo();
        info.setId(AppUtils.generateUuid());
        info.setHeadPath(msg.avatar);
        info.setRealname(msg.username);
        info.setUsername((msg.message.getFrom()));
        showFreechatNotification(info, msg.message.getContent(), msg.username);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only as a started service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debugger.print(TAG, "提醒服务启动---------------------", 1);
        // START_STICKY lets the system recreate the service after killing it, with a null intent.
        return Service.START_STICKY;
    }

    private void showFreechatNotification(ContactInfo info, String content,
                                          String title) {
        NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis();
        Notification notification = new Notification();
        notification.icon = R.drawable.ic_notification;// 设置状态栏中的小图片，尺寸一般建议在24×24，这里也可以设置大图标
        notification.tickerText = title + ":" + textFormatter.getMessage(content);
        notification.flags = Notification.FLAG_AUTO_CANCEL;// 设置为点击后自动消失
        notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
        notification.when = when;
        Intent intent = new Intent(this, (Class<?>) MainActivity_.class);
        intent.putExtra(EXTRA_CONTACT, info);
        // Tapping opens MainActivity_ with the contact and the freechat type as extras.
        intent.putExtra(EXTRA_MESSAGE_TYPE, "freechat");
        // FLAG_UPDATE_CURRENT with the shared request code makes the pending intent carry the
        // latest extras, so a tap opens the most recent sender.
        PendingIntent pi = PendingIntent.getActivity(this, MESSAGE_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(this, "您有新的消息", title + ":"
                + textFormatter.getMessage(content), pi);
        // Uses MESSAGE_NOTIFY_ID, so it replaces any chat notification and is itself replaced by
        // the next one.
        nm.notify(MESSAGE_NOTIFY_ID, notification);
        Debugger.verbose("4610消息已经发送");
    }

    /**
     * 压入通知
     */
    final void showMessageNotification(ContactInfo info, String content,
                                       String title) {
                NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                long when = System.currentTimeMillis();
                Notification notification = new Notification();
                notification.icon = R.drawable.ic_notification;// 设置状态栏中的小图片，尺寸一般建议在24×24，这里也可以设置大图标
                notification.tickerText = title + ":" + textFormatter.getMessage(content);
                notification.flags = Notification.FLAG_AUTO_CANCEL;// 设置为点击后自动消失
                notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
                notification.when = when;
                Intent intent = new Intent(this, (Class<?>) MainActivity_.class);
                // Unlike the free-chat case, no message type extra is added.
                intent.putExtra(EXTRA_CONTACT, info);
                notification.setLatestEventInfo(this, "您有新的消息", title + ":"
                        + textFormatter.getMessage(content), PendingIntent.getActivity(this, MESSAGE_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                nm.notify(MESSAGE_NOTIFY_ID, notification);
                Debugger.verbose(MESSAGE_NOTIFY_ID + "消息已经发送");
    }

    /**
     * 消息通知
     */
    private void showFriendshipNotification(FriendshipMessage msg) {
                NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                long when = System.currentTimeMillis();
                Notification notification = new Notification();
                notification.icon = R.drawable.ic_notification;// 设置状态栏中的小图片，尺寸一般建议在24×24，这里也可以设置大图标
                // Ticker and text join the sender's real name and the message with two spaces.
                notification.tickerText = msg.getRealname() + "  " + msg.getMessage();
                notification.flags = Notification.FLAG_AUTO_CANCEL;// 设置为点击后自动消失
                notification.defaults = Notification.DEFAULT_SOUND
                        | Notification.DEFAULT_LIGHTS;
                notification.when = when;
                Intent intent = new Intent(this, (Class<?>) MainActivity_.class);
                // The whole FriendshipMessage travels to MainActivity_ as an extra.
                intent.putExtra(EXTRA_FRIENDSHIP, msg);
                notification.setLatestEventInfo(this, "您有新的消息", msg.getRealname() + "  "
                                + msg.getMessage(),
                        PendingIntent.getActivity(this, FRIENDSHIP_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                nm.notify(FRIENDSHIP_NOTIFY_ID, notification);
                Debugger.verbose(FRIENDSHIP_NOTIFY_ID + "消息已经发送");
    }
}
