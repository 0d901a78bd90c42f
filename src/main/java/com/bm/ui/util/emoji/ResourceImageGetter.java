/*
 * Html.ImageGetter that treats each image source as the name of a drawable resource in the app's
 * package and returns that drawable with fixed 24 by 24 pixel bounds.
 */
package com.bm.ui.util.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

final class ResourceImageGetter implements Html.ImageGetter {
	final Context context;
	
	ResourceImageGetter(Context ctx) {
		this.context = ctx;
	}
	
	@Override
	public Drawable getDrawable(String s) {
		System.out.println("source =" + s);

		Integer id = context.getResources().getIdentifier(s, "drawable", context.getPackageName());
	
		Drawable d = context.getResources().getDrawable(id);
		d.setBounds(0, 0, 24, 24);
	
		return d;
	}
}
