/*
 * Builds image message rows, loading the picture through Universal Image Loader with memory and
 * disk caching. Sent messages use a local file URI and received messages use the message content.
 * Direction is shown on the iv_image_bg view, so the row itself gets no bubble. Each bound row
 * carries its message as a tag and uses this factory as its click listener; a click passes the
 * message on the image view inside an ImageClickEvent posted to the default EventBus.
 */
package com.bm.ui.util.chat;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.R;
import com.bm.data.entity.TalkMessage;
import com.bm.data.entity.TalkMessage.MessageDirection;
import com.bm.data.entity.TalkMessage.MessageType;
import com.bm.typetoken.message.ECFileMessageBodyTypes;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 图片消息视图的创建类
 * 
 */
public class ImageMessageViewFactory extends AbstractMessageViewFactory implements View.OnClickListener {
	

	@Override
	protected MessageType getMessageType() {
		return MessageType.IMAGE;
	}

	@Override
	protected boolean shouldInflate(ViewGroup convertView) {
		// 任意一个不存在，都重新加载
		return !hasChildView(convertView, R.id.iv_image_view) ||
				!hasChildView(convertView, R.id.iv_image_bg);
	}

	@Override
	protected void bindView(ViewGroup parent, View convertView, TalkMessage message) {
		ImageView imagePicture = (ImageView) convertView.findViewById(R.id.iv_image_view);
		ImageView imageBackground = (ImageView) convertView.findViewById(R.id.iv_image_bg);
		loadImage(imagePicture, message);
		setDirectionBackground(imageBackground, message);
		// onClick reads this tag back, so it must be reset to the current message whenever a
		// reused row is rebound.
		convertView.setTag(message);
		convertView.setOnClickListener(this);
	}
	
	private void setDirectionBackground(ImageView iv, TalkMessage message) {
		
		if( message!=null )
		{
			switch (message.direction) {
			case RECEIVE://接收
				iv.setBackgroundResource(R.drawable.bg_receive_image_message);
				break;
			case SEND://发送
				iv.setBackgroundResource(R.drawable.bg_send_image_message);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 图片消息不需要设置背景
	 */
	@Override
	protected void setBackground(TalkMessage message, View convertView) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_chat_item_image;
	}

	/**
	 * 加载消息图片，发送的消息使用本地文件
	 */
	private void loadImage(ImageView picture, TalkMessage message) {
		String path = null;
		try {
			if( message.getDirection() == MessageDirection.SEND )
			{
				ECFileMessageBody fileBody = new ECFileMessageBodyTypes()
						.parseObject(message.getBody(), true);
				path = Uri.fromFile(new File(fileBody.getLocalUrl())).toString();
			}
			else
			{
				path = message.getContent();
			}
		} catch (Exception e) {
			Log.w("ImageMessageViewFactory", "Cannot resolve image path", e);
		}
		// Path stays null after any exception above; a null or empty path skips loading and clears
		// the image view.
		if( AppUtils.hasText(path) )
		{
			// A new options object is built for each bind, and the listener receives the loading
			// callbacks for this picture view.
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
			ImageLoader.getInstance().displayImage(path,
					picture, options, new ImageLoadListener(this, context, picture));
		}
		else
		{
			picture.setImageDrawable(null);
		}
	}

	/**
	 * 点击单个消息时，消息作为图片view的tag随事件发送
	 */
	@Override
	public void onClick(View itemView) {
		// The image view gets the row's message tag, so subscribers can reach the message from the
		// event's view alone.
		ImageView image = (ImageView) itemView.findViewById(R.id.iv_image_view);
		image.setTag(itemView.getTag());
		EventBus.getDefault().post(new ImageClickEvent(image));
	}
}
