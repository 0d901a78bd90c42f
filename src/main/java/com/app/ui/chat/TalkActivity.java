/*
 * Runs the chat screen with one contact. afterViews reads the launch extras, sets up the header,
 * list, adapter and input bar, then loads history in the background through MessageLoadTask;
 * pulling down loads more using the current row count. Typed or picked content arrives through
 * onMessage, becomes a SENDING message in createMessage, is handed to TalkManager, stored through
 * dataManager and posted on the default event bus, the same event type onEventMainThread handles
 * to add or update rows; a delayed runnable rechecks its status after five minutes. Event-bus
 * registrations made in afterViews and setupViews are released in onDestroy.
 */
package com.app.ui.chat;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.BaseApplication;
import com.app.R;
import com.bm.common.Debugger;
import com.bm.common.FieldCopier;
import com.bm.data.DatabaseHelper;
import com.bm.data.DbTableUtil;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.TalkMessage.MessageDirection;
import com.bm.data.entity.TalkMessage.MessageStatus;
import com.bm.data.entity.events.ClearMessageEvent;
import com.bm.data.entity.events.MessageDownloadedEvent;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.callback.MessageHandler;
import com.bm.callback.MessageType;
import com.bm.presentation.adapter.TalkAdapter;
import com.bm.service.NotificationService;
import com.bm.talk.PlayCallback;
import com.bm.talk.TalkManager;
import com.app.ui.BaseActivity;
import com.bm.ui.components.AudioView;
import com.bm.ui.components.ChatInputBar;
import com.bm.ui.components.MessagePopupMenu;
import com.bm.ui.docinfo.DoctorDetailActivity_;
import com.bm.util.AppUtils;
import com.bm.util.AsyncTaskExecutor;
import com.bm.util.DateUtils2;
import com.bm.util.SoftInputResizer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

/**
 * 聊天窗口Activity
 *
 */
@EActivity(R.layout.activity_talk)
public class TalkActivity extends BaseActivity implements View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener, MessageHandler, PlayCallback, OnRefreshListener<ListView> {

    private static final int PAGE_SIZE = 20;

    /**
     * 联系人
     */
    public static final String CONTACT = "contact";
    /**
     * 真实姓名
     */
    public static final String REALNAME = "realname";

    private static final String TAG = "TalkActivity";

    @ViewById(R.id.refresh_list_view)
    protected PullToRefreshListView refreshListView;
    /**
     * The ListView inside refreshListView, taken from getRefreshableView in setupViews; scrolling,
     * selection and the delayed status checks all go through it.
     */
    protected ListView listView;

    /**
     * Delay in milliseconds before a sent message's status is rechecked: 5 * 60 * 1000 = 300000.
     */
    final long SEND_TIME_OUT = 5 * 60 * 1000;// 5分钟后检查消息发送状态

    /**
     * Kept so the playback callbacks can stop the animation on the same view that playVoice
     * started.
     */
    private AudioView audioView;//录音的View

    // 优化键盘
    private IBinder windowToken;

    /**
     * 消息输入栏
     */
    @ViewById
    protected ChatInputBar inputBar;

    /**
     * 键盘输入法管理器
     */
    @SystemService
    protected InputMethodManager inputMethodManager;

    /**
     * 应用实例对象
     */
    @App
    protected BaseApplication app;

    /**
     * 联系人
     */
    private ContactInfo contact;

    /**
     * Shown as the header title; a REALNAME extra overrides the contact's own real name.
     */
    private String realname;

    /**
     * Read from the attach extra and sent as an image right after setup when the sendimage extra
     * is true.
     */
    private String attachPath;// 关联的资源文件路径

     /**
      * Created in setupViews; ResendClickListener and the event handlers read and change it
      * directly.
      */
     TalkAdapter adapter;
    /**
     * 联系人账号
     */
     String username;
    /**
     * 我的联系人账号
     */
     String myAccount;

