/*
 * An EditText that attaches an EmojiFilterWatcher to itself in every constructor. It also offers a
 * static check for whether a string holds characters outside an allowed set.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class NoEmojiEditText extends EditText {

    int inputLimit;
    String text;
    boolean hasEmoji;
    Context context;

    public NoEmojiEditText(Context context) {
        super(context);
        this.context = context;
        addEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addEmojiFilter();
    }

    private void addEmojiFilter(){
        addTextChangedListener(new EmojiFilterWatcher(this));
    }

    /**
     * 检测是否有emoji表情
     *
     * @param source
     * @return
     */
    public static boolean containsEmoji(String source) {
        // Scans UTF-16 chars and returns true at the first one isValidChar rejects; an empty
        // string gives false. Rejected chars are controls below 0x20 other than tab, line feed and
        // carriage return, every surrogate half from 0xD800 to 0xDFFF, and 0xFFFE and 0xFFFF. So
        // any character outside the basic plane, stored as a surrogate pair, counts. Example:
        // "a\tb" gives false.
        int len = source.length();
        boolean isEmoji = false;
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint)) {
                isEmoji = true;
                break;
            }
        }
        return isEmoji;
    }

    /**
     * 判断是否不是emoji
     *
     * @param codePoint
     * @return
     */
    private static boolean isValidChar(char codePoint) {
        // 如果不是emoji 返回true
        return (codePoint == 0x0) || (codePoint == 0x9)
                || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
