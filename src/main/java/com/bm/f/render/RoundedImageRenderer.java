/*
 * Renders messages whose content is a JSON object with an image URL under "image". The image is
 * drawn through the app image loader with the ROUNDED10 style in the foreground layer.
 */
package com.bm.f.render;

import android.content.Context;
import android.widget.ImageView;

import com.bm.data.entity.TalkMessage;
import com.bm.ui.util.ImageLayer;
import com.bm.ui.util.RoundStyle;
import com.bm.util.ContentTypeUtil;

import org.json.JSONObject;

/**
 * 圆角矩形图片渲染
 */
public class RoundedImageRenderer extends TalkMessageRenderer {

	private static final String IMAGE_KEY = "image";

	public RoundedImageRenderer(Context context) {
		super(context);
	}

	@Override
	protected void renderContent(TalkMessage msg, ImageView contentView, MessageSide side) {
		try {
			// Parsing runs before any view change, so a malformed payload, or one with no image
			// key, leaves the view as it was. render still returns true, because matches already
			// passed.
			JSONObject obj = new JSONObject(msg.getContent());
			String imageUrl = obj.getString(IMAGE_KEY);

			contentView.setTag(msg);
			contentView.setBackgroundDrawable(null);
			contentView.setScaleType(ImageView.ScaleType.FIT_XY);
			contentView.setAdjustViewBounds(true);// 维持宽高比例
			imageLoader.displayWithShapeAndMode(RoundStyle.ROUNDED10, false, false, contentView,
					imageUrl, null, ImageLayer.FOREGROUND);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean matches(TalkMessage msg) {
		return ContentTypeUtil.isImageContent(msg.getContent());
	}

}