    private boolean needSendImage = false;

    /**
     * 弹出菜单
     */
    private MessagePopupMenu popupMenu;

    /**
     * 即时消息引擎
     */
     TalkManager chatManager;

    private View.OnClickListener contactClickListener = PatientClickListener.of(this);

    private View.OnClickListener doctorClickListener = DoctorClickListener.of(this);

    /**
     * 配置界面
     */
    private View optionsView = null;

    private View.OnClickListener contentClickListener = ContentClickListener.of(this);

    private View.OnClickListener resendClickListener = new ResendClickListener(this);

    /**
     * 上次滚动的位置
     */
    private int lastScrollPosition = -1;

    /**
     * 聊天联系人状态
     */
    private RxProperty<String> statusText = RxProperty.of("");

    /**
     * 打开聊天页面
     *
     * @param me
     * @param contact
     */
    public static void start(Context me, ContactInfo contact) {
        // The contact goes in under the key "contact", the same value as CONTACT, which afterViews
        // reads back.
        AppUtils.requireNotNull(contact, "联系人不能为空");
        Intent intent = new Intent(me, TalkActivity_.class);
        intent.putExtra("contact", contact);
        me.startActivity(intent);
    }

    /**
     * Order matters: chatManager and myAccount must be set before setupViews, which queries the
     * contact's state through chatManager and gives myAccount to the adapter; history loads last,
     * after the list is set up.
     */
    @AfterViews
    protected void afterViews() {
        AppUtils.registerEventBus(this);
        chatManager = TalkManager.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // sendimage and attach are optional; without them nothing is sent at startup.
            if (bundle.containsKey("sendimage")) {
                needSendImage = bundle.getBoolean("sendimage");
            }
            if (bundle.containsKey("attach")) {
                attachPath = bundle.getString("attach");
            }
            if (bundle.containsKey(CONTACT)) {
                this.contact = (ContactInfo) bundle.getSerializable(CONTACT);
                AppUtils.logObject(contact);
                this.realname = contact.getRealname();
                this.username = contact.getUsername();
            }
            // Checked after the contact, so an explicit REALNAME extra replaces the contact's real
            // name in the title.
            if (bundle.containsKey(REALNAME)) {
                realname = bundle.getString(REALNAME);
            }
        }

        myAccount = app.getCurrentUserId();

        setupViews();

        Debugger.verbose("聊天对象:" + username + "/我的号码:" + myAccount);

