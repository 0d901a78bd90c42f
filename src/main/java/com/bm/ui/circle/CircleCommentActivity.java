/*
 * Screen for posting a reply comment. The header's right button checks the network and the trimmed
 * text, then a background method sends the comment through the session manager and parses the JSON
 * reply. The comment id comes from the launching intent, and the user id and doctor name come from
 * the app's doctor info; all three are read once after the views are bound. Progress, toasts and
 * closing the screen go back to the UI thread through the @UiThread methods, and a result of "1"
 * finishes the activity.
 */
package com.bm.ui.circle;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.R;
import com.app.ui.BaseActivity;
import com.bm.util.AppUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_circle_comment)
public class CircleCommentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key holding the id of the comment being replied to; it is read once in
     * initViews.
     */
    public static final String ID_EXTRA = "id";

    @ViewById(R.id.et_comment)
    protected EditText commentEditText;
    private String commentId;
    private String userId;
    private String doctorName;
    private String commentContent;
    private ProgressDialog progressDialog;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("发布评论");
        header.setRightButtonText(R.string.pub_comment_sbumit);
        header.setBackButtonText("");

        header.setBackOnClickLinstener(this);
        header.setRightBtnOnClicklistener(this);

        commentId = getIntent().getStringExtra(ID_EXTRA);
        // Requires getDoctorInfo() to be non-null at this point; the id and name are captured once
        // and reused for every submit.
        userId = getApp().getDoctorInfo().getId();
        doctorName = getApp().getDoctorInfo().getDoctorname();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;

            case R.id.header_right_btn:
                // The order matters: the network check runs first, and validation, which also
                // stores commentContent, runs only when the network is available.
                if (AppUtils.ensureNetworkAvailable(this) && validateInput()) {
                    submitComment();
                }
                break;
        }
    }

    private boolean validateInput() {
        boolean valid = true;
        // Stores the trimmed text in the field that submitComment sends, so submitComment must
        // only run after validateInput has returned true.
        commentContent = AppUtils.getTrimmedText(this.commentEditText);

        if (TextUtils.isEmpty(commentContent)) {
            showToast("请输入评论内容");
            valid = false;
        }

        return valid;
    }

    /**
     * Runs off the UI thread, and the blocking replyComment call sits between showProgress and
     * hideProgress, so the dialog and the header spinner cover the request.
     */
    @Background
    protected void submitComment() {
        showProgress();
        String jsonString = sessionManager.replyComment(userId, commentId, commentContent, doctorName);
        hideProgress();
        // An empty reply, or the server's fixed connection-error text, counts as a connection
        // failure; any other reply must parse as JSON with a string "result" field.
        if (!TextUtils.isEmpty(jsonString) && !"服务器连接错误，请稍候重试".equals(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if ("1".equals(jsonObject.getString("result"))) {
                    showMessage("评论成功");
                    onCommentSubmitted();
                } else {
                    showMessage("评论失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showMessage("评论失败");
            }
        } else {
            showMessageResId(R.string.connection_error);
        }
    }

    @UiThread
    protected void onCommentSubmitted() {
        finish();
    }

    @UiThread
    protected void hideProgress() {
        header.setProcessing(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @UiThread
    protected void showProgress() {
        header.setProcessing(true);
        // Dismisses any dialog left from an earlier submit before the reference is replaced, so
        // only one tracked progress dialog is open at a time.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.showProgressDialog(this, "正在发送评论");
    }

    @UiThread
    protected void showMessage(String message) {
        showToast(message);
    }

    @UiThread
    protected void showMessageResId(int resId) {
        showMessageRes(resId);
    }
}
