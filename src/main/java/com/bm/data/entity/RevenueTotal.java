/*
 * Gson reads a user's revenue summary into this object, filling the private fields by reflection,
 * so the getters and setters are for app code, not for parsing. Annotated fields come from fb_* or
 * *_income keys, and the rest come from keys spelled exactly like the field names. Every amount
 * stays a string as sent. today_income holds a list of ToDayRevenue entries that Gson builds from
 * the JSON array using the declared generic type.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RevenueTotal {

	/**
	 * id, mobilephone, update_time and other unannotated fields rely on the JSON key matching the
	 * field name exactly.
	 */
	private String id;
	private String mobilephone;
	/** 累计收益积分 **/
	@SerializedName(value="fb_count")
	private String total_integral;
	/** 剩余积分（币） **/
	private String remainin_integral;
	/** 行为激励币 **/
	@SerializedName(value="fb_task_count")
	private String behavior_incentive;
	/** 电话咨询收益币 **/
	@SerializedName(value="fb_tel_count")
	private String telephone_income;
	/** 卡券收益币 **/
	@SerializedName(value="fb_card_count")
	private String card_income;
	/** 扫码收益币 **/
	private String scan_code_income_fb;
	/** 转账收益币 **/
	private String tz_income_fb;
	/** vip分成收益 **/
	@SerializedName(value="vipcommission_income")
	private String vipCommission;
	/** 商城分成收益 **/
	@SerializedName(value="shopcommission_income")
	private String mallCommission;
	/**
	 * Kept as the server's timestamp string and not parsed.
	 */
	private String update_time;
	/** 今日收益积分 **/
	private String income_tody;
	/** 卡券收益币-今日 **/
	private String fb_card_count_today;
	/** 行为激励币-今日 **/
	private String fb_task_count_today;
	/** 电话收益币-今日 **/
	private String fb_tel_count_today;
	/** 冻结的收益币 **/
	private String freeze_fb;
	/** 当日其他收益 **/
	private List<ToDayRevenue> today_income;
	//今日支出 
	private   String   today_outpay;
	
	
	/** 提现成功积分 **/
	private String withdraw_ok_fb;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMobilephone() {
		return mobilephone;
	}
	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}
	public String getTotal_integral() {
		return total_integral;
	}
	public void setTotal_integral(String total_integral) {
		this.total_integral = total_integral;
	}
	public String getRemainin_integral() {
		return remainin_integral;
	}
	public void setRemainin_integral(String remainin_integral) {
		this.remainin_integral = remainin_integral;
	}
	public String getBehavior_incentive() {
		return behavior_incentive;
	}
	public void setBehavior_incentive(String behavior_incentive) {
		this.behavior_incentive = behavior_incentive;
	}
	public String getTelephone_income() {
		return telephone_income;
	}
	public void setTelephone_income(String telephone_income) {
		this.telephone_income = telephone_income;
	}
	public String getCard_income() {
		return card_income;
	}
	public void setCard_income(String card_income) {
		this.card_income = card_income;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	/**
	 * The getter and the JSON key both use the spelling income_tody, so renaming the field would
	 * break deserialization unless an annotation is added.
	 */
	public String getIncome_tody() {
		return income_tody;
	}
	public void setIncome_tody(String income_tody) {
		this.income_tody = income_tody;
	}
	public String getFb_card_count_today() {
		return fb_card_count_today;
	}
	public void setFb_card_count_today(String fb_card_count_today) {
		this.fb_card_count_today = fb_card_count_today;
	}
	public String getFb_task_count_today() {
		return fb_task_count_today;
	}
	public void setFb_task_count_today(String fb_task_count_today) {
		this.fb_task_count_today = fb_task_count_today;
	}
	public String getFb_tel_count_today() {
		return fb_tel_count_today;
	}
	public void setFb_tel_count_today(String fb_tel_count_today) {
		this.fb_tel_count_today = fb_tel_count_today;
	}
	/**
	 * Returns the stored list itself rather than a copy, so changes made by a caller show up in
	 * this object. The result is null when the response had no today_income key.
	 */
	public List<ToDayRevenue> getToday_income() {
		return today_income;
	}
	public void setToday_income(List<ToDayRevenue> today_income) {
		this.today_income = today_income;
	}
	
	/**
	 * The setter comes before the getter here; together they carry the day's outgoing total as a
	 * string.
	 */
	public void setToday_outpay(String today_outpay) {
		this.today_outpay = today_outpay;
	}
	public String getToday_outpay() {
		return today_outpay;
	}
	public String getFreeze_fb() {
		return freeze_fb;
	}
	public void setFreeze_fb(String freeze_fb) {
		this.freeze_fb = freeze_fb;
	}
	
	public String getWithdraw_ok_fb() {
		return withdraw_ok_fb;
	}
	public void setWithdraw_ok_fb(String withdraw_ok_fb) {
		this.withdraw_ok_fb = withdraw_ok_fb;
	}
	public String getScan_code_income_fb() {
		return scan_code_income_fb;
	}
	public void setScan_code_income_fb(String scan_code_income_fb) {
		this.scan_code_income_fb = scan_code_income_fb;
	}
	public String getTz_income_fb() {
		return tz_income_fb;
	}
	public void setTz_income_fb(String tz_income_fb) {
		this.tz_income_fb = tz_income_fb;
	}

	/**
	 * The accessor name differs from the JSON key vipcommission_income; the annotation on the
	 * field handles the mapping.
	 */
	public String getVipCommission() {
		return vipCommission;
	}

	public void setVipCommission(String vipCommission) {
		this.vipCommission = vipCommission;
	}

	/**
	 * Read from the shopcommission_income key through the field annotation.
	 */
	public String getMallCommission() {
		return mallCommission;
	}

	public void setMallCommission(String mallCommission) {
		this.mallCommission = mallCommission;
	}
}