        // 加载消息
        loadHistory();
    }

    /**
     * 设置界面
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupViews() {
        // The right header button opens the settings screen through onClick, and attachStatusLabel
        // places the contact's online status under the title.
        header.setHeaderTitle(AppUtils.emptyIfNull(realname));
        header.setBackOnClickLinstener(this);
        header.setRightBtnOnClicklistener(this);
        header.setRightButtonText("");
        header.setRightButtonBackgroud(R.drawable.icon_patient_set);
        header.setRightButtonSize(AppUtils.dipToPx(this, 40), AppUtils.dipToPx(this, 40));
        header.setRightBtnOnClicklistener(this);
        header.showRightButton();
        attachStatusLabel(header.getTitleView());

        //如果需要下拉刷新，则需要使用refreshListView，if...不需要，直接使用listView
        refreshListView.setOnRefreshListener(this);
        // Pulling from the top triggers onRefresh, which loads more history.
        refreshListView.setMode(Mode.PULL_FROM_START);
        listView = refreshListView.getRefreshableView();

        // Left avatar taps go to patient details and right avatar taps to doctor details; content
        // taps and resend buttons use the listeners built as fields.
        adapter = new TalkAdapter(this);
        adapter.setLeftAvatarClickListener(contactClickListener);  //病人头像响应事件
        adapter.setRightAvatarClickListener(doctorClickListener);  //医生头像响应事件
        adapter.setMyUid(myAccount);//当前登陆账号
        adapter.setMyAvatarUrl(AppUtils.getDoctorAvatarUrl(app.getDoctorInfo()));//医生头像路径
        adapter.setOtherAvatarUrl(AppUtils.getContactAvatarUrl(contact));// 病人头像路径
        adapter.setImageClickListener(contentClickListener);
        adapter.setButtonClickListener(resendClickListener);
        adapter.registerEventBus();

        listView.setOnItemLongClickListener(this);
        listView.setAdapter(adapter);
        // Newest messages stay at the bottom, and ALWAYS_SCROLL makes the list jump to the end
        // whenever the adapter's data changes.
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setOnScrollListener(this);

        Debugger.verbose("needSendImage:" + needSendImage);
        Debugger.verbose("iamgePath:" + attachPath);
        // This send must come after listView is assigned, because saveAndSend schedules its status
        // check on listView.
        if (needSendImage) {
            sendMessage(attachPath, TalkMessage.MessageType.IMAGE, null);
        }

        // The activity is both the message listener and the function-click listener of the input
        // bar, and the bar is given the contact's account.
        inputBar.setOnMessageListener(this);
        inputBar.setOtherAccount(username);
        inputBar.setOnFunctionClickListener(this);

        popupMenu = new MessagePopupMenu(this);
        if (Build.VERSION.SDK_INT >= 19) {
            SoftInputResizer.attach(this);
        }
    }

    /**
     * 收到聊天消息
     *
     * @param message
     */
    public void onEventMainThread(TalkMessage message) {
        // Runs on the main thread for each TalkMessage posted on the bus, including this screen's
        // own sends from saveAndSend; messages whose sender is neither the current user nor this
        // contact are ignored.
        Debugger.verbose("onEventMainThread:" + message.getContent());
        Debugger.verbose("message:" + AppUtils.toJson2(message));
        String from = message.getFrom();
        if (myAccount.equals(from) || username.equals(from)) {
            // Everything in this conversation is marked read, since the user is looking at it.
            dataManager.readAllMessage(username, myAccount);
            // A message already in the list is updated in place by copying fields onto the shown
            // object, so a second post with the same id changes that row instead of adding a
            // duplicate.
            TalkMessage found = adapter.findMessageById(message.getId());
            if (found != null) {
                FieldCopier.copyFields(message, found);
            } else {
                adapter.addItem(message);
            }
            adapter.notifyDataSetChanged();
            listView.setSelection(listView.getBottom());
        }
    }

    /**
     * 消息附件下载完成
     *
     * @param event
     */
    public void onEventMainThread(MessageDownloadedEvent event) {
        // Only updates a message already in the list; a download for a message not shown is
        // ignored.
        TalkMessage msg = event.getMsg();
        TalkMessage found = adapter.findMessageById(msg.getId());
        if (found != null) {
            FieldCopier.copyFields(msg, found);
            adapter.notifyDataSetChanged();
            listView.setSelection(listView.getBottom());
        }
    }

    public void onEventMainThread(ClearMessageEvent event) {
        // Drops every row from the list when a ClearMessageEvent arrives.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }

    void onPatientClicked(View view) {
        // The tag is joined to an empty string, so a null tag becomes the text "null" instead of
        // throwing.
        Debugger.verbose("" + view.getTag());
        openPatientDetail("" + view.getTag());
    }

    void onDoctorClicked(View view) {
        Debugger.verbose("" + view.getTag());
        openDoctorDetail();
    }

    /**
     * 打开医生信息界面
     */
    protected void openDoctorDetail() {
        launch(DoctorDetailActivity_.class);

    }

    /**
     * 打开患者信息界面
     *
     * @param uid
     */
    protected void openPatientDetail(String uid) {
        // Only contacts of type "friend" open the patient screen; for any other type, or no
        // contact, the tap does nothing.
        if (contact != null && "friend".equals(contact.getType())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", contact);
            bundle.putBoolean("talk", true);// 标识：这是从聊天界面跳转到患者详细信息界面
            launch(PatientDetailActivity_.class, bundle);
        }
    }

    /**
     * While this screen is in front, NotificationService is given this contact's username as the
     * current chat; onPause clears it to null.
     */
    @Override
    protected void onResume() {
        // 设置当前聊天窗口
        NotificationService.setCurrentPhone(username);
        super.onResume();
    }

    @Override
    protected void onPause() {
        NotificationService.setCurrentPhone(null);
        super.onPause();
    }

    /**
     * 加载历史消息
     */
    private void loadHistory(Integer... args) {
        // With no arguments this is the first load; onRefresh passes the current row count, so 40
        // shown rows gives loadHistory(40) and MessageLoadTask receives 40.
        AsyncTaskExecutor.executeTask(new MessageLoadTask(this), args);
    }

    @Override
    public void onClick(View view) {
        // Handles only the header's back and settings buttons; any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            case R.id.header_right_btn:
                openSettings();
                break;
        }
    }

    /**
     * 打开聊天设置界面
     */
    private void openSettings() {
        // The settings screen gets the whole contact under CONTACT plus its username under "uid".
        Bundle bundle = new Bundle();
        bundle.putSerializable(CONTACT, contact);
        bundle.putString("uid", username);
        launch(TalkSetupActivity_.class, bundle);
    }

    /**
     * 切换配置页面的显示与隐藏
     */
    @SuppressLint("InflateParams")
    private void toggleOptionsPanel() {
        // A call while the overlay is shown hides it and returns, so repeated calls toggle the
        // panel.
        if (isOverlayShown()) {
            hideOverlay();
            return;
        }
        // Inflated once and reused on later calls.
        if (optionsView == null) {
            optionsView = LayoutInflater.from(this).inflate(
                    R.layout.talk_chat_moreview, null);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Margins are raw pixels, 5 from the top and 5 from the right, not dp.
        layoutParams.setMargins(0, 5, 5, 0);

        Animation enterAnim = AnimationUtils.loadAnimation(this, R.anim.popup_enter);

        showOverlay(optionsView, layoutParams, enterAnim);
    }

    @Override
    public void onMessage(String content, MessageType type, Map<String, Object> extra) {
        // Text and emoji both go out as plain text; files map to FILE, IMAGE, VOICE or VIDEO, and
        // only audio keeps extra, the file info that includes the recording length. Types not
        // listed are dropped.
        Debugger.print(TAG, "发送消息:" + content + "/type:" + type + "/extra:" + extra, 4);
        switch (type) {
            case text:
                sendText(content);
                break;
            case emoji:
                sendText(content);
                break;
            case file:
                sendMessage(content, TalkMessage.MessageType.FILE, null);
                break;
            case file_image:
                TalkMessage.MessageType talkMessageType = TalkMessage.MessageType.IMAGE;
                sendMessage(content, talkMessageType, null);
                break;
            case file_audio:
                talkMessageType = TalkMessage.MessageType.VOICE;
                sendMessage(content, talkMessageType, extra);
                break;
            case file_video:
                talkMessageType = TalkMessage.MessageType.VIDEO;
                sendMessage(content, talkMessageType, null);
                break;
        }
    }

    /**
     * 发送文件类型的消息，包括图片、音频、视频等
     *
     * @param filepath -文件路径
     * @param type     -消息类型
     * @param fileinfo -文件信息，包括附加内容、录音时长
     */
    protected void sendMessage(String filepath, TalkMessage.MessageType type, Map<String, Object> fileinfo) {
        // Builds a SENDING message from the path, sends it as an attachment to the contact, and
        // stores and posts it whatever the send returned.
        String msgid;
        TalkMessage message = createMessage(filepath);
        message.setType(type);
        msgid = chatManager.sendAttachment(message, contact.getUsername(), fileinfo, buildSendExtra(message));
        // An empty id means the send could not start: the message gets a random UUID and FAILED
        // status so it can still be stored and shown as failed.
        if (!TextUtils.isEmpty(msgid)) {
            message.setId(msgid);
        } else {
            // 如果消息发送不出去了，则写一条本地消息，不然显示不出失败消息。
            String uuid = AppUtils.generateUuid();
            message.setId(uuid);
            message.setStatus(MessageStatus.FAILED);
        }
        saveAndSend(message);
    }

    /**
     * 消息中包含的额外数据，用于实现不同类型的消息效果
     *
     * @param message
     * @return
     */
    protected String buildSendExtra(TalkMessage message) {
        // Hook for subclasses: the returned string goes with every text and attachment send; this
        // class always returns null.
        return null;
    }

    /**
     * 存储消息并且刷新界面
     *
     * @param message
     */
    private void saveAndSend(TalkMessage message) {
        // insert is true, so saveMessage adds a new row here even though the message already has
        // an id.
        saveMessage(message, true);
        // Posting the message is what brings it to onEventMainThread(TalkMessage) and into the
        // list; the status check is then scheduled with its id.
        EventBus.getDefault().post(message);
        // 5分钟以后检查一次消息状态
        scheduleTimeout(message.getId());
    }

    /**
     * 创建即时消息对象
     *
     * @param content
     * @return
     */
    private TalkMessage createMessage(String content) {
        // Fills only the fields shared by outgoing messages; the id comes from the send result and
        // the type is set by the caller.
        TalkMessage message = new TalkMessage();
        message.setContent(content);
        message.setDate(DateUtils2.formatDateTime(new Date()));
        message.setFrom(myAccount);
        message.setTo(username);
        // Outgoing messages are stored as already read.
        message.setReaded("true");
        message.setStatus(MessageStatus.SENDING);
        message.setDirection(MessageDirection.SEND);
        return message;
    }

    protected void sendText(String content) {
        // These commands are handled locally and never sent: the first hands over to
        // dataManager.debugMessage, the second checks the TalkMessage table schema, the third is
        // just dropped.
        if (content.equalsIgnoreCase("@devuserdebug")) {
            dataManager.debugMessage();
            return;
        }
        if (content.equalsIgnoreCase("@devuserdebugtable")) {
            DatabaseHelper helper = new DatabaseHelper(TalkActivity.this);
            DbTableUtil.isTableSchemaValid(helper.getReadableDatabase(), TalkMessage.class);
            return;
        }
        if (content.equalsIgnoreCase("@landingcall")) {
            return;
        }

        // Empty text shows a hint and sends nothing.
        if (TextUtils.isEmpty(content)) {
            // 发送提示
            showMessageRes(R.string.empty2);
            return;
        }
        String msgid;
        // 消息要及时在界面显示
        TalkMessage message = createMessage(content);
        // The id returned by TalkManager becomes the message id; an empty result marks the message
        // FAILED.
        msgid = chatManager.sendTalkMessage(message, contact.getUsername(), buildSendExtra(message));
        System.out.println("msgid:" + msgid);
        if (!TextUtils.isEmpty(msgid)) {
            message.setId(msgid);
        } else {
            message.setStatus(MessageStatus.FAILED);
        }
        message.setType(TalkMessage.MessageType.TXT);
        // The input is cleared only for text that was passed to TalkManager, never for the special
        // commands or empty text.
        inputBar.clearInput();
        saveAndSend(message);
    }

    /**
     * 开启消息发送结果检查定时任务
     *
     * @param messageId
     */
    private void scheduleTimeout(String messageId) {
        // postDelayed runs the check on the main thread 300000 ms later through listView's
        // handler, so listView must already exist.
        listView.postDelayed(StatusUpdateRunnable.of(this, messageId), SEND_TIME_OUT);
    }

    final void onMessageStatus(String messageId) {
        // Called by StatusUpdateRunnable with the id that was scheduled for it.
        this.dataManager.donotAlwaysSending(messageId);
    }

    /**
     * 保存消息：insert为true或消息没有id时新增，否则更新
     */
    private boolean saveMessage(TalkMessage message, boolean... insert) {
        // Examples: saveMessage(m, true) adds; saveMessage(m) with id "a1" updates; saveMessage(m)
        // with a null id adds. Any exception is printed and reported as false.
        boolean success = false;
        try {
            if (!(insert != null && insert.length > 0 && insert[0]) && message.getId() != null) {
                this.dataManager.updateMessage(message);
            } else {
                this.dataManager.addMessage(message);
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 点击聊天消息内容
     *
     * @param v
     */
    void onContentClick(View v) {
        // Only views tagged with a TalkMessage react; image, video and voice each get their own
        // handler and other types do nothing.
        Object tag = v.getTag();
        if (tag instanceof TalkMessage) {
            TalkMessage message = (TalkMessage) tag;
            switch (message.getType()) {
                case IMAGE:
                    openImage(v, message);
                    break;
                case VIDEO:
                    playVideo(v, message);
                    break;
                case VOICE:
                    playVoice(v, message);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 播放语音
     *
     * @param v
     * @param message
     */
    private void playVoice(View v, TalkMessage message) {
        // Only one voice message plays at a time; a tap during playback shows a notice instead.
        // The view must be an AudioView, since it is cast to start its animation.
        if (!TalkManager.isPlaying()) {
            this.audioView = (AudioView) v;
            audioView.startFrames();// 播放录音动画
            // This activity is the PlayCallback, so onPlayFinished or onPlayError later stops the
            // animation on audioView.
            chatManager.playMessage(message, false, this);
        } else {
            showMessageRes(R.string.message_audio_is_playing);
        }
    }

    /**
     * 播放视频
     *
     * @param message
     */
    protected void playVideo(View v, TalkMessage message) {
        if (message != null) {
            // The body path is preferred; the content is the fallback when the body is null or
            // empty.
            String path = message.getBody();
            if (AppUtils.isEmptyOrNull(path)) {
                path = message.getContent();
            }
            Debugger.verbose("play video:" + path);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // A path whose file does not exist yet gets a wait notice; an empty path does
                // nothing at all.
                if (!file.exists()) {
                    showToast("视频文件尚未缓冲完毕，请稍候片刻");
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("video/*");
                    intent.setData(Uri.fromFile(file));
                    startActivity(Intent.createChooser(intent, "播放视频"));
                }
            }
        }
    }

    // ----------------------- 播放回调 开始 -----------------------

    @Override
    public void onPlayFinished(String messginId) {
        // Both playback callbacks stop the animation of the last AudioView started by playVoice,
        // whatever message id they carry.
        stopAudio();
    }

    @Override
    public void onPlayError(String messageId, String message) {
        // The error text from playback is shown to the user before the animation stops.
        showToast(message);
        stopAudio();
    }

    // --------------------- 播放回调 结束 ---------------------

    /**
     * 停止声音播放
     */
    private void stopAudio() {
        // Does nothing when no voice has been played yet.
        if (this.audioView != null) {
            audioView.stopFrames();

        }
    }

    /**
     * 打开图片
     */
    protected void openImage(View view, TalkMessage message) {
        String imagePath = null;
        // The local path comes from the message's file body; a body of another kind throws on the
        // cast, which is printed and leaves the path null so nothing opens.
        ECMessageBody body = TalkMessage.getECMessageBody(message);
        if (body != null) {
            try {
                imagePath = ((ECFileMessageBody) body).getLocalUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(imagePath)) {
            // The tapped view's screen position and size go to ViewImageActivity: a 200x150 view
            // at (40, 600) gives OriginalImageLocation(40, 600, 200, 150).
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            OriginalImageLocation imageLocation = new OriginalImageLocation(location[0], location[1],
                    view.getWidth(), view.getHeight());
            ViewImageActivity.start(this, imagePath, imageLocation);
            // Turns off the default transition animation for this start.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The input bar gets every result first, then the base class.
        inputBar.handleActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Both event-bus registrations are released here, however the screen goes away.
        adapter.unregisterEventBus();
        AppUtils.unregisterEventBus(this);

        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        System.out.println("onTouchEvent-------------------");
        // A touch that no view consumed closes the message popup and the keyboard.
        popupMenu.dismiss();

        // 隐藏键盘
        hideKeyboard();

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count list header views, so those are subtracted: with one header, position 5
        // is adapter item 4.
        int pos = position;

        if (listView.getHeaderViewsCount() > 0) {
            pos -= listView.getHeaderViewsCount();
        }
        if (pos < adapter.getCount()) {
            TalkMessage item = adapter.getItem(pos);
            if (item == null) {
                return false;
            }// 上下文菜单
            // Null and non-text items return false, leaving the long press unhandled; every other
            // case returns true.
            if (item.getType() != TalkMessage.MessageType.TXT) {
                return false;
            }

            View lineview = null;

            // Received messages anchor the popup on the incoming text view, all others on the
            // outgoing one.
            switch (item.direction) {
                case RECEIVE:
                    lineview = view.findViewById(R.id.inText);
                    break;
                case SEND:
                default:
                    lineview = view.findViewById(R.id.outText);
                    break;
            }

            if (lineview != null) {
                popupMenu.show(item, lineview, 0, 0);
            }

        }

        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A touch scroll records the first visible row; idle resets to -1, the value that disables
        // the check in onScroll; a fling keeps the recorded row.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                lastScrollPosition = -1;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                lastScrollPosition = view.getFirstVisiblePosition();
                break;
            case SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Once the first visible row differs from the recorded one, the keyboard is hidden a
        // single time: touching at row 10 and moving to row 9 hides it, then -1 blocks repeats
        // until the next touch scroll.
        if (lastScrollPosition != -1) {
            if (firstVisibleItem != lastScrollPosition) {
                hideKeyboard();
                lastScrollPosition = -1;
            }
        }
    }

    /**
     * 隐藏输入法键盘
     */
    private void hideKeyboard() {
        try {
            // The token is taken from the first focused view and reused; when nothing has focus
            // the call throws, which is ignored, and the input bar panel is still hidden.
            if (windowToken == null) {
                windowToken = getCurrentFocus().getWindowToken();// 获取输入法关闭所需windowToken
            }
            AppUtils.hideKeyboard(inputMethodManager, windowToken);
        } catch (Exception e) {
        }
        if (this.inputBar != null) {
            inputBar.hidePanel();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The last-updated label shows the date and time abbreviated, then the current row count
        // goes to loadHistory as its argument.
        String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        loadHistory(adapter.getCount());
    }

    // -----------------标题下方的联系人在线状态栏
    private void attachStatusLabel(View view) {
        // The label is added only when the title sits in a RelativeLayout; otherwise the title
        // keeps its place and no status is queried.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof RelativeLayout) {
            TextView statusLabel = new TextView(this);
            statusLabel.setTextColor(Color.WHITE);
            statusLabel.setTextSize(10);
            statusLabel.setId(R.id.statusLabel);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The label sits centered at the bottom of the header; text size 10 is in sp.
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            statusLabel.setLayoutParams(layoutParams2);
            parent.addView(statusLabel);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // A value of 0 removes CENTER_IN_PARENT, so the title stays centered horizontally but
            // moves up above the label.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ABOVE, statusLabel.getId());
            view.setLayoutParams(layoutParams);

            // The label's text follows statusText, and queryUserState is given statusText and the
            // contact's username to fill it.
            RxView
                    .of(statusLabel)
                    .bind(this.statusText, RxActions.setText());
            chatManager.queryUserState(statusText, username);
        }
    }
}
