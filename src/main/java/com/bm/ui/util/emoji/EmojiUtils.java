package com.bm.ui.util.emoji;

import android.content.Context;
import android.text.Spannable;

/**
 * Puts the drawable of each known emoji over its text.
 */
public class EmojiUtils {

    /**
     * @param limit most emojis drawn, or -1 for all
     * @param useSystemDefault leaves the text to the system's emoji font
     */
    public static void addEmojis(Context context, Spannable text, int emojiSize, int textSize,
            int alignment, int limit, boolean useSystemDefault) {
        if (useSystemDefault) {
            return;
        }
        ConfigLoader.load();
        String source = text.toString();
        int count = 0;
        for (int i = 0; i < source.length() && (limit < 0 || count < limit); i++) {
            for (EmojiItem item : ConfigLoader.getEmojis()) {
                if (source.startsWith(item.code, i)) {
                    int resId = context.getResources().getIdentifier(item.text, "drawable", context.getPackageName());
                    if (resId != 0) {
                        text.setSpan(new EmojiImageSpan(context, resId, emojiSize, textSize), i,
                                i + item.code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        count++;
                    }
                    i += item.code.length() - 1;
                    break;
                }
            }
        }
    }
}
