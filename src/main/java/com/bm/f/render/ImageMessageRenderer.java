/*
 * Renders IMAGE talk messages into an ImageView through Universal Image Loader. The image source
 * depends on the side: right-side messages use the local file of the message's file body as a file
 * URI, and left-side ones use the message content directly. Loading uses a 10-pixel rounded
 * displayer with memory and disk caching, plus an ImageLoadingListener that resizes the view to
 * the bitmap.
 */
package com.bm.f.render;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bm.data.entity.TalkMessage;
import com.bm.typetoken.message.ECFileMessageBodyTypes;
import com.bm.ui.util.ImageViewSizeLimit;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;

import java.io.File;

/**
 * 图片消息渲染
 */
public class ImageMessageRenderer extends TalkMessageRenderer {

	private Context context;

	public ImageMessageRenderer(final Context ctx) {
		super(ctx);
		context = ctx;
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void renderContent(TalkMessage msg, ImageView contentView, MessageSide side) {
		contentView.setTag(msg);
		// Clears any background, such as the thumbnail VideoMessageRenderer sets, so it does not
		// show behind the picture.
		contentView.setBackgroundDrawable(null);
		contentView.setScaleType(ImageView.ScaleType.FIT_XY);
		contentView.setAdjustViewBounds(true);// 维持宽高比例

		String localUrl = null;
		try {
			if (side == MessageSide.MESSAGE_RIGHT) {
				ECFileMessageBody body = new ECFileMessageBodyTypes().convert(msg.getBody(), Boolean.valueOf(true));
				localUrl = Uri.fromFile(new File(body.getLocalUrl())).toString();
			} else {
				localUrl = msg.getContent();
			}
		} catch (Exception e) {
			// A failed conversion or a missing local path leaves localUrl null, which clears the
			// view below.
			Log.w("ImageMessageRenderer", "Cannot resolve image path", e);
		}

		// Loading is skipped when no source was found, and the view is cleared.
		if (AppUtils.hasText(localUrl)) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.displayer(new RoundedBitmapDisplayer(10)).cacheInMemory(true).cacheOnDisk(true).build();
			// This is the library's ImageLoader, not the app ImageLoader field inherited from
			// TalkMessageRenderer.
			ImageLoader.getInstance().displayImage(localUrl, new ImageViewSizeLimit(contentView), options,
					new ImageLoadingListener(context, contentView));
		} else {
			contentView.setImageDrawable(null);
		}
	}

	@Override
	protected boolean matches(TalkMessage msg) {
		return TalkMessage.MessageType.IMAGE == msg.getType();
	}

}
