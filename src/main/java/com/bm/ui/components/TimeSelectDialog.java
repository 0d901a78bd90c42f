/*
 * Dialog builder that wraps a 24-hour TimePicker from view_time_select, with its own title text
 * and cancel and confirm buttons. Both buttons route to onClick. Cancel calls the stored cancel
 * listener, and confirm passes the picker's hour and minute to the time-set listener; either way
 * the dialog is then dismissed. setOnCancelListener stores its listener for the button and also
 * hands it to the base builder.
 */
package com.bm.ui.components;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.R;

import org.apache.http.util.TextUtils;

@SuppressLint("InflateParams")
public class TimeSelectDialog extends BaseDialogBuilder implements
		View.OnClickListener {

	private View view;
	private TimePicker timePicker;
	private TextView titleView;
	private DialogInterface.OnCancelListener cancelListener;
	private TimePickerDialog.OnTimeSetListener timeSetListener;

	public TimeSelectDialog(Context context) {
		super(context);
		// Inflated with no parent, which is why the InflateParams lint warning is suppressed.
		view = LayoutInflater.from(context).inflate(R.layout.view_time_select,
				null);
		setView(view);
		view.findViewById(R.id.dialog_btn_cancle).setOnClickListener(this);
		view.findViewById(R.id.dialog_btn_yes).setOnClickListener(this);

		timePicker = (TimePicker) view.findViewById(R.id.timePicker);
		titleView = (TextView) view.findViewById(R.id.title_text);
		timePicker.setIs24HourView(true);
	}

	/**
	 * The picker exists from construction on, so these setters can be chained at any point before
	 * showing.
	 */
	public AlertDialog.Builder setHour(int hour) {
		timePicker.setCurrentHour(hour);
		return this;
	}

	public AlertDialog.Builder setMinute(int minute) {
		timePicker.setCurrentMinute(minute);
		return this;
	}

	@Override
	public AlertDialog.Builder setTitle(CharSequence message) {
		// An empty or null title leaves the custom title view unchanged, but it still goes to the
		// base builder.
		if (!TextUtils.isEmpty(message))
			titleView.setText(message);
		return super.setTitle(message);
	}

	@Override
	public AlertDialog.Builder setTitle(int titleId) {
		titleView.setText(titleId);
		return super.setTitle(titleId);
	}

	@Override
	public void onDialogCreated(AlertDialog alertDialog) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_btn_cancle:

			if (cancelListener != null)
				cancelListener.onCancel(dialog);

			break;
		case R.id.dialog_btn_yes:

			if (timeSetListener != null)
				timeSetListener.onTimeSet(timePicker,
						timePicker.getCurrentHour(),
						timePicker.getCurrentMinute());

			break;
		default:
			break;
		}

		// Runs after any listener call, for every clicked id, including ids that match neither
		// button.
		dialog.dismiss();
	}

	@Override
	public AlertDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		this.cancelListener = onCancelListener;
		// Passing the listener to super as well lets the dialog's own cancel path, such as the
		// back key, reach it.
		return super.setOnCancelListener(onCancelListener);
	}

	public AlertDialog.Builder setOnTimeSetListener(
			TimePickerDialog.OnTimeSetListener onTimeSetListener) {
		this.timeSetListener = onTimeSetListener;
		return this;
	}

}
