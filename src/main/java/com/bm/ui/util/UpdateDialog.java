/*
 * Builds the app-update prompt around an inflated layout and, when it is dismissed, passes an
 * install mode with the update response and APK file to a private static method of the update
 * agent through reflection. setUpdate must be called before show, because it inflates the content
 * view that show attaches. The checkbox feeds the checked property through
 * AutoUpdateCheckListener, and ButtonStateAction reacts through updateButtons, which swaps the
 * visible buttons and sets installMode. Each click on the buttons or the close view dismisses the
 * stored dialog, so the reflective call runs from onDismiss.
 */
package com.bm.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.R;
import com.bm.ui.components.BaseDialogBuilder;
import com.ogaclejapan.rx.binding.RxProperty;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.lang.reflect.Method;

import compat.util.DeviceCompat;

public class UpdateDialog extends BaseDialogBuilder implements DialogInterface.OnDismissListener, View.OnClickListener {
    private Context context;

    private View contentView;

    private UpdateResponse updateResponse;

    private String updatePath;
    private boolean hideCheckBox;
    private File apkFile;

    private AlertDialog dialog2;
    public RxProperty<Boolean> checked = RxProperty.of(false);
    /**
     * Starts at 6; updateButtons switches it between 6 and 7, and the update-now button sets 5
     * just before dismissal.
     */
    private int installMode = 6;

    private boolean forceUpdate;

    public UpdateDialog(Context context, boolean force) {
        super(context);
        this.context = context;
        forceUpdate = force;
        // Asks for a non-cancelable dialog, so it closes through the click handler or
        // dismissDialog.
        setCancelable(false);
    }

    @Override
    public void onDialogCreated(AlertDialog dialog2) {
        this.dialog2 = dialog2;
        dialog2.setOnDismissListener(this);
        if (forceUpdate) {
            // A forced update puts the window in the system alert layer, so it shows above other
            // application windows.
            dialog2.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    public UpdateDialog setUpdate(UpdateResponse updateResponse, String updatePath, boolean hideCheckBox) {
        this.updateResponse = updateResponse;
        this.updatePath = updatePath;
        this.hideCheckBox = hideCheckBox;
        initViews();
        return this;
    }

    @Override
    public AlertDialog show() {
        setView(contentView);
        return super.show();
    }

    private void initViews() {
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.umeng_update_dialog, null);
        }
        // The view is reused across calls and must be detached from any earlier parent before show
        // attaches it again, since a view can have only one parent.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        boolean updateNow;
        if (updatePath != null) {
            updateNow = true;
        } else {
            updateNow = false;
        }
        // Without a path, apkFile keeps its earlier value, which is null on the first call.
        if (updateNow) {
            apkFile = new File(updatePath);
        }
        TextView contentText = (TextView) contentView.findViewById(R.id.text_update_info);
        View layButtons = contentView.findViewById(R.id.lay_buttons);
        Button btnUpdateNow = (Button) contentView.findViewById(R.id.btn_update_now);
        Button btndown_app = (Button) contentView.findViewById(R.id.btn_down_app);
        CheckBox cbNoLongerUpdate = (CheckBox) contentView.findViewById(R.id.cb_no_longer_update);
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        View closeButton = contentView
                .findViewById(R.id.btn_close);
        layButtons.setVisibility(DeviceCompat.shouldHideButtons(context) ? View.GONE : View.VISIBLE);

        if (hideCheckBox) {
            cbNoLongerUpdate.setVisibility(View.GONE);
        }

        btnUpdateNow.setOnClickListener(this);
        btndown_app.setOnClickListener(this);
        btn_ok.setOnClickListener(this);

        closeButton.setOnClickListener(this);

        cbNoLongerUpdate.setOnCheckedChangeListener(AutoUpdateCheckListener.create(this));
        checked.asObservable()
                .subscribe(ButtonStateAction.create(this, btnUpdateNow, btndown_app, btn_ok));

        // The string returned by the response's a method, given whether a local file path exists,
        // becomes the dialog text.
        String updateContent = this.updateResponse.a(context, updateNow);
        contentText.requestFocus();
        contentText.setText(updateContent);
    }


    final void onAutoUpdateChecked(CompoundButton view, boolean isChecked) {
        checked.set(isChecked);
    }

    final void updateButtons(Button btnUpdateNow, Button btndown, Button btn_ok, Boolean stillNeedUpdate) {
        if (stillNeedUpdate) {
            installMode = 7;
            btnUpdateNow.setVisibility(View.GONE);
            btndown.setVisibility(View.GONE);
            btn_ok.setVisibility(View.VISIBLE);
        } else {
            installMode = 6;
            btnUpdateNow.setVisibility(View.VISIBLE);
            btndown.setVisibility(View.VISIBLE);
            btn_ok.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            Method method = UmengUpdateAgent.class
                    .getDeclaredMethod(
                            "a",
                            int.class, Context.class,
                            UpdateResponse.class, File.class);
            method.setAccessible(true);
            // The class object is passed as receiver, which Method.invoke ignores for a static
            // method; if lookup or call fails, the stack trace is printed and nothing else
            // happens.
            method.invoke(UmengUpdateAgent.class, new Object[]{installMode,
                    context, updateResponse, apkFile});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the update-now button changes installMode; every other click keeps the value set by
        // updateButtons.
        switch (view.getId()) {
            case R.id.btn_update_now:
                installMode = 5;
                break;
        }
        if (null != dialog2) {
            dialog2.dismiss();
        }
    }

    public void dismissDialog() {
        // Does nothing before onDialogCreated has stored the dialog.
        if (null != dialog2) {
            dialog2.dismiss();
        }
    }

}
