/*
 * Plain holder for one shown day: its formatted date and weekday name.
 */
package com.app.ui.setting;

class DayInfo {
	public String date;
	public String week;
}
