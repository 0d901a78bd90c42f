/*
 * Remark editing screen. It sets a title, an empty back label and a "保存" right button on the
 * header, and routes both header buttons to onClick. Only the back button id has an effect,
 * finishing the activity; any other id, including the right button's, reaches the default case and
 * does nothing.
 */
package com.app.ui.chat;

import android.view.View;
import android.widget.EditText;

import com.app.ui.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_chat_remark_edit)
public class RemarkEditActivity extends BaseActivity implements View.OnClickListener {

    @ViewById(R.id.edittext_keyword)
    protected EditText inputEdit;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle(R.string.title_remark);
        header.setBackButtonText("");
        header.setBackOnClickLinstener(this);
        header.setRightButtonText("保存");
        header.setRightBtnOnClicklistener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

}
