/*
 * Chat input bar that combines a text box, a send button, an emoji toggle, a function checkbox and
 * an extra container showing at most one panel at a time. The image picker, recorder and emoji
 * helpers are created and wired to the bar in initViews, after the views are injected. Picker and
 * recorder results are turned into messages for the MessageHandler, each tagged with a
 * MessageType, and the picker's view is swapped into the container through onView. setPanelState
 * and applyPanelState keep the toggles, the function panel's visibility and the soft keyboard
 * consistent with whether a panel is open. The host must forward activity results through
 * handleActivityResult.
 */
package com.bm.ui.components;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;

import com.app.R;
import com.bm.common.Debugger;
import com.bm.callback.DialogCallback;
import com.bm.callback.InputListener;
import com.bm.callback.MessageHandler;
import com.bm.callback.MessageType;
import com.bm.callback.ViewCallback;
import com.bm.ui.util.ImagePicker;
import com.bm.ui.util.PickerDisplayMode;
import com.bm.ui.util.PickerImageType;
import com.bm.ui.util.emoji.EmojiClickListener;
import com.bm.ui.util.emoji.EmojiPanel;
import com.bm.ui.util.record.AbstractVoiceRecorderView;
import com.bm.ui.util.record.RecordFile;
import com.bm.ui.util.record.AmrRecorder;
import com.bm.util.AppUtils;

