/*
 * Works in two passes on fields shared with the edit text. Before each change, unless a rollback
 * is under way, it saves the text and cursor. After the change, if the inserted run contains an
 * emoji, it shows a toast and restores the saved text and cursor. hasEmoji marks the rollback, so
 * the change fired by that setText is skipped and clears the flag.
 */
package com.bm.ui.components;

import android.text.Editable;
import android.text.Selection;
import android.widget.Toast;

import com.bm.ui.util.TextWatcherAdapter;

/**
 * Puts back the previous text of a NoEmojiEditText when an input brings in an emoji.
 */
class EmojiFilterWatcher extends TextWatcherAdapter {

    private final NoEmojiEditText editText;

    EmojiFilterWatcher(NoEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!editText.hasEmoji) {
            editText.inputLimit = editText.getSelectionEnd();
            editText.text = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only inserts of two or more chars are checked, so a single typed character never reaches
        // containsEmoji.
        if (editText.hasEmoji) {
            editText.hasEmoji = false;
        } else if (count >= 2
                && NoEmojiEditText.containsEmoji(s.subSequence(start, start + count).toString())) {
            editText.hasEmoji = true;
            Toast.makeText(editText.context, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
            editText.setText(editText.text);
            Editable editable = editText.getText();
            // The cursor returns to its saved spot, clamped to the restored length: a saved 5 on
            // restored text of length 3 gives 3.
            Selection.setSelection(editable, Math.min(editText.inputLimit, editable.length()));
        }
    }
}
