/*
 * A chat list adapter. A received message is bound into the left content area, and a sent one into
 * the right area along with its sending, failed or done status and a retry button.
 * MessageViewFactoryRegistry builds the content view for each message. A time label is shown only
 * at the start of a list or batch, or after a gap of at least three minutes. onItemsChanged sorts
 * the list by getDate after removals, replacements and status updates. setMyUid must be called
 * before rows bind, or every row is blanked.
 */
package com.bm.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.data.entity.TalkMessage;
import com.bm.ui.util.chat.ImageClickEvent;
import com.bm.ui.util.chat.MessageViewFactoryRegistry;
import com.bm.ui.util.chat.VoiceClickEvent;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;
import com.bm.f.format.Formatter;
import com.bm.f.format.RelativeDateFormatter;
import com.bm.f.sort.ReflectComparator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TalkAdapter extends BaseListAdapter<TalkMessage> implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "TalkAdapter";
    /**
     * 3 × 60 × 1000 = 180000 ms. bindTimeLabel hides the label of a message dated less than this
     * after the one before it.
     */
    private static final long TIME_GAP_MILLIS = 3 * 60 * 1000;
    /**
     * onClick matches these ids, and both of them go to imageClickListener.
     */
    public final static int LEFT_IMAGE_ID = R.id.iv_left_img;
    public final static int RIGHT_IMAGE_ID = R.id.iv_right_img;
    private String myUid;
    /**
     * Ids of messages whose time label is always shown: setItems resets this to the first item,
     * and addItems adds the first item of each batch.
     */
    private List<String> shownTimeIds = new ArrayList<>();
    private Formatter<String> timeFormatter;
    private String otherAvatarUrl;
    private String myAvatarUrl;

    private View.OnClickListener buttonClickListener;
    private View.OnClickListener imageClickListener;
    private View.OnClickListener leftAvatarClickListener;
    private View.OnClickListener rightAvatarClickListener;


    public TalkAdapter(Context context) {
        super(context);
        timeFormatter = RelativeDateFormatter.getInstance(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_talk_item;
    }

    public void registerEventBus() {
        AppUtils.registerEventBus(this);
    }

    public void unregisterEventBus() {
        AppUtils.unregisterEventBus(this);
    }

    public String getMyAvatarUrl() {
        return myAvatarUrl;
    }

    public void setMyAvatarUrl(String myAvatarUrl) {
        this.myAvatarUrl = myAvatarUrl;
    }

    public String getOtherAvatarUrl() {
        return otherAvatarUrl;
    }

    public void setOtherAvatarUrl(String otherAvatarUrl) {
        this.otherAvatarUrl = otherAvatarUrl;
    }

    @Override
    protected void bindView(int i, View view) {
        TalkViewHolder holder = bindHolder(view, (TalkViewHolder) view.getTag());
        TalkMessage message = getItem(i);
        if (message != null) {
            String other = message.getFrom();
            System.out.println("myUid:" + myUid + "  other:" + other);
            // Without both ids the row is blanked and the method returns.
            if (TextUtils.isEmpty(myUid) || TextUtils.isEmpty(other)) {
                holder.timeText.setVisibility(View.GONE);
                holder.receiveIndicator.setVisibility(View.GONE);
                holder.sendIndicator.setVisibility(View.GONE);
                return;
            }

            bindTimeLabel(holder, i, message);
            // The tags put the user id on each avatar view, which is then handed to the avatar
            // click listeners. The left avatar is tagged only for received messages.
            holder.rightAvatar.setTag(myUid);
            TalkMessage.MessageDirection direction = message.getDirection();
            switch (direction) {
                case SEND:
                    holder.receiveIndicator.setVisibility(View.GONE);
                    holder.sendIndicator.setVisibility(View.VISIBLE);
                    bindCustomView(holder.rightContent, message);
                    bindStatus(holder, message);
                    break;
                case RECEIVE:
                    holder.leftAvatar.setTag(message.from);
                    holder.receiveIndicator.setVisibility(View.VISIBLE);
                    holder.sendIndicator.setVisibility(View.GONE);
                    bindCustomView(holder.leftContent, message);
                    break;
                // A draft binds no content and hides both indicators.
                case DRAFT:
                    holder.receiveIndicator.setVisibility(View.GONE);
                    holder.sendIndicator.setVisibility(View.GONE);
                    break;
            }
            //异步显示图像
            loadAvatar(holder.leftAvatar, otherAvatarUrl);
            // Both avatars are loaded on every row from the two adapter-wide URLs, whatever the
            // message direction.
            loadAvatar(holder.rightAvatar, myAvatarUrl);

            //添加子View的点击监听
            holder.leftAvatar.setOnClickListener(leftAvatarClickListener);
            holder.rightAvatar.setOnClickListener(rightAvatarClickListener);
        }
    }

    /**
     * The retry button carries the message as its tag, and the adapter itself handles its click,
     * routing it through onClick to buttonClickListener. SENDING shows the progress bar, FAILED
     * shows the retry button with the failure image, and SUCCESS or RECEIVE hide the whole status
     * area.
     */
    private void bindStatus(TalkViewHolder holder, TalkMessage message) {
        holder.retryButton.setTag(message);
        holder.retryButton.setOnClickListener(this);

        switch (message.getStatus()) {
            case SUCCESS:
                holder.statusContainer.setVisibility(View.GONE);
                break;
            case SENDING:
                //正在发送中...
                holder.statusContainer.setVisibility(View.VISIBLE);
                holder.sendingProgress.setVisibility(View.VISIBLE);
                holder.retryButton.setVisibility(View.GONE);
                break;
            case RECEIVE:
                //已经接收到
                holder.statusContainer.setVisibility(View.GONE);
                break;
            case FAILED:
                //发送失败
                holder.statusContainer.setVisibility(View.VISIBLE);
                holder.retryButton.setVisibility(View.VISIBLE);
                holder.retryButton.setBackgroundResource(R.mipmap.art_image_fail);

                holder.sendingProgress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A holder is built only when the row view has no tag yet. A recycled view reuses the holder
     * stored in its tag.
     */
    private TalkViewHolder bindHolder(View view, TalkViewHolder holder) {
        if (holder == null) {
            holder = new TalkViewHolder(this);
            holder.timeText = (TextView) view.findViewById(R.id.chat_time);
            holder.leftAvatar = (ImageView) view.findViewById(R.id.img_chat_people);
            holder.rightAvatar = (ImageView) view.findViewById(R.id.img_my_people);

            holder.leftContent = (ViewGroup) view.findViewById(R.id.chat_left_content);
            holder.rightContent = (ViewGroup) view.findViewById(R.id.chat_right_content);
            holder.receiveIndicator = view.findViewById(R.id.chat_send_tip);
            holder.sendIndicator = view.findViewById(R.id.chat_reploy_tip);

            holder.retryButton = (Button) view.findViewById(R.id.chat_reply_warning);
            holder.statusContainer = (ViewGroup) view.findViewById(R.id.chat_stat_reply_warning);
            holder.sendingProgress = (ProgressBar) view.findViewById(R.id.progress_chat);
        }
        view.setTag(holder);
        return holder;
    }

    /**
     * An empty or null URL skips loading. A corner radius of 360 px draws any avatar up to 720 px
     * across as a circle, and a failed load shows the default image.
     */
    private void loadAvatar(final ImageView avatarView, String imageUrl) {
        if (!AppUtils.isEmptyOrNull(imageUrl)) {
            //显示圆形头像
            DisplayImageOptions options =
                    new DisplayImageOptions.Builder()
                            .displayer(new RoundedBitmapDisplayer(360))
                            .cacheInMemory(true).cacheOnDisk(true)
                            .showImageOnFail(R.mipmap.default_image)
                            .build();
            ImageLoader.getInstance().displayImage(imageUrl, avatarView, options);
        }
    }

    private void bindCustomView(ViewGroup container, TalkMessage message) {
        // The container is emptied first so a recycled row drops the previous message's view. If
        // the factory returns null, the container stays empty.
        container.removeAllViews();
        //多视图的关键代码，根据消息内容获得对应的视图UI
        View child = MessageViewFactoryRegistry.getInstance().createView(context, container, message);
        if (child != null) {
            container.addView(child);
        }
    }

    /**
     * 绑定时间标签
     *
     * @param holder  视图容器对象
     * @param index   索引
     * @param message 消息对象
     */
    private void bindTimeLabel(TalkViewHolder holder, int index, TalkMessage message) {
        // Index 0 always shows its label. For a later row the gap to the previous row decides. If
        // the previous message is at 10:00:00 and this one at 10:02:00, the gap is 120000 ms,
        // which is under 180000, so the label is hidden unless this message's id is in
        // shownTimeIds. A gap of 10:03:00 or more shows it.
        boolean shown = false;
        if (index == 0) shown = true;
        else if (index > 0) {
            TalkMessage prev = getItem(index - 1);
            Date date1 = DateUtils2.parseDateTime(message.getDate());
            Date date2 = DateUtils2.parseDateTime(prev.getDate());
            long millis1 = date1.getTime();
            long millis2 = date2.getTime();
            if (!shownTimeIds.contains(message.getId()) && millis1 - millis2 < TIME_GAP_MILLIS) {
                shown = false;
            } else shown = true;
        }
        if (shown) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText("" + timeFormatter.format(message.getDate()));
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setItems(List<TalkMessage> items) {
        // The first message of a fresh list is marked before the items are handed to the base
        // class.
        shownTimeIds.clear();
        if (!AppUtils.isCollectionEmpty(items)) {
            shownTimeIds.add(items.get(0).getId());
        }
        super.setItems(items);
    }

    @Override
    public void clearItems() {
        shownTimeIds.clear();
        super.clearItems();
    }

    @Override
    public void addItems(List<TalkMessage> items) {
        // The first message of each appended batch always gets a time label, even within three
        // minutes of the message before it.
        if (!AppUtils.isCollectionEmpty(items)) {
            shownTimeIds.add(items.get(0).getId());
        }
        super.addItems(items);
    }


    private void cancelAnimation(Button button) {
        Animation anim = button.getAnimation();
        if (anim != null && anim.hasStarted()) {
            anim.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        Debugger.verbose("点击事件-------------------");
        // Both image ids and the retry button reach the same listeners set through the setters
        // below. Other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_left_img:

                Debugger.verbose("左边图片被点击-------------------");
                if (imageClickListener != null) imageClickListener.onClick(v);
                break;
            case R.id.chat_reply_warning://再次尝试发送消息
                if (buttonClickListener != null) buttonClickListener.onClick(v);
                break;
            case R.id.iv_right_img:
                Debugger.verbose("右边图片被点击-------------------");
                if (imageClickListener != null) imageClickListener.onClick(v);
                break;
        }
    }

    @Override
    protected void onItemsChanged(List<TalkMessage> items) {
        try {
            //根据时间对聊天消息重新排序
            if (GET_DATE_METHOD == null || dateComparator == null) {
                GET_DATE_METHOD = TalkMessage.class.getMethod("getDate");
                dateComparator = new ReflectComparator<TalkMessage>(GET_DATE_METHOD, "asc");
            }
            Collections.sort(items, dateComparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ReflectComparator<TalkMessage> dateComparator;
    private static Method GET_DATE_METHOD;

    /**
     * 根据id删除消息
     *
     * @param msgId
     */
    public void removeMessageById(String msgId) {
        // removeMessageById, replaceMessage, findMessageById and updateStatus all lock on the
        // items list itself.
        synchronized (items) {
            Iterator<TalkMessage> iterator = items.iterator();
            while (iterator.hasNext()) {
                TalkMessage msg = iterator.next();
                Debugger.print(TAG, "oldid:" + msgId + ",当前消息id:" + msg.getId(), 4);
                // Every message with a matching id is removed, not just the first, and the list is
                // resorted afterwards.
                if (msg.getId().equals(msgId)) {
                    iterator.remove();
                }
            }
            onItemsChanged(items);
        }
    }

    /**
     * 根据位置替换消息
     *
     * @param pos
     * @param newMsg
     */
    public void replaceMessage(int pos, TalkMessage newMsg) {
        synchronized (items) {
            // Null messages and positions at or past the end are ignored. The resort afterwards
            // can move the new message away from pos.
            if (newMsg != null && pos < items.size()) {
                items.remove(pos);
                items.add(pos, newMsg);
                onItemsChanged(items);
            }
        }
    }

    /**
     * Returns the first message whose id matches, or null.
     */
    public TalkMessage findMessageById(String msgId) {
        synchronized (items) {
            Iterator<TalkMessage> iterator = items.iterator();
            while (iterator.hasNext()) {
                TalkMessage msg = iterator.next();
                Debugger.print(TAG, "oldid:" + msgId + ",msgid:" + msg.getId(), 4);
                if (msg.getId().equals(msgId)) {
                    return msg;
                }
            }
        }
        return null;
    }

    /**
     * 根据消息ID查找索引位置
     *
     * @param msgId
     * @return
     */
    public int indexOfMessageId(String msgId) {
        // Returns -1 for a null or empty id or when nothing matches. Calling equals on msgId
        // tolerates items with null ids.
        if (!AppUtils.isEmptyOrNull(msgId) && items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (msgId.equals(items.get(i).getId())) return i;
            }
        }
        return -1;
    }

    /**
     * 更改状态
     *
     * @param oldId 旧的id
     * @param stat  状态
     */
    public void updateStatus(String oldId, TalkMessage.MessageStatus stat) {
        synchronized (items) {
            // Every message carrying oldId gets the new status, then the list is resorted.
            for (TalkMessage msg : items) {
                if (msg.getId().equals(oldId)) {
                    msg.setStatus(stat);
                }
            }
            onItemsChanged(items);
        }
    }

    public void setMyUid(String myUid) {
        this.myUid = myUid;
    }

    @Override
    public boolean onLongClick(View v) {
        // The long click is passed on to the parent view. Returning false leaves the event
        // unconsumed.
        View parent = (View) v.getParent();
        parent.performLongClick();
        return false;
    }

    public void setLeftAvatarClickListener(View.OnClickListener leftAvatarClickListener) {
        this.leftAvatarClickListener = leftAvatarClickListener;
    }

    public void setRightAvatarClickListener(View.OnClickListener rightAvatarClickListener) {
        this.rightAvatarClickListener = rightAvatarClickListener;
    }

    public void setImageClickListener(View.OnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * These are event-bus callbacks, received only between registerEventBus and
     * unregisterEventBus. Voice clicks also go to the image listener with the clicked view.
     */
    public void onEventMainThread(ImageClickEvent event) {
        if (imageClickListener != null) {
            imageClickListener.onClick(event.view);
        }
    }

    public void onEventMainThread(VoiceClickEvent event) {
        if (imageClickListener != null) {
            imageClickListener.onClick(event.view);
        }
    }

}