@EViewGroup(R.layout.c_widget_input_bar)
public class ChatInputBar extends LinearLayout implements View.OnClickListener, DialogCallback,
        InputListener, ViewCallback, ViewStateListener, EmojiClickListener {

    public final static int OPEN_PANEL_ID = R.id.ec_emoji_open_panel;
    public final static int CLOSE_PANEL_ID = R.id.ec_emoji_close_panel;
    @ViewById(R.id.ec_function_switch)
    protected ResizeableCheckBox checkBox;
    @ViewById(R.id.ec_input_edit)
    protected EditText inputEdit;
    @ViewById(R.id.ec_emoji_switch)
    protected CheckableButton emojiToggle;
    @ViewById(R.id.ec_input_send)
    protected Button sendButton;
    @ViewById
    protected RelativeLayout extraContainer;
    @ViewById(R.id.ec_function_button)
    protected Button functionButton;
    @ViewById(R.id.ec_function_panel)
    protected View panelView;
    @SystemService
    protected InputMethodManager inputMethodManager;
    /**
     * These three helpers stay null until initViews runs, so every method that uses them
     * (handleActivityResult, setOnFunctionClickListener, the click handlers) needs initViews to
     * have run first.
     */
    private ImagePicker panelManager;
    private AbstractVoiceRecorderView recorder;
    private EmojiPanel audioHelper;
    /**
     * Receives every outgoing message; each send path checks it for null and silently drops the
     * message when no handler is set.
     */
    private MessageHandler messageListener;
    private LayoutTransition layoutTransition;
    private Context context;

    public ChatInputBar(Context context) {
        this(context, null);
    }

    public ChatInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Has an effect only once initViews has created the recorder, and only when it is a
     * AmrRecorder. Before that the call is a no-op.
     */
    public void setOtherAccount(String account) {
        if (this.recorder instanceof AmrRecorder) {
            ((AmrRecorder) this.recorder).setTo(account);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the bar itself, so touches on its empty
        // areas are not handed on to the parent.
        return true;
    }

    @TargetApi(11)
    @AfterViews
    protected void initViews() {
        // The null checks keep existing helpers if initViews runs again. The cast requires the bar
        // to be created with an Activity context; any other context throws ClassCastException
        // here.
        if (this.panelManager == null) {
            this.panelManager = new ImagePicker((Activity) this.context);
        }
        if (this.recorder == null) {
            this.recorder = AmrRecorder.getInstance(this.context);
        }
        if (this.audioHelper == null) {
            this.audioHelper = EmojiPanel.getInstance(this.context);
        }
        // LayoutTransition exists from API 11, so on older devices panel swaps in extraContainer
        // happen without animation.
        if (Build.VERSION.SDK_INT >= 11) {
            this.layoutTransition = new LayoutTransition();
            // This removes the default wait before the other children move when one disappears, so
            // the remaining views start shifting as soon as a panel is removed.
            this.layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
            this.extraContainer.setLayoutTransition(this.layoutTransition);
        }
        // Normal images, with the picker's view shown inside this bar; setViewCallback(this)
        // routes that view to onView below.
        this.panelManager.setImageType(PickerImageType.IMAGE_NORMAL);
        this.panelManager.setDisplayMode(PickerDisplayMode.INNERVIEW);
        this.panelManager.setViewCallback(this);
        this.panelManager.setResultListener(this);

        // The recorder reports back to this bar as both listener and callback, and the emoji
        // helper uses the bar as host and sends emoji clicks to onEmojiSelected and
        // onDeleteClicked.
        this.recorder.setListener(this);
        this.recorder.setCallback(this);
        this.audioHelper.setHost(this);
        this.audioHelper.setClickListener(this);

        // Checkbox changes arrive in onStateChanged; applyPanelState detaches this listener for a
        // moment while it unchecks the box.
        this.checkBox.setOnCheckedChangeListener(this);
        this.emojiToggle.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.functionButton.setOnClickListener(this);

        // The watcher swaps the send button and the emoji toggle as text appears or empties; the
        // touch listener closes any open panel when the user taps the text box.
        this.inputEdit.addTextChangedListener(new InputTextWatcher(this));
        this.inputEdit.setOnTouchListener(new InputTouchListener(this));
    }

    /**
     * The host activity must call this from its onActivityResult so results of activities started
     * by the picker reach it.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        this.panelManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onView(View view) {
        // The container is emptied before adding, so it holds at most one child; isEmojiShown
        // relies on this by reading child 0 only. The margins are 10 pixels above and below,
        // because setMargins takes pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 10);
        if (this.extraContainer.getChildCount() > 0) {
            this.extraContainer.removeAllViews();
        }
        this.extraContainer.addView(view, params);
    }

    @Override
    public void onText(String text) {
        // 发送图片
        if (null != this.messageListener && !TextUtils.isEmpty(text)) {
            this.messageListener.onMessage(text, MessageType.file_image, null);
        }
    }

    @Override
    public void onFile(String filepath) {
        // 发送视频文件
        Debugger.verbose("发送视频:" + filepath);
        // The path is sent with type file_video; a null or empty path is dropped.
        if (null != this.messageListener && !TextUtils.isEmpty(filepath)) {
            this.messageListener.onMessage(filepath, MessageType.file_video, null);
        }
    }

    @Override
    public void onImage(String filepath) {
        // 发送文件
        Debugger.verbose("发送文件:" + filepath);
        // The path is sent with the generic file type; a null or empty path is dropped.
        if (null != this.messageListener && !TextUtils.isEmpty(filepath)) {
            this.messageListener.onMessage(filepath, MessageType.file, null);
        }
    }

    @Override
    public void onVideo(String videopath) {

    }

    @Override
    public void onResult(RecordFile result) {
        // 发送音频
        Debugger.verbose("录制完成----------------");
        // The recorded file path becomes the message body, and the duration goes into extras under
        // the key "duration". The result must be non-null, because it is dereferenced without a
        // check.
        if (null != this.messageListener) {
            Map<String, Object> extras = new HashMap<String, Object>();
            extras.put("duration", result.getDuration());
            this.messageListener.onMessage(result.getPath(), MessageType.file_audio, extras);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // This button toggles the emoji panel. If a child tagged "EMOJI" is showing, it is removed
        // with a forced close, which makes panelView visible again. Otherwise the bar switches to
        // the open state without forcing and asks the emoji helper to show.
        case R.id.SwitchMicAndimgEdtBtn:
            if (isEmojiShown()) {
                this.setPanelState(GONE, true);
            } else {
                this.setPanelState(VISIBLE, false);
                this.audioHelper.show();
            }
            break;
        // The toggle's checked state after the click decides the result: checked opens the panel
        // with force and shows the recorder's view, and unchecked closes it.
        case R.id.alwaysSoftEmojiButton:
            if (this.emojiToggle.isChecked()) {
                this.setPanelState(VISIBLE, true);
                this.recorder.showView();
            } else {
                this.setPanelState(GONE, true);
            }
            break;
        case R.id.send_button:
            String inputText = this.inputEdit.getText().toString();
            // Empty input shows a toast through checkNotEmpty and sends nothing. Sending does not
            // clear the box; callers use clearInput for that.
            if (this.checkNotEmpty(inputText)) {
                if (this.messageListener != null) {
                    this.messageListener.onMessage(inputText, MessageType.text, null);
                }
            }
            break;
        }
    }

    private boolean isEmojiShown() {
        if (this.extraContainer.getChildCount() > 0) {
            // Concatenating with "" turns a null tag into "null", so an untagged child counts as
            // not the emoji panel instead of throwing.
            return "EMOJI".equals("" + this.extraContainer.getChildAt(0).getTag());
        }
        return false;
    }

    protected void setPanelState(int state, boolean force) {
        // Only closing clears the container. Opening leaves it as it is, because onView replaces
        // its content anyway.
        if (state != VISIBLE) {
            this.extraContainer.removeAllViews();
        }
        applyPanelState(state, force);
    }

    private boolean checkNotEmpty(String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            AppUtils.showToast(this.context, "请输入消息内容！");
            return false;
        }
        return true;
    }

    @Override
    public void onStateChanged(View view, boolean checked) {
        // Only the chat-mode switch is handled. Checking it opens the panel and the picker dialog,
        // and unchecking it closes the panel.
        switch (view.getId()) {
        case R.id.chatModeSwitchButton:
            if (checked) {
                this.setPanelState(VISIBLE, true);
                this.panelManager.showDialog();
            } else {
                this.setPanelState(GONE, true);
            }
            break;
        default:
            break;
        }
    }

    /**
     * A forced close, so panelView becomes visible again.
     */
    public void hidePanel() {
        this.setPanelState(GONE, true);
    }

    /**
     * 
     * @param state
     *            VISIBLE View.GONE View.INVISIBLE
     */
    private void applyPanelState(int state, boolean force) {
        // Closing unchecks both toggles, and with force it shows panelView. Opening with force
        // makes panelView INVISIBLE, which keeps its space in the layout, and the keyboard is
        // hidden on every open, forced or not.
        if (state != VISIBLE) {
            if (this.checkBox.isChecked()) {
                // The listener is detached so that unchecking here does not call onStateChanged,
                // which would re-enter setPanelState.
                this.checkBox.setOnCheckedChangeListener(null);
                this.checkBox.setChecked(false);
                this.checkBox.setOnCheckedChangeListener(this);
            }
            if (this.emojiToggle.isChecked()) {
                this.emojiToggle.setChecked(false);
            }
            if (force) {
                this.panelView.setVisibility(VISIBLE);
            }
        } else {
            if (force) {
                this.panelView.setVisibility(View.INVISIBLE);
            }
            AppUtils.hideKeyboard(this.inputMethodManager, this.getWindowToken());
        }
    }

    public void clearInput() {
        this.inputEdit.setText("");
    }

    public void setOnMessageListener(MessageHandler messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * 监听功能按钮
     * 
     * @param clickListener
     */
    public void setOnFunctionClickListener(View.OnClickListener clickListener) {
        // Passed straight to the picker, so this needs initViews to have run first.
        this.panelManager.setClickListener(clickListener);
    }

    // ! 表情点击回调

    @Override
    public void onEmojiSelected(int categoryId, String emojiCode) {
        Debugger.verbose("onEmoji:" + categoryId + "/" + emojiCode);
        // The emoji is inserted only when the edit box is an EmojiableEditText.
        if (this.inputEdit instanceof EmojiableEditText) {
            insertEmoji(this.inputEdit, emojiCode);
        }
    }

    public static void insertEmoji(EditText editText, String emojiCode) {
        if (editText != null) {
            if (emojiCode != null) {
                // A negative start means there is no cursor, so the code is appended. Otherwise
                // the range between the two ends is replaced; for example, start 5 and end 2
                // replace characters 2 to 5. With start equal to end the code is simply inserted
                // at the cursor.
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                if (start < 0) {
                    editText.append(emojiCode);
                } else {
                    editText.getText().replace(Math.min(start, end), Math.max(start, end),
                            emojiCode, 0, emojiCode.length());
                }
            }
        }
    }

    @Override
    public void onDeleteClicked() {
        Debugger.verbose("onDeleteEmoji---------------------");
        if (this.inputEdit instanceof EmojiableEditText) {
            EmojiableEditText editText = (EmojiableEditText) this.inputEdit;
            // A DEL down/up pair sent through the input connection acts like one backspace key
            // press in the edit box.
            editText.getInputConnection().sendKeyEvent(
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.getInputConnection().sendKeyEvent(
                    new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }
}
