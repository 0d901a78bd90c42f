/*
 * Screen where the current doctor manages phone appointment time slots for the seven days starting
 * today. On start it builds one DayInfo per day, loads the stored slots for that date range,
 * groups them by weekday name and creates one panel view per day, with today's panel expanded. The
 * add button opens a time picker whose callback saves a 15-minute slot in the background, and the
 * delete button removes a slot. Both actions call the remote service first and, only on a success
 * code, update the local store and then the panel on the UI thread. Days are matched everywhere by
 * weekday name, which is unique within seven consecutive days.
 */
package com.app.ui.setting;

import android.view.View;
import android.widget.LinearLayout;

import com.app.R;
import com.app.ui.BaseActivity;
import com.bm.ui.components.BaseView;
import com.bm.ui.components.ListPanelView;
import com.bm.ui.components.TimeSelectDialog;
import com.bm.ui.util.TimePickerCallback;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.UniResult;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.util.AppUtils;
import com.bm.util.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;

@EActivity(R.layout.activity_phone_appointment_setting)
public class PhoneAppointmentSettingActivity extends BaseActivity implements
		View.OnClickListener {
	private static final int DAYS_OF_WEEK = 7;

	@ViewById(R.id.timepart)
	protected LinearLayout timepartLayout;

	/**
	 * Shared calendar, reset to today on each pass of initDays.
	 */
	private Calendar calendar = Calendar.getInstance(Locale.getDefault());

	/**
	 * Slots keyed by weekday name; a day with no slots has no key, so its panel is given null.
	 */
	private Map<String, List<DoctorTimepart>> timepartsByWeek = new HashMap<String, List<DoctorTimepart>>();

	/**
	 * Filled in day order by initDays; index 0 is today and index 6 the last day, which
	 * initDayViews relies on.
	 */
	private List<DayInfo> days = new ArrayList<DayInfo>();

	private List<DoctorTimepart> timeparts;

	/**
	 * Panels in the same order as days; the add and remove methods search this list by weekday
	 * name.
	 */
	private List<BaseView> dayViews = new ArrayList<BaseView>();

	/**
	 * Set in initDays and sent as the doctor id with the remote save and delete calls.
	 */
	private String docId;

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle("电话预约设置");
		header.setBackOnClickLinstener(this);
		header.setRightButtonText("");
		header.setRightButtonBackgroud(R.drawable.icon_doctor_info);
		header.setRightButtonSize(AppUtils.dipToPx(this, 45),
				AppUtils.dipToPx(this, 45));
		header.setRightBtnOnClicklistener(this);

		// initDays must run first, because initDayViews reads days 0 and 6 and builds one panel
		// per entry.
		initDays();
		initDayViews();
	}

	private void initDays() {
		docId = getApp().getCurrentUserId();
		Date today = new Date(System.currentTimeMillis());
		// Each pass resets the calendar to today and adds i days, so i = 0..6 gives today through
		// six days later; adding to DAY_OF_WEEK moves the date by whole days, just as DATE does.
		for (int i = 0; i < DAYS_OF_WEEK; i++) {
			calendar.setTime(today);
			calendar.add(Calendar.DAY_OF_WEEK, i);
			Date date = calendar.getTime();
			DayInfo day = new DayInfo();
			day.date = DateUtils2.formatDate(date);
			day.week = DateUtils2.getWeekdayName(this, date);
			days.add(day);
		}
		AppUtils.logObject((Object) days);
	}

	private void initDayViews() {
		DayInfo first = days.get(0);
		DayInfo last = days.get(6);
		// Loads the current user's stored slots for the range from the first day's formatted date
		// to the last day's.
		timeparts = sessionManagerDataQuery(first, last);
		groupTimepartsByWeek();
		for (DayInfo day : days) {
			BaseView view = ListPanelView.create(this);
			timepartLayout.addView(view);
			// The activity handles the panels' add and delete clicks itself, and they arrive in
			// onClick.
			view.setOnDeleteListener(this);
			view.setOnAddListener(this);
			view.setDate(day.date);
			view.setWeek(day.week);
			view.setTimeparts(timepartsByWeek.get(day.week));
			// Only today's panel starts expanded.
			if (first.week.equals(day.week)) {
				view.expand();
			}
			dayViews.add(view);
		}
	}

	private List<DoctorTimepart> sessionManagerDataQuery(DayInfo first,
			DayInfo last) {
		return dataManager.listTimeparts(getApp()
				.getCurrentUserId(), first.date, last.date);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.header_right_btn:
			launch(DoctorPriceActivity_.class);
			break;
		// The delete button carries its slot as its tag.
		case R.id.select_button:
			deleteTimepart((DoctorTimepart) v.getTag());
			break;
		case R.id.add:
			// The add button's tag is its day's weekday name; concatenation turns a null tag into
			// the text "null", which matches no day.
			String week = v.getTag() + "";
			showTimePicker(week);
			break;
		}
	}

	private void showTimePicker(String week) {
		// Builds a calendar on the chosen day's date but at the present time of day, so the picker
		// opens at the current hour and minute; for example, choosing Friday at 14:07 gives
		// Friday's date at 14:07.
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTime(DateUtils2.parseDate(getDateByWeek(week)));
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		// Reset to now, then overwrite year, month and date, which keeps the present time of day.
		calendar.setTime(new Date());
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DATE, day);
		// The listener sets the picked hour and minute on this same calendar, so the saved slot
		// falls on the chosen date.
		TimePickerCallback listener = new AppointmentTimeSetListener(this, calendar,
				week);
		TimeSelectDialog dialog = new TimeSelectDialog(this);
		dialog.setHour(calendar.get(Calendar.HOUR_OF_DAY));
		dialog.setMinute(calendar.get(Calendar.MINUTE));
		dialog.setOnTimeSetListener(listener);
		dialog.show();
	}

	@Background
	protected void saveTimepart(String week, Date start, Date end) {
		String date = getDateByWeek(week);
		DoctorTimepart timepart = new DoctorTimepart();
		timepart.setCreatetime(DateUtils2.formatDateTime(new Date()));
		timepart.setDate(date);
		timepart.setWeek(week);
		timepart.setDoctortimepart(DateUtils2.formatDateTime(start));
		timepart.setVis_enddatetime(DateUtils2.formatDateTime(end));
		timepart.setDocid(getApp().getCurrentUserId());
		timepart.setIsbuy("0");
		timepart.setSended(false);
		// Service fees and price both come from the doctor's virtual money value; the price is
		// that value parsed to an int by AppUtils.
		timepart.setServicefees(getServiceFees());
		timepart.setPrice(AppUtils.parseIntOrZero(getApp()
				.getDoctorInfo().getVirtualMoney()));
		String unit = getApp().getDoctorInfo().getUnit();
		// Falls back to "15" when the doctor has no unit, the same length as the slots the picker
		// callback creates.
		timepart.setUnit(AppUtils.isEmptyOrNull(unit) ? "15" : unit);
		AppUtils.logObject(timepart);

		// A slot already in the local store is refused with a toast and never sent to the server.
		if (dataManager.timepartsNotExists(timepart)) {
			String timepartResult = sessionManager.saveTimepart(docId, timepart);
			// On success isResultOk has already copied the server's new id into the slot, so the
			// local store and the panel receive the slot with that id.
			if (isResultOk(timepartResult, timepart)) {
				dataManager.addTimeparts(timepart);
				addTimepartToView(week, timepart);
			} else {
				// On failure the response is parsed again to get the server's message for the
				// toast.
				String msg = new ObjectResponseParser()
						.parseUniResult(timepartResult).message;
				showToast9(msg);
			}
		} else {
			showToast9("您已添加过这个时段");
		}
	}

	/**
	 * Only result code 601 counts as success; any other code, a null result or any exception while
	 * parsing gives false. On 601 the first data element, when present, is set as the slot id; for
	 * example, data ["123"] sets id "123". The delete path uses this too.
	 */
	private boolean isResultOk(String timepartResult, DoctorTimepart timepart) {
		try {
			UniResult result = new ObjectResponseParser().parseUniResult(timepartResult);
			if (result != null) {
				switch (result.code) {
				case 601:
					List data = result.getData();
					if (data != null && data.size() > 0) {
						String id = (String) data.get(0);
						timepart.setId(id);
					}
					return true;
				default:
					return false;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	@UiThread
	protected void addTimepartToView(String week, DoctorTimepart timepart) {
		for (BaseView view : dayViews) {
			if (view.getWeek().equals(week)) {
				view.addTimepart(timepart);
				view.expand();
				break;
			}else {
				view.collapse();
			}
		}
	}

	@UiThread
	protected void showToast9(String msg) {
		showToast(msg);
	}

	private String getServiceFees() {
		return getApp()
				.getDoctorInfo().getVirtualMoney();
	}

	@Background
	protected void deleteTimepart(DoctorTimepart timepart) {
		try {
			String deleteResult = sessionManager.removeTimepart(docId, timepart);
			if (isResultOk(deleteResult, timepart)) {
				dataManager.deleteTimepart(timepart);
				removeTimepartFromView(timepart);
			} else {
				showToast9("删除电话预约时段失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			showToast9("删除电话预约时段失败");
		}
	}

	@UiThread
	protected void removeTimepartFromView(DoctorTimepart timepart) {
		// The panel is found by the slot's own weekday name, with the same collapse-until-found
		// walk as when adding.
		String week = timepart.getWeek();
		for (BaseView view : dayViews) {
			if (view.getWeek().equals(week)) {
				view.removeTimepart(timepart);
				view.expand();
				break;
			}else {
				view.collapse();
			}
		}
	}

	/**
	 * Maps a weekday name back to its formatted date among the seven days; an empty or null name,
	 * or a name that is not among them, gives null.
	 */
	private String getDateByWeek(String week) {
		if (!TextUtils.isEmpty(week)) {
			for (DayInfo day : days) {
				if (week.equals(day.week)) {
					return day.date;
				}
			}
		}
		return null;
	}

	/**
	 * Builds the weekday-keyed lists from the loaded slots and keeps the load order within each
	 * list.
	 */
	private void groupTimepartsByWeek() {
		for (DoctorTimepart timepart : timeparts) {
			String week = timepart.getWeek();
			if (timepartsByWeek.containsKey(week)) {
				List<DoctorTimepart> timeparts = timepartsByWeek.get(week);
				timeparts.add(timepart);
			} else {
				List<DoctorTimepart> timeparts = new ArrayList<DoctorTimepart>();
				timeparts.add(timepart);
				timepartsByWeek.put(week, timeparts);
			}
		}
	}

}
