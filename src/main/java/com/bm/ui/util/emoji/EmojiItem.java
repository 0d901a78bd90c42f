/*
 * Plain holder for one emoji cell: the drawable resource to show, its text and its code, reachable
 * both as public fields and through getters and setters.
 */
package com.bm.ui.util.emoji;

public class EmojiItem {

	public int iconRes;

    public String text;

    public String code;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
