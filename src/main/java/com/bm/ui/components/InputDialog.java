/*
 * Wraps an AlertDialog.Builder whose content view is a single EditText created in the constructor.
 * The setters forward to the builder or the field, and show builds the dialog and displays it.
 * Button listeners read the typed value through getInputText, or its alias getInput, and get it
 * trimmed.
 */
package com.bm.ui.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * An alert dialog with one text input; its buttons get the listener's DialogInterface.
 */
public class InputDialog {

    private final AlertDialog.Builder builder;
    private final EditText input;

    public InputDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        input = new EditText(context);
        builder.setView(input);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setIcon(int iconId) {
        builder.setIcon(iconId);
    }

    public void showEditText() {
        input.setVisibility(EditText.VISIBLE);
    }

    public void setInputType(int type) {
        input.setInputType(type);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
    }

    public void show() {
        // Builder.show creates a new dialog on each call from the builder's current settings.
        builder.show();
    }

    public String getInputText() {
        // Leading and trailing spaces are removed, so input made only of spaces gives an empty
        // string.
        return input.getText().toString().trim();
    }

    public String getInput() {
        return getInputText();
    }
}
