package com.bm.ui.util.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;

/**
 * Text with its emojis drawn over it, at the default text size, through EmojiUtils.
 */
public class EmojiUtil {

    /**
     * @param limit most emojis drawn; a negative number draws all
     */
    public static Spannable parse(Context context, CharSequence text, int limit, boolean useSystemDefault) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        Spannable result = new SpannableString(text);
        EmojiUtils.addEmojis(context, result, size, size, 0, limit, useSystemDefault);
        return result;
    }
}
