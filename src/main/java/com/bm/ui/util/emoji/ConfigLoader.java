package com.bm.ui.util.emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji set of the panel and of emoji text: each item's code is the emoji's text and its text
 * is the name of the drawable that shows it ("emoji_" and the code point in hex).
 */
public class ConfigLoader {

    private static final int[] CODE_POINTS = {
            0x1f604, 0x1f60a, 0x1f603, 0x263a, 0x1f609, 0x1f60d, 0x1f618,
            0x1f61a, 0x1f633, 0x1f60c, 0x1f601, 0x1f61c, 0x1f61d, 0x1f612,
            0x1f60f, 0x1f613, 0x1f614, 0x1f61e, 0x1f616, 0x1f625, 0x1f630,
            0x1f628, 0x1f623, 0x1f622, 0x1f62d, 0x1f602, 0x1f632, 0x1f631,
            0x1f620, 0x1f621, 0x1f62a, 0x1f637, 0x1f44d, 0x1f44e, 0x1f44f,
            0x1f64f, 0x1f4aa, 0x2764, 0x1f339, 0x1f381};

    private static final List<EmojiItem> emojis = new ArrayList<EmojiItem>();

    public static synchronized void load() {
        if (!emojis.isEmpty()) {
            return;
        }
        for (int codePoint : CODE_POINTS) {
            EmojiItem item = new EmojiItem();
            item.code = EmojiCode.codePointToString(codePoint);
            item.text = "emoji_" + Integer.toHexString(codePoint);
            emojis.add(item);
        }
    }

    public static int getEmojiCount() {
        return emojis.size();
    }

    static List<EmojiItem> getEmojis() {
        return emojis;
    }
}
