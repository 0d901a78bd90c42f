/*
 * Binds chat messages to list rows. A row shows the message on the right when its sender matches
 * myUid, ignoring case, and on the left otherwise. Each side shows text or renderer-drawn media
 * and an avatar, an optional time header appears above the message, and right-side rows also show
 * a send-status indicator. Row views are cached in a MessageViewHolder stored as the row's tag.
 * setItems and addItems remember the first message id of each batch so bindView shows a time
 * header there, and onItemsChanged keeps the list sorted ascending by getDate. Clicks and
 * long-clicks on row views come back to this adapter, which passes them to listeners set by the
 * caller.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.BaseApplication;
import com.app.R;
import com.bm.common.Debugger;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.TalkMessage.MessageStatus;
import com.bm.ui.components.EmojiableTextView;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;
import com.bm.f.format.Formatter;
import com.bm.f.format.RelativeDateFormatter;
import com.bm.f.render.MessageRenderer;
import com.bm.f.render.MessageRendererChain;
import com.bm.f.render.MessageSide;
import com.bm.f.sort.ReflectComparator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 聊天信息列表数据适配器类
 */
public class ChatAdapter extends BaseListAdapter<TalkMessage> implements View.OnClickListener,
        OnLongClickListener {
    /**
     * Log tag passed to Debugger.print by the id-matching loops in removeMessage and findMessage.
     */
    private static final String TAG = "TalkAdapter";

    /**
     * Public view ids of the two message image views; bindView looks the views up with them and
     * onClick switches on them to tell which image was tapped.
     */
    public static final int LEFT_IMAGE_ID = R.id.iv_talk_left_imageview;
    public static final int RIGHT_IMAGE_ID = R.id.iv_talk_right_imageview;

    // 时间间隔3分钟
    private static final long TIME_GAP_MS = 180000L;

    // 格式化工具类
    private Formatter<String> dateFormatter;

    // 已记录ID
    private List<String> recordedIds = new ArrayList<String>();

    // 左边头像URL
    private String leftAvatarUrl;
    // 当前id
    private String myUid;
    // 排序器
    private ReflectComparator<TalkMessage> comparator;

    // 文本渲染器类
    private MessageRenderer messageRenderer;

    // 图片点击监听器
    private OnClickListener messageImageClickListener;
    /**
     * Caller-supplied listeners. bindView attaches the avatar ones straight to the avatar views,
     * whose tag holds the sender id. onClick passes retry-button clicks to sendRetryClickListener
     * along with the button, whose tag is the TalkMessage.
     */
    private OnClickListener rightAvatarClickListener;
    private OnClickListener leftAvatarClickListener;
    private OnClickListener sendRetryClickListener;

    // 右边头像Url
    private String rightAvatarUrl;

    // 排序用Method类
    private static Method sortMethod;

    /**
     * 构造方法
     */
    public ChatAdapter(Context context) {
        // The date formatter and the message renderer come from shared getInstance factories bound
        // to the context; bindView and the bind helpers use both on every row.
        super(context);
        this.dateFormatter = RelativeDateFormatter.getInstance(context);
        this.messageRenderer = MessageRendererChain.getInstance(context);
    }

    /**
     * 获取左边头像URL
     *
     * @return -左边头像URL
     */
    public String getLeftAvatarUrl() {
        return leftAvatarUrl;
    }

    /**
     * 设置左边头像URL
     *
     * @param leftAvatarUrl -左边头像URL
     */
    public void setLeftAvatarUrl(String leftAvatarUrl) {
        this.leftAvatarUrl = leftAvatarUrl;
    }

    /**
     * 获取右边头像URL
     *
     * @return -右边头像URL
     */
    public String getRightAvatarUrl() {
        return rightAvatarUrl;
    }

    /**
     * 设置右边头像URL
     *
     * @param rightAvatarUrl -右边头像URL
     */
    public void setRightAvatarUrl(String rightAvatarUrl) {
        this.rightAvatarUrl = rightAvatarUrl;
    }

    @Override
    protected void bindView(int position, View convertView) {
        // A null item leaves the row exactly as it was last bound.
        TalkMessage item = getItem(position);
        // 列表项
        if (item != null) {
            // 是否显示时间
            boolean showTime = false;
            // 第一条消息和每个分段的第一条消息直接显示时间，其余消息与上一条相差3分钟以上才显示时间
            if (position == 0) {
                showTime = true;

            } else if (position > 0) {
                // Both dates are parsed before the decision. A batch start found in recordedIds
                // always shows the time; otherwise the header appears only when the gap is at
                // least TIME_GAP_MS. Example: previous 10:00:00 and current 10:02:30 differ by
                // 150000 ms, under 180000, so the header is hidden; 10:03:00 gives exactly 180000
                // and shows it.
                TalkMessage previousItem = getItem(position - 1);
                long current = DateUtils2.parseDateTime(item.getDate()).getTime();
                long previous = DateUtils2.parseDateTime(previousItem.getDate()).getTime();
                if (recordedIds.contains(item.getId())) {
                    showTime = true;
                } else if (current - previous < TIME_GAP_MS) {
                    showTime = false;
                } else {
                    showTime = true;
                }
            }


            // 复用页面状态
            MessageViewHolder holder = (MessageViewHolder) convertView.getTag();

            // A row view bound for the first time has no tag, so its child views are looked up
            // once here and kept in the holder; recycled rows reuse the stored holder without any
            // lookups.
            if (holder == null) {
                holder = new MessageViewHolder(this);
                // 初始化时间
                holder.timeText = (TextView) convertView
                        .findViewById(R.id.item_chat_list_time_textview);

                // 左边的布局
                holder.leftImage = (ImageView) convertView.findViewById(LEFT_IMAGE_ID);
                holder.leftAvatar = (ImageView) convertView
                        .findViewById(R.id.item_chat_list_left_avatar_imageview);
                holder.leftContentText = (EmojiableTextView) convertView
                        .findViewById(R.id.item_chat_list_left_content_textview);
                holder.statusText = (TextView) convertView
                        .findViewById(R.id.item_chat_list_left_status_textview);

                // 右边的布局
                holder.rightImage = (ImageView) convertView.findViewById(RIGHT_IMAGE_ID);
                holder.rightAvatar = (ImageView) convertView
                        .findViewById(R.id.item_chat_list_right_avatar_imageview);
                holder.rightContentText = (EmojiableTextView) convertView
                        .findViewById(R.id.item_chat_list_right_content_textview);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.item_chat_list_right_name_textview);
                holder.retryButton = (Button) convertView
                        .findViewById(R.id.item_chat_list_right_retry_button);
                holder.sendingContainer = (ViewGroup) convertView
                        .findViewById(R.id.item_chat_list_sending_container);
                holder.sendingProgress = (ProgressBar) convertView
                        .findViewById(R.id.item_chat_list_sending_progress);

                holder.leftHintText = (TextView) convertView
                        .findViewById(R.id.item_chat_list_left_hint_textview);

                holder.rightHintText = (TextView) convertView
                        .findViewById(R.id.item_chat_list_right_hint_textview);

            }

            // For a reused holder this stores the same object again; for a new one it makes later
            // binds skip the lookups.
            convertView.setTag(holder);

            // Sender id, compared with myUid to choose the side. If either is empty, bindView
            // returns right after this point and the row keeps whatever it showed when last bound.
            String left = item.getFrom();



            System.out.println("myUid:" + myUid + "  other:" + left);
            // 显示不同的内容
            if (!TextUtils.isEmpty(myUid) && !TextUtils.isEmpty(left)) {
                // The header text is the relative date formatter's output for the raw date string.
                if (showTime) {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText("" + dateFormatter.format(item.getDate()));
                } else {
                    holder.timeText.setVisibility(View.GONE);
                }


                // Both avatars get the sender id as tag so the caller's avatar listeners can read
                // who was tapped from the clicked view.
                holder.leftAvatar.setOnClickListener(leftAvatarClickListener);
                holder.rightAvatar.setOnClickListener(rightAvatarClickListener);
                holder.leftAvatar.setTag(item.getFrom());
                holder.rightAvatar.setTag(item.getFrom());


                // A long-press on either image is handed to the image's parent through
                // onLongClick.
                holder.leftImage.setOnLongClickListener(this);
                holder.rightImage.setOnLongClickListener(this);

                // Both text views start hidden and only the side bound below may show its text
                // again, so a recycled row never keeps stale text on the other side.
                holder.rightContentText.setVisibility(View.GONE);
                holder.leftContentText.setVisibility(View.GONE);
            } else {
                return;
            }

            if (!TextUtils.isEmpty(myUid) && !TextUtils.isEmpty(left)) {
                // Own message: the layout with id item_chat_list_self_layout is hidden,
                // item_chat_list_other_layout is shown, and the right-side views are filled.
                if (myUid.equalsIgnoreCase(left)) { // 自己的id

                    // 隐藏左边布局
                    convertView.findViewById(R.id.item_chat_list_self_layout).setVisibility(
                            View.GONE);
                    // 显示右边布局
                    convertView.findViewById(R.id.item_chat_list_other_layout).setVisibility(
                            View.VISIBLE);


                    bindRightMessage(item, holder);


                } else {// 对方id

                    // 显示左边布局
                    convertView.findViewById(R.id.item_chat_list_self_layout).setVisibility(
                            View.VISIBLE);
                    // 隐藏右边布局
                    convertView.findViewById(R.id.item_chat_list_other_layout).setVisibility(
                            View.GONE);



                    // Another sender's message: the two layouts get the reverse visibility of the
                    // own-message case, and the left-side views are filled.
                    bindLeftMessage(item, holder);


                }
            }
        }
    }

    /**
     * 渲染左边视图
     *
     * @param item   -数据
     * @param holder -容器
     */
    private void bindLeftMessage(TalkMessage item, final MessageViewHolder holder) {
        // The renderer gets the first chance. When render returns true, the image view shows its
        // result and the text stays hidden from bindView. Otherwise the text is shown unless it is
        // empty or the literal string "null" in any letter case.
        String content = item.getContent();

        holder.leftHintText.setVisibility(View.GONE);
        if (this.messageRenderer.render(item, holder.leftImage, MessageSide.MESSAGE_LEFT)) {
            holder.leftImage.setVisibility(View.VISIBLE);
        } else {
            holder.leftImage.setVisibility(View.GONE);

            if (TextUtils.isEmpty(content) || "null".equalsIgnoreCase(content)) {
                holder.leftContentText.setVisibility(View.GONE);
            } else {
                holder.leftContentText.setVisibility(View.VISIBLE);
                holder.leftContentText.setText(content);
            }
        }
        // Taps on this image reach onClick, which matches LEFT_IMAGE_ID.
        holder.leftImage.setOnClickListener(this);

        // 头像URL
        String avatarUrl = leftAvatarUrl;
        // The left avatar uses the URL from setLeftAvatarUrl; when it is empty no load starts and
        // the view keeps its current drawable. A 360-pixel corner radius rounds the avatar,
        // results are cached in memory and on disk, and a default avatar shows on failure.
        if (!TextUtils.isEmpty(avatarUrl)) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .displayer(new RoundedBitmapDisplayer(360)).cacheInMemory(true).cacheOnDisk(true).showImageOnFail(R.drawable.deflaut_avatar).build();
            ImageLoader.getInstance().displayImage(avatarUrl, holder.leftAvatar, options);
        }
    }

    /**
     * 渲染右边视图
     *
     * @param item   -实体类对象
     * @param holder -视图持有者
     */
    private void bindRightMessage(TalkMessage item, MessageViewHolder holder) {
        String content = item.getContent();

        holder.rightHintText.setVisibility(View.GONE);
        // Same render-or-text choice as the left side; here the text also gets LinkMovementMethod
        // so links inside it respond to taps.
        if (messageRenderer.render(item, holder.rightImage, MessageSide.MESSAGE_RIGHT)) {
            holder.rightImage.setVisibility(View.VISIBLE);
        } else {
            holder.rightImage.setVisibility(View.GONE);

            if (TextUtils.isEmpty(content) || "null".equalsIgnoreCase(content)) {
                holder.rightContentText.setVisibility(View.GONE);
            } else {
                holder.rightContentText.setVisibility(View.VISIBLE);
                holder.rightContentText.setText(content);
                holder.rightContentText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        holder.rightImage.setOnClickListener(this);

        // 头像URL
        String avatarUrl = null;

        try {

            // The right avatar URL comes from AppUtils.getDoctorAvatarUrl applied to the
            // application's doctor info. Any exception is swallowed and leaves the URL null, so no
            // load starts and the avatar keeps its current drawable.
            avatarUrl = AppUtils.getDoctorAvatarUrl(BaseApplication.getInstance()
                    .getDoctorInfo());
        } catch (Exception e) {

        }

        if (!TextUtils.isEmpty(avatarUrl)) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .displayer(new RoundedBitmapDisplayer(360)).cacheInMemory(true).cacheOnDisk(true).showImageOnFail(R.drawable.deflaut_avatar_right)
                    .build();
            ImageLoader.getInstance().displayImage(avatarUrl, holder.rightAvatar, options);
        }

        // 处理状态
        holder.retryButton.setTag(item);
        // The retry button carries this message as its tag, so the retry listener reached through
        // onClick can tell which message was tapped.
        holder.retryButton.setOnClickListener(this);

        // SUCCESS and RECEIVE hide the whole indicator container. SENDING shows the progress bar
        // without the retry button. FAILED shows the retry button with the error background and
        // hides the progress bar.
        switch (item.getStatus()) {
            case SUCCESS: // 成功
                holder.sendingContainer.setVisibility(View.GONE);
                break;
            case SENDING: // 发送中
                holder.sendingContainer.setVisibility(View.VISIBLE);
                holder.sendingProgress.setVisibility(View.VISIBLE);
                holder.retryButton.setVisibility(View.GONE);
                break;
            case RECEIVE:
                holder.sendingContainer.setVisibility(View.GONE);
                break;
            case FAILED: // 失败
                holder.sendingContainer.setVisibility(View.VISIBLE);
                holder.retryButton.setVisibility(View.VISIBLE);
                holder.retryButton.setBackgroundResource(R.drawable.messages_error);
                holder.sendingProgress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replacing the list restarts batch tracking. recordedIds is cleared and only the new first
     * message id is kept, so that message shows a time header in bindView. When
     * AppUtils.isCollectionEmpty reports the list empty, nothing is recorded.
     */
    @Override
    public void setItems(List<TalkMessage> items) {
        // 重置已记录ID
        this.recordedIds.clear();
        // 记录ID
        if (!AppUtils.isCollectionEmpty(items)) {
            this.recordedIds.add(items.get(0).getId());
        }
        super.setItems(items);
    }

    /**
     * Clearing the list also forgets every recorded batch start.
     */
    @Override
    public void clearItems() {
        // 重置已记录ID
        this.recordedIds.clear();
        // 清空数据
        super.clearItems();
    }

    /**
     * Appending keeps earlier recorded ids and adds the first id of the new batch, so each
     * appended page starts with a time header. Example: setItems with [a, b] and then addItems
     * with [c, d] leaves recordedIds as [a, c].
     */
    @Override
    public void addItems(List<TalkMessage> items) {
        // 记录ID
        if (!AppUtils.isCollectionEmpty(items)) {
            this.recordedIds.add(items.get(0).getId());
        }
        // 添加数据
        super.addItems(items);
    }

    /**
     * Cancels the button's animation only when one is attached and has already started.
     */
    private void cancelAnimation(Button button) {
        Animation animation = button.getAnimation();
        if (animation != null && animation.hasStarted()) {
            animation.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_talking_conversation;
    }

    /**
     * Receives taps on either message image, passed on from onClick.
     */
    public void setMessageImageClickListener(OnClickListener messageImageClickListener) {
        this.messageImageClickListener = messageImageClickListener;
    }

    public void setSendRetryClickListener(OnClickListener sendRetryClickListener) {
        this.sendRetryClickListener = sendRetryClickListener;
    }

    /**
     * Dispatches by view id the clicks registered in bindLeftMessage and bindRightMessage. Both
     * image ids go to messageImageClickListener and the retry button goes to
     * sendRetryClickListener; a null listener turns the click into a no-op.
     */
    @Override
    public void onClick(View v) {

        Debugger.verbose("点击事件-------------------");
        switch (v.getId()) {
            case LEFT_IMAGE_ID:
                Debugger.verbose("左边图片被点击-------------------");
                if (messageImageClickListener != null) {
                    messageImageClickListener.onClick(v);
                }
                break;
            case RIGHT_IMAGE_ID:
                if (messageImageClickListener != null) {
                    messageImageClickListener.onClick(v);
                }
                break;
            case R.id.item_chat_list_right_retry_button:
                if (sendRetryClickListener != null) {
                    sendRetryClickListener.onClick(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sorts items in place, ascending by getDate through a ReflectComparator. The static Method
     * and the per-instance comparator are created on first use. Any exception, from the reflection
     * lookup or the sort, is printed and the sort is abandoned.
     */
    @Override
    protected void onItemsChanged(List<TalkMessage> items) {
        // 排序
        try {
            if (sortMethod == null || comparator == null) {
                sortMethod = TalkMessage.class.getMethod("getDate");
                comparator = new ReflectComparator<TalkMessage>(sortMethod, "asc");
            }
            Collections.sort(items, comparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除消息
     *
     * @param messageID 消息ID
     */
    public void removeMessage(String messageID) {
        // Holds the items lock while scanning. Every message with a matching id is removed, not
        // just the first, and the remaining list is sorted again through onItemsChanged.
        synchronized (items) {

            Iterator<TalkMessage> iterator = items.iterator();
            while (iterator.hasNext()) {
                TalkMessage message = iterator.next();
                Debugger.print(TAG, "oldid:" + messageID + ",当前消息id:" + message.getId(), 4);
                if (message.getId().equals((messageID))) {
                    iterator.remove();
                }
            }
            onItemsChanged(items);
        }

    }

    /**
     * Returns the first message whose id equals messageID, or null when none matches; the scan
     * runs under the items lock.
     */
    public TalkMessage findMessage(String messageID) {
        TalkMessage m = null;
        synchronized (items) {

            Iterator<TalkMessage> iterator = items.iterator();
            while (iterator.hasNext()) {
                TalkMessage message = iterator.next();
                Debugger.print(TAG, "oldid:" + messageID + ",msgid:" + message.getId(), 4);
                if (message.getId().equals((messageID))) {
                    m = message;
                    break;

                }
            }

            return m;
        }

    }

    /**
     * Sets the new status on every message with a matching id, using the same exact comparison as
     * removeMessage, then sorts again through onItemsChanged.
     */
    public void updateStatus(String messageID, MessageStatus stauts) {
        synchronized (items) {

            Iterator<TalkMessage> iterator = items.iterator();
            while (iterator.hasNext()) {
                TalkMessage message = iterator.next();
                if (message.getId().equals((messageID))) {
                    message.setStatus(stauts);
                }
            }
            onItemsChanged(items);


        }
    }

    /**
     * Must be set before rows bind; while it is empty, bindView returns early for every row.
     */
    public void setMyUid(String myUid) {
        this.myUid = myUid;
    }


    /**
     * Passes a long-press on an image to its parent view so the row's own long-click handling
     * runs. Returning false reports the event as not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        ((View) v.getParent()).performLongClick();
        return false;
    }

    public OnClickListener getLeftAvatarClickListener() {
        return leftAvatarClickListener;
    }

    public void setLeftAvatarClickListener(OnClickListener leftAvatarClickListener) {
        this.leftAvatarClickListener = leftAvatarClickListener;
    }

    public OnClickListener getRightAvatarClickListener() {
        return rightAvatarClickListener;
    }

    public void setRightAvatarClickListener(OnClickListener rightAvatarClickListener) {
        this.rightAvatarClickListener = rightAvatarClickListener;
    }

    /**
     * 根据myMessageID获取当前消息在列表中的索引,如果找不到就返回-1
     */
    public int indexOfMessage(String myMessageID) {
        // Linear scan that returns the first index whose message id matches. An empty id, a null
        // list or no match gives -1. Because equals is called on the argument, messages with a
        // null id are simply skipped.
        if (!AppUtils.isEmptyOrNull(myMessageID) && items != null) {
            int length = items.size();
            for (int i = 0; i < length; i++) {
                TalkMessage message = items.get(i);
                if (myMessageID.equals(message.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
