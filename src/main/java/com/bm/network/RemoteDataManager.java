/*
 * Builds and sends the app's server requests, and for relation lists it writes the parsed replies
 * into local storage. Most methods build a positional argument list, usually a leading user id and
 * then a map of filter fields, and pass it to HttpUtil.invokeRpc. Others put name$value segments
 * into a signed URL path with buildSignedUrl, or send plain query pairs to a content service, and
 * call HttpUtil.get. The sync methods fetch a relation list, parse it with a typed parser, act
 * only on code 601, and turn each entry into a ContactInfo or FriendshipMessage stored through
 * LocalDataManager. The relation-change methods also push a JSON chat message through TalkManager.
 * getInstance must run before the other methods, because they read the static context, preferences
 * and contacts fields that it sets.
 */
package com.bm.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.BaseApplication;
import com.bm.common.Debugger;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.FriendshipMessage;
import com.bm.data.entity.RequestContactInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UserInfo;
import com.bm.data.typetoken.DoctorInfoTypes;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.data.typetoken.RequestContactInfoTypes;
import com.bm.data.typetoken.UserInfoTypes;
import com.bm.talk.TalkManager;
import com.bm.util.AppUtils;
import com.bm.util.CommonUtils;
import com.bm.util.EncryptUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * A singleton whose only state is held in static fields. Every caller of getInstance gets the same
 * object and therefore shares the same context, preferences and local store.
 */
public class RemoteDataManager {

	/**
	 * The constructor is private, so INSTANCE is the only object of this class.
	 */
	private RemoteDataManager() {
	}

	private static final RemoteDataManager INSTANCE = new RemoteDataManager();

	/**
	 * Set by the first getInstance call that finds it null and not replaced after that.
	 * TalkManager is later obtained with it.
	 */
	private static Context context;
	/**
	 * Source of the "U_ID" entry that the relation queries send as main_uid. It stays null until
	 * getInstance has run, so calling queryFriends or a sync method earlier throws
	 * NullPointerException outside any catch.
	 */
	private static SharedPreferences preferences;
	/**
	 * The local store that the sync methods add contacts and friendship messages to. It is fetched
	 * again on each getInstance call.
	 */
	private static LocalDataManager contacts;

	private static final String TAG = "RemoteDataManager";

	/**
	 * Only the first call whose stored context is still null fixes the context and preferences.
	 * Later calls ignore their argument for both fields, but each call still refreshes contacts.
	 */
	public static RemoteDataManager getInstance(Context context) {
		if (RemoteDataManager.context == null) {
			RemoteDataManager.context = context;
			preferences = PreferenceManager
					.getDefaultSharedPreferences(context);
		}
		// Passes the stored context rather than the argument, so the local store stays tied to the
		// first context that was seen.
		contacts = LocalDataManager.getInstance(RemoteDataManager.context);
		return INSTANCE;
	}

	/**
	 * 同步医生列表
	 */
	public void syncDoctorContacts() {
		// The -1, -1 paging means no page arguments are sent. fetchFriendsByGroup also fixes the
		// relation state at 3, so the request asks for every "doctor" relation in state 3.
		String result = fetchFriendsByGroup("doctor",
				-1, -1);
		// A null or empty reply, which also results when no U_ID is saved, ends the sync without
		// touching the local store.
		if (!AppUtils.isEmptyOrNull(result)) {
			try {
				UniResult<DoctorInfo> parsed = new DoctorInfoTypes()
						.parseUniResult(result);
				int code = parsed.getCode();
				// Entries are stored only on code 601. A parse failure or an exception partway
				// through the loop is printed and ends the loop, and contacts already added before
				// it stay in place.
				if (601 == code) {
					List<DoctorInfo> list = parsed.getData();
					if (!AppUtils.isCollectionEmpty(list)) {
						// The U_ID value is read once per sync. It becomes each contact's phone
						// and is also part of each contact's id hash.
						String phone = preferences
								.getString(
										"U_ID",
										null);
						for (DoctorInfo userInfo : list) {
							// Each doctor becomes one contact with group and type "doctor". The
							// effect of adding a contact whose id is already stored depends on
							// LocalDataManager.addContact.
							ContactInfo ci = buildDoctorContact(phone,
									userInfo, "doctor");
							contacts.addContact(ci);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 同步好友列表
	 */
	public void syncFriendContacts() {
		// Same flow as syncDoctorContacts, but the entries are users parsed by UserInfoTypes and
		// stored under group "friend".
		String result = fetchFriendsByGroup("friend",
				-1, -1);
		if (!AppUtils.isEmptyOrNull(result)) {
			try {
				UniResult<UserInfo> parsed = new UserInfoTypes()
						.parseUniResult(result);
				int code = parsed.getCode();
				if (601 == code) {
					List<UserInfo> list = parsed.getData();
					if (!AppUtils.isCollectionEmpty(list)) {
						String phone = preferences
								.getString(
										"U_ID",
										null);
						for (UserInfo userInfo : list) {
							// buildUserContact may replace an empty user id with sub_uid before
							// the id hash is computed.
							ContactInfo ci = buildUserContact(phone, userInfo,
									"friend");
							contacts.addContact(ci);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 同步病人列表
	 */
	public void syncPatientContacts() {
		// Same flow as the friend sync, with the group "patient" sent to the server and stored
		// locally.
		String result = fetchFriendsByGroup("patient",
				-1, -1);
		if (!AppUtils.isEmptyOrNull(result)) {
			try {
				UniResult<UserInfo> parsed = new UserInfoTypes()
						.parseUniResult(result);
				int code = parsed.getCode();
				if (601 == code) {
					List<UserInfo> list = parsed.getData();
					if (!AppUtils.isCollectionEmpty(list)) {
						String phone = preferences
								.getString(
										"U_ID",
										null);
						for (UserInfo userInfo : list) {
							ContactInfo ci = buildUserContact(phone, userInfo,
									"patient");
							contacts.addContact(ci);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 同步无分组列表
	 */
	public void syncUngroupedContacts() {
		// With "none", queryFriends leaves out the groupname filter, so the reply can cover every
		// group still in state 3.
		String result = fetchFriendsByGroup("none",
                -1, -1);
		if (!AppUtils.isEmptyOrNull(result)) {
			try {
				UniResult<UserInfo> parsed = new UserInfoTypes()
						.parseUniResult(result);
				int code = parsed.getCode();
				if (601 == code) {
					List<UserInfo> list = parsed.getData();
					if (!AppUtils.isCollectionEmpty(list)) {
						String phone = preferences
								.getString(
										"U_ID",
										null);
						for (UserInfo userInfo : list) {
							// The group is taken from each entry's own group name rather than a
							// fixed value, so a mixed reply is filed under each relation's own
							// group.
							ContactInfo ci = buildUserContact(phone, userInfo,
									userInfo.getGroupName());
							contacts.addContact(ci);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 同步好友请求列表
	 */
	public void syncFriendRequests() {
		// Asks for relations in state 2 across all groups, with no paging arguments.
		String str = fetchConfirmedFriends(-1, -1);
		if (!AppUtils.isEmptyOrNull(str)) {
			try {
				UniResult<RequestContactInfo> parsed = new RequestContactInfoTypes()
						.parseUniResult(str);
				int code = parsed.getCode();
				if (601 == code) {
					List<RequestContactInfo> list = parsed.getData();
					if (!AppUtils.isCollectionEmpty(list)) {
						String phone = preferences
								.getString(
										"U_ID",
										null);
						for (RequestContactInfo requestContactInfo : list) {
							// The message id is a hash of both voip accounts and the message type,
							// so the same request returned by a later sync hashes to the same id.
							FriendshipMessage message = buildFriendshipMessage(
									phone, requestContactInfo);
							List<FriendshipMessage> existing = contacts
									.listFriendshipMessages(message.getId());
							// Stores a message only when no stored message has that id. Running
							// the sync repeatedly therefore adds each distinct request once.
							if (existing == null || existing.size() == 0) {
								contacts.addFriendshpMessage(message);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 同步好友(无分组好友)
	 */
	public int syncFriends(int page, int pagesize) {
		// Unlike the group syncs, states -1 leaves out the state filter entirely. page and
		// pagesize are sent only when each is positive.
		String str = queryFriends("none", -1,
				page, pagesize);
		if (!AppUtils.isEmptyOrNull(str)) {
			try {
				UniResult<UserInfo> parsed = new UserInfoTypes()
						.parseUniResult(str);
				// A null parse result falls through to the final -1 instead of throwing here.
				if (parsed != null) {
					int code = parsed.getCode();
					if (601 == code) {
						List<UserInfo> list = parsed.getData();
						if (!AppUtils.isCollectionEmpty(list)) {
							String phone = preferences
									.getString(
											"U_ID",
											null);
							for (UserInfo userInfo : list) {
								ContactInfo ci = buildUserContact(phone,
										userInfo, userInfo.getGroupName());
								contacts.addContact(ci);
							}
						}
					}
					// Returns the server's code, whatever it is, so the caller can tell 601 from
					// other replies.
					return parsed.getCode();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// -1 covers a null or empty reply, a null parse result, and any exception, including one
		// thrown while storing contacts after a 601.
		return -1;
	}

	/**
	 * Every field is built with "" + value, so a null field is stored as the text "null" rather
	 * than as null. The whole doctor object is kept as JSON in extra.
	 */
	private ContactInfo buildDoctorContact(String phone, DoctorInfo doctor,
			String group) {
		ContactInfo ci = new ContactInfo();

		ci.setGender("" + doctor.getSex());
		ci.setGroup(group);
		ci.setHeadPath("" + doctor.getDoctoridimg());
		// For example, group "doctor", doctor id "17" and U_ID "u1" hash the text "doctor17u1".
		// The same person listed under two groups therefore gets two different contact ids.
		ci.setId(EncryptUtils.md5(group + doctor.getDoctorid() + phone));
		ci.setMail("" + doctor.getDoctormail());
		ci.setPhone(phone);
		ci.setRealname("" + doctor.getDoctorname());
		ci.setType(group);
		ci.setUsername("" + doctor.getDoctorid());
		ci.setVoipAccount("" + doctor.getVoipAccount());
		// The raw entry is kept as JSON, so fields with no ContactInfo setter can still be read
		// back from the contact.
		ci.setExtra(AppUtils.toJson2(doctor));
		ci.setStatus(doctor.states);

		return ci;
	}

	/**
	 * Maps one user relation entry to a contact, with the same "" + value handling of nulls as
	 * buildDoctorContact.
	 */
	private ContactInfo buildUserContact(String phone, UserInfo user,
			String group) {
		// The fallback writes into the passed UserInfo, so the id hash, username and the JSON
		// extra all see sub_uid when id is empty.
		if (AppUtils.isEmptyOrNull(user.id)) {
			user.id = user.sub_uid;
		}
		ContactInfo ci = new ContactInfo();

		ci.setGender("" + user.getSex());
		ci.setGroup(group);
		ci.setHeadPath("" + user.getAvatar());
		// The id hash is group + user id + U_ID, in that order, the same pattern used for doctor
		// contacts.
		ci.setId(EncryptUtils.md5(group + user.getId() + phone));
		ci.setMail("" + user.getEmail());
		ci.setPhone(phone);
		ci.setRealname("" + user.getUsername());
		ci.setType(group);
		ci.setUsername("" + user.getId());
		ci.setVoipAccount("" + user.getVoipAccount());
		ci.setExtra(AppUtils.toJson2((Object) user));
		ci.setBaby_birthday("" + user.getChildbirthday());
		ci.setU_commentsname("" + user.getU_commentsname());
		ci.setStatus(user.states);

		return ci;
	}

	private FriendshipMessage buildFriendshipMessage(String phone,
			RequestContactInfo info) {
		// Needs the application's current DoctorInfo. If it is null, reading its voip account
		// throws, and the catch in syncFriendRequests stops the loop.
		DoctorInfo doctorInfo = BaseApplication.getInstance().getDoctorInfo();
		FriendshipMessage message = new FriendshipMessage();

		String states = info.getStates();
		// State "2" gives type "from" and "3" gives "both"; any other state leaves the type unset.
		// A null state throws here and ends the calling sync.
		if (states.equals("2"))
			message.setType("from");
		if (states.equals("3"))
			message.setType("both");

		// The id hash is requester voip + own voip + type. For example, "a1" + "b2" + "from"
		// hashes "a1b2from", and the same pair in state "3" hashes "a1b2both", a different id.
		message.setId(EncryptUtils.md5(info.getU_voip_account()
				+ doctorInfo.getVoipAccount() + message.getType()));
		message.setHead(info.getHead());
		message.setRealname(info.getU_realname());
		// Every request gets the same fixed message text.
		message.setMessage("\u8bf7\u6c42\u52a0\u6211\u4e3a\u597d\u53cb");
		message.setFrom(info.getU_voip_account());
		message.setTo(doctorInfo.getVoipAccount());
		// The sender uid is the relation's sub_uid and the receiver uid is its main_uid, matching
		// the from and to voip accounts set above.
		message.setFromuid(info.getSub_uid());
		message.setTouid(info.getMain_uid());

		return message;
	}

	/**
	 * 获取订阅号关系集合
	 * 
	 * @param group
	 *            订阅号关系分组 doctor-医生 friend-好友 patient-患者
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public String fetchFriendsByGroup(String group, int pageIndex, int pageSize) {
		// Fixes the state filter at 3. Passing group "none" sends no group filter.
		return queryFriends(group, 3, pageIndex, pageSize);
	}

	/**
	 * 获取好友
	 * 
	 * @param group
	 *            订阅号关系分组 doctor-医生 friend-好友 patient-患者 none-不限分组
	 * @param states
	 *            关系状态，-1 表示不限
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	private String queryFriends(String group, int states, int pageIndex,
			int pageSize) {
		// Returns null when U_ID is missing (after logging it) or when the RPC throws.
		String result = null;
		String phone = preferences.getString(
				"U_ID", null);
		if (AppUtils.isEmptyOrNull(phone)) {
			Debugger.print(TAG, "listContact:phone readed by sp is null",
					4);
		} else {
			// The argument layout is [uid, filter map, page?, size?]. For example, ("doctor", 3,
			// 2, 20) sends [uid, {main_uid: uid, states: 3, groupname: "doctor"}, 2, 20], and
			// paging of -1, -1 sends only the first two items.
			List<Object> parameters = new ArrayList<Object>();
			parameters.add(phone);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("main_uid", phone);
			// Only -1 means "any state". Every other value, including 0, is sent as a filter.
			if (states != -1) {
				paramMap.put("states", states);
			}
			if (!"none".equals(group)) {
				paramMap.put("groupname", group);
			}

			parameters.add(paramMap);
			// Each paging value is checked separately, so a positive size with a non-positive
			// index appends the size alone.
			if (pageIndex > 0) {
				parameters.add(pageIndex);
			}
			if (pageSize > 0) {
				parameters.add(pageSize);
			}

			try {

				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/composition",
						"getFriendsByID", parameters.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Returns null without a request when peeruuid is empty; uuid itself is not checked.
	 */
	public String updateAccountRelation(List<NameValuePair> params,
			String uuid, String peeruuid) {
		String info = null;
		if (!AppUtils.isEmptyOrNull(peeruuid)) {
			List<Object> list = new ArrayList<Object>();
			// The map of params comes first only when params is non-empty. For example, params
			// {a=1} sends [{a: "1"}, uuid, peer], and no params sends [uuid, peer]. When a name
			// repeats, the later value replaces the earlier one in the map.
			if (!AppUtils.isCollectionEmpty(params)) {
				Map<String, Object> map = new HashMap<String, Object>();
				for (NameValuePair param : params) {
					map.put(param.getName(), param.getValue());
				}
				list.add(map);
			}

			list.add(uuid);
			list.add(peeruuid);
			// Prints the full argument list as JSON to standard output before sending it.
			System.out.println("updateX========================canshu:"
					+ AppUtils.toJson2(list));
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/accountrelation",
						"updateX", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
				// Setting info again keeps null as the result after a failed call.
				info = null;
			}
		}
		return info;
	}

	/**
	 * 获取关系状态为 2 的好友请求
	 * 
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	private String fetchConfirmedFriends(int pageIndex, int pageSize) {
		// Like queryFriends, but the state filter is fixed at 2 and there is no group filter. A
		// missing U_ID returns null without logging.
		String result = null;
		String phone = preferences.getString(
				"U_ID", null);
		if (!AppUtils.isEmptyOrNull(phone)) {
			List<Object> parameters = new ArrayList<Object>();
			parameters.add(phone);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("main_uid", phone);
			paramMap.put("states", 2);
			parameters.add(paramMap);

			if (pageIndex > 0) {
				parameters.add(pageIndex);
			}
			if (pageSize > 0) {
				parameters.add(pageSize);
			}

			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/composition",
						"getFriendsByID", parameters.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 通过uid获取好友
	 * 
	 * @param subUid
	 * @return
	 */
	public String fetchFriendsByUid(String subUid) {
		// Returns null when U_ID is missing or the call fails; otherwise it returns the raw reply
		// text.
		String result = null;
		String phone = preferences.getString(
				"U_ID", null);
		if (AppUtils.isEmptyOrNull(phone)) {
			Debugger.print(TAG, "listContact:uid readed by sp is null",
					4);
		} else {

			List<Object> parameters = new ArrayList<Object>();
			parameters.add(phone);

			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("main_uid", phone);
			// subUid is put into the filter even when it is null or empty, since it is not checked
			// first.
			paramMap.put("sub_uid", subUid);
			parameters.add(paramMap);

			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/composition",
						"getFriendsByID", parameters.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 根据uid同步好友
	 * 
	 * @param subUid
	 */
	public void syncFriendsOf(String subUid) {
		// Only a null reply is skipped. An empty string goes to the parser, and any failure there
		// is printed by the catch below.
		String result = fetchFriendsByUid(subUid);
		if (null != result) {
			try {
				UniResult<UserInfo> parsed = new UserInfoTypes()
						.parseUniResult(result);
				int code = parsed.getCode();
				if (601 == code) {
					List<UserInfo> list = parsed.getData();
					if (!AppUtils.isCollectionEmpty(list)) {
						String phone = preferences
								.getString(
										"U_ID",
										null);
						for (UserInfo userInfo : list) {
							// As in the ungrouped sync, each contact keeps the group name carried
							// by its own entry.
							ContactInfo ci = buildUserContact(phone, userInfo,
									userInfo.getGroupName());
							contacts.addContact(ci);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取关系数量
	 * 
	 * @return
	 */
	public String getRelationCount(String phone) {
		// Uses the phone argument rather than the saved U_ID. The layout is [phone, {main_uid:
		// phone}], and null comes back when phone is empty.
		String result = null;
		if (!AppUtils.isEmptyOrNull(phone)) {
			List<Object> list = new ArrayList<Object>();
			list.add(phone);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("main_uid", phone);
			list.add(paramMap);
			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/accountrelation",
						"getCountX", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public UniResult<Object> subscribeFriend(String uuid, String peeruuid,
			String phone, String peerphone, String groupname1, String groupname2) {
		// Passes -1 for both states, so no states list is sent and the relation gets whatever
		// state the server assigns.
		return subscribeFriendWithStates(uuid, peeruuid, phone, peerphone,
				groupname1, groupname2, -1, -1);
	}

	/**
	 * 订阅
	 * 
	 * @param uid
	 *            订阅发起人的UID
	 * @param pId
	 *            被订阅人的UID
	 * @param sourcephone
	 *            发起人手机号
	 * @param targetphone
	 *            被订阅人手机号
	 * @param subGroup
	 *            必须，订阅号关系分组
	 * @param pGroup
	 *            必须，订阅号关系分组
	 * @param sub
	 *            发起方状态，-1 表示不设置
	 * @param peer
	 *            被订阅方状态，-1 表示不设置
	 * @return
	 */
	public UniResult<Object> subscribeFriendWithStates(String uid, String pId,
			String sourcephone, String targetphone, String subGroup,
			String pGroup, int sub, int peer) {
		// The four values are logged before validation, so a rejected call still appears in the
		// verbose log.
		Debugger.verbose("fromUid:" + uid);
		Debugger.verbose("toUid:" + pId);
		Debugger.verbose("fromVoip:" + sourcephone);
		Debugger.verbose("toVoip:" + targetphone);
		UniResult<Object> result = null;
		// Both uids and both groups are required. sourcephone and targetphone are not checked and
		// are used only for the chat message.
		if (!AppUtils.isEmptyOrNull(uid) && !AppUtils.isEmptyOrNull(pId)
				&& !AppUtils.isEmptyOrNull(subGroup)
				&& !AppUtils.isEmptyOrNull(pGroup)) {
			// The layout is [uid, pId, {groupname: [subGroup, pGroup], states: [sub, peer]}]. For
			// example, sub 1 and peer 2 produce states [1, 2], and the list order pairs each value
			// with the initiator first and the target second.
			List<Object> list = new ArrayList<Object>();
			list.add(uid);
			list.add(pId);
			Map<String, Object> paramMap = new HashMap<String, Object>();

			List<String> groupname = new ArrayList<String>();
			groupname.add(subGroup);
			groupname.add(pGroup);
			paramMap.put("groupname", groupname);
			// The states list goes out only when both values are set. If either is -1, neither is
			// sent.
			if (sub != -1 && peer != -1) {
				List<Integer> states = new ArrayList<Integer>();
				states.add(sub);
				states.add(peer);
				paramMap.put("states", states);
			}
			list.add(paramMap);

			try {
				String info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/accountrelation",
						"subscribe", list.toArray());
                // If the parser yields null, reading its code throws, the catch prints it, and
                // null is returned.
                result = new ObjectResponseParser().parseUniResult(info);
				// Codes 601 and 602 both send the "from" message to pId. A failure while sending
				// is caught after result has been assigned, so the parsed reply is still returned.
				if (result.code == 601 || 602 == result.code) {
					/** 发送请求好友消息 **/
					TalkManager
							.getInstance(context)
							.sendText(
									buildRelationMessage(uid, pId, sourcephone,
											targetphone, "from"),
									pId, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/***
	 * 解除单向或双向关注关系
	 * 
	 * @param uid
	 * @param pId
	 * @param sourcephone
	 * @param targetphone
	 * @return
	 */
	public UniResult<Object> removeSubscription(String uid, String pId,
			String sourcephone, String targetphone) {
		// Unlike subscribeFriendWithStates, the RPC gets a single map rather than an array. Only
		// code 601 sends the "remove" message.
		UniResult<Object> result = null;
		if (!AppUtils.isEmptyOrNull(uid) && !AppUtils.isEmptyOrNull(pId)) {
			/** 写入好友关系 **/
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("main_uid", uid);
			parameters.put("sub_uid", pId);
			try {
				String info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/accountrelation",
						"unsubscribed", parameters);
                result = new ObjectResponseParser().parseUniResult(info);
				if (result.code == 601) {
					/** 发送好友关系消息 **/
					TalkManager
							.getInstance(context)
							.sendText(
									buildRelationMessage(uid, pId, sourcephone,
											targetphone,
											"remove"), pId, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Same shape as removeSubscription: the call is "subscribed" and the message sent on code 601
	 * has type "both".
	 */
	public UniResult<Object> confirmMutualSubscription(String fromUid,
			String toUid, String fromVoip, String toVoip) {
		UniResult<Object> result = null;
		if (!AppUtils.isEmptyOrNull(fromUid) && !AppUtils.isEmptyOrNull(toUid)) {
			/** 写入好友关系 **/
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("main_uid", fromUid);
			parameters.put("sub_uid", toUid);
			try {
				String info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/accountrelation",
						"subscribed", parameters);
                result = new ObjectResponseParser().parseUniResult(info);
				if (result.code == 601) {
					/** 发送好友关系消息 **/
					TalkManager
							.getInstance(context)
							.sendText(
									buildRelationMessage(fromUid, toUid, fromVoip,
											toVoip, "both"),
									toUid, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Builds the JSON chat body for a relation change. The display name and head image come from
	 * the current DoctorInfo, not from the from uid. A null DoctorInfo throws inside the caller's
	 * try, which then returns whatever result it already held.
	 */
	private String buildRelationMessage(String from, String to,
			String fromphone, String targetphone, String type) {
		FriendshipMessage message = new FriendshipMessage();
		message.setType(type);
		message.setFrom(fromphone);
		message.setTo(targetphone);
		message.setFromuid(from);
		message.setTouid(to);
		DoctorInfo doctor = BaseApplication.getInstance().getDoctorInfo();
		message.setRealname(doctor.getDoctorname());
		message.setHead(doctor.getDoctoridimg());
		return AppUtils.toJson2(message);
	}

	/**
	 * Same shape as removeSubscription, with the call "unsubscribe" and the message type "none"
	 * sent on code 601.
	 */
	public UniResult<Object> cancelSubscription(String fromUid, String toUid,
			String fromVoip, String toVoip) {
		UniResult<Object> result = null;
		if (!AppUtils.isEmptyOrNull(fromUid) && !AppUtils.isEmptyOrNull(toUid)) {
			/** 写入好友关系 **/
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("main_uid", fromUid);
			parameters.put("sub_uid", toUid);
			try {
				String info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/accountrelation",
						"unsubscribe", parameters);
                result = new ObjectResponseParser().parseUniResult(info);
				if (result.code == 601) {
					/** 发送好友关系消息 **/
					TalkManager
							.getInstance(context)
							.sendText(
									buildRelationMessage(fromUid, toUid, fromVoip,
											toVoip, "none"),
									toUid, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The layout is [phone, [target, "2"], phone, "zmys_phone"], with the second item an array.
	 * Only IOException is caught here, so other exceptions from the call reach the caller.
	 */
	public String sendSms(String phone, String target) {
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(phone);
		parameters.add(new String[] {
				target,
				"2" });
		parameters.add(phone);
		parameters.add("zmys_phone");

		String info = null;
		try {
			info = HttpUtil.invokeRpc(
					"http://openrpc.app-server.example/default/commumication",
					"newsendSMS", parameters.toArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Note that RestClient receives (tel, phone), the reverse of this method's parameter order.
	 */
	public String signRequest(String phone, String tel) {
		RestClient client = new RestClient();
		return client.sendVoiceVerify(tel, phone);
	}

	/**
	 * 创建账号
	 * 
	 * @param phone
	 * @param password
	 * @return
	 */
	public String createAccount(String phone, String password) {
		// Sends [phone, account map] with u_state 0; registerAccountWithExtras sends the same map
		// with u_state 1.
		List<Object> list = new ArrayList<Object>();
		list.add(phone);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("u_mobile", phone);
		map.put("u_password", password);
		map.put("u_class", 1);
		map.put("u_reg_class", 10);
		map.put("u_state", 0);
		list.add(map);

		String info = null;
		try {
			info = HttpUtil.invokeRpc(
					"http://openrpc.app-server.example/app/account", "addAccount",
					list.toArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * 查看卡号是否可用
	 * 
	 * @param phone
	 * @param cardNumber
	 * @return
	 */
	public String isCardExisting(String phone, String cardNumber) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// Both values are trimmed, so a null cardNumber or phone throws NullPointerException.
		// Neither is URL-encoded before it goes into the path.
		parameters.add(new BasicNameValuePair("cardnum", cardNumber.trim()));
		parameters.add(new BasicNameValuePair("usermobile", phone.trim()));

		String url = buildSignedUrl("http://crm.app-server.example/common/public/isexistcard", parameters);

		// The parameters already sit in the signed path, so the query array is empty.
		return HttpUtil.get(url, new NameValuePair[0]);
	}

	/**
	 * 查询用户ID
	 * 
	 * @param phone
	 * @return
	 */
	public String queryUserId(String phone) {
		// The phone is trimmed, so a null value throws, and it goes into the signed path
		// unencoded.
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("usermobile", phone.trim()));

		String url = buildSignedUrl("http://crm.app-server.example/common/common/getuserid", parameters);

		return HttpUtil.get(url, new NameValuePair[0]);
	}

	/**
	 * 登录
	 * 
	 * @param phone
	 * @param password
	 * @return
	 */
	public String login(String phone, String password) {
		// Sends [phone, password, 1], and only when both strings are non-empty; otherwise null.
		String result = null;
		if (!AppUtils.isEmptyOrNull(phone)
				&& !AppUtils.isEmptyOrNull(password)) {
			List<Object> list = new ArrayList<Object>();
			list.add(phone);
			list.add(password);
			list.add(1);

			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/account", "login",
						list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 查询相互(好友)关系
	 * 
	 * @param phone
	 * @param toAph
	 * @return
	 */
	public List<UserInfo> fetchFriendList(String phone, String toAph) {
		// Returns null when there is no reply, when parsing fails, or when the code is not 601. A
		// 601 returns getData as it is.
		String str = fetchMutualFriends(phone, toAph);
		List<UserInfo> results = null;
		try {
			UniResult<UserInfo> result = new UserInfoTypes()
					.parseUniResult(str);
			if (result != null) {
				if (result.code == 601) {
					results = result.getData();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	/**
	 * 查询相互(好友)关系
	 * 
	 * @param phone
	 * @param toUid
	 * @return
	 */
	public String fetchMutualFriends(String phone, String toUid) {
		// Filters on one sub_uid in state 3. The phone is sent both as the first argument and as
		// main_uid.
		String result = null;
		if (!AppUtils.isEmptyOrNull(phone) && !AppUtils.isEmptyOrNull(toUid)) {
			List<Object> parameters = new ArrayList<Object>();
			parameters.add(phone);

			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("main_uid", phone);
			paramMap.put("sub_uid", toUid);
			paramMap.put("states", 3);
			parameters.add(paramMap);

			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/composition",
						"getFriendsByID", parameters.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The id is sent twice, as the first argument and as the u_id filter.
	 */
	public String getDoctor(String docId) {
		String result = null;
		if (!AppUtils.isEmptyOrNull(docId)) {
			List<Object> list = new ArrayList<Object>();
			list.add(docId);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("u_id", docId);
			list.add(paramMap);
			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/doctor",
						"doctorGet", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The layout is [phone, account map, extras?]. For example, params {a=1} sends [phone,
	 * {u_mobile, u_password, u_class: 1, u_reg_class: 10, u_state: 1}, {a: "1"}], and an empty
	 * params list leaves out the third item.
	 */
	public String registerAccountWithExtras(String phone, String password,
			List<NameValuePair> params) {
		List<Object> list = new ArrayList<Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> other = new HashMap<String, Object>();
		map.put("u_mobile", phone);
		map.put("u_password", password);
		map.put("u_class", 1);
		map.put("u_reg_class", 10);
		map.put("u_state", 1);
		list.add(phone);
		list.add(map);
		if (!AppUtils.isCollectionEmpty(params)) {
			for (NameValuePair param : params) {
				other.put(param.getName(), param.getValue());
			}
			list.add(other);
		}
		String info = null;
		try {
			info = HttpUtil.invokeRpc(
					"http://openrpc.app-server.example/app/composition",
					"registerAccont", list.toArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * 修改医生资料
	 * 
	 * @param doctId
	 * @param doctorname
	 * @param localName
	 * @param localQQ
	 * @param uid
	 * @return
	 */
	public String editDoctorInfo(String doctId, String doctorname,
			String localName, String localQQ, String uid) {
		// The path segments follow the order of this list, and no value is trimmed or encoded.
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("doctorid", doctId));
		parameters.add(new BasicNameValuePair("password", doctorname));
		parameters.add(new BasicNameValuePair("mobilephone", localName));
		parameters.add(new BasicNameValuePair("id", uid));
		parameters.add(new BasicNameValuePair("doctormail", localQQ));

		String url = buildSignedUrl("http://crm.app-server.example/common/common/editdoctordata", parameters);

		return HttpUtil.get(url, new NameValuePair[0]);
	}

	/**
	 * 检查账号的唯一性
	 * 
	 * @param phone
	 * @return
	 */
	public String checkAccountUnique(String phone) {
		// Sends [phone, 1]; null comes back when phone is empty or the call fails.
		String info = null;
		if (!AppUtils.isEmptyOrNull(phone)) {
			List<Object> list = new ArrayList<Object>();
			list.add(phone);
			list.add(1);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/account",
						"checkUnique", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 通过手机号码查找医生
	 */
	public String lookupDoctorByPhone(String phone) {
		// The phone goes into the path unencoded, and a null phone becomes the text "null".
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("phone", phone));

		String url = buildSignedUrl("http://crm.app-server.example/common/common/phonelookupdoc", parameters);

		return HttpUtil.get(url, new NameValuePair[0]);
	}

	/**
	 * 通过手机号码查找医生
	 */
	public List<DoctorInfo> findDoctorsByPhone(String phone) {
		// Parses the raw lookup reply as a doctor list. A parse exception is printed and null is
		// returned.
		String info = lookupDoctorByPhone(phone);
		List<DoctorInfo> doctors = null;
		try {
			DoctorInfoTypes doctorInfos = new DoctorInfoTypes();
			doctors = doctorInfos.parseList(info);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return doctors;
	}

	/*********************** area & hospital ***************************/
	/**
	 * 获取省份
	 * 
	 * @return
	 */
	public String getProvinces() {
		// Calls the overload that takes no argument list, since this query has no parameters.
		String info = null;
		try {
			info = HttpUtil.invokeRpc(
					"http://openrpc.app-server.example/common/area", "getProvinces");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * 通过省获取城市
	 * 
	 * @param province
	 * @return
	 */
	public String getCities(String province) {
		// Sends [province]; null comes back for an empty province or a failed call.
		String info = null;
		if (!AppUtils.isEmptyOrNull(province)) {
			List<Object> list = new ArrayList<Object>();
			list.add(province);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/common/area", "getCitys",
						list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 通过省市获取医院
	 * 
	 * @param province
	 * @param city
	 * @return
	 */
	public String getHospitals(String province, String city) {
		// Both province and city are required, and they are sent in that order.
		String info = null;
		if (!AppUtils.isEmptyOrNull(province)
				&& !AppUtils.isEmptyOrNull(city)) {
			List<Object> list = new ArrayList<Object>();
			list.add(province);
			list.add(city);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/common/hospital",
						"getList", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 通过医院名称获取医院
	 * 
	 * @param hosName
	 * @return
	 */
	public String searchHospitalByName(String hosName) {
		String str = null;
		try {
			// The name is URL-encoded as UTF-8 here because buildSignedUrl inserts values as they
			// are. A null name throws NullPointerException, which the catch does not handle, since
			// it catches only UnsupportedEncodingException.
			hosName = URLEncoder.encode(hosName, "UTF-8");

			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("find_str", hosName));
			String url = buildSignedUrl("http://crm.app-server.example/common/common/gethospitaldata", parameters);

			str = HttpUtil.get(url, new NameValuePair[0]);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * 通过医院id获取科室
	 * 
	 * @param hosId
	 * @return
	 */
	public String getHospitalDepartments(String hosId) {
		// Sends [hosId]; null comes back for an empty id or a failed call.
		String info = null;
		if (!AppUtils.isEmptyOrNull(hosId)) {
			List<Object> list = new ArrayList<Object>();
			list.add(hosId);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/common/hospitaldept",
						"getByHid", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/*********************** user ***************************/
	/**
	 * 通过账号修改密码
	 */
	public String modifyPassword(String account, String password) {
		// Sends [account, password, 1], and only when both are non-empty.
		String info = null;
		if (!AppUtils.isEmptyOrNull(account)
				&& !AppUtils.isEmptyOrNull(password)) {
			List<Object> list = new ArrayList<Object>();
			list.add(account);
			list.add(password);
			list.add(1);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/account",
						"modifyPwd", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 修改密码
	 */
	public String updatePassword(List<NameValuePair> params) {

		// A null list becomes empty, so the URL then carries only the roundnum and find_secret
		// segments.
		if (params == null) {
			params = new ArrayList<NameValuePair>();
		}
		String url = buildSignedUrl("http://crm.app-server.example/common/app/updatepassword", params);
		return HttpUtil.get(url, new NameValuePair[0]);
	}

	/**
	 * 根据账号修改指定内容
	 */
	public String updateDoctor(String account, Map<String, String> data) {
		// The layout is [account, copy of data, {u_id: account}]. The copy loop is outside the
		// try, so a null data map throws to the caller.
		String info = null;
		if (!AppUtils.isEmptyOrNull(account)) {
			List<Object> list = new ArrayList<Object>();
			Map<String, Object> data0 = new HashMap<String, Object>();
			Map<String, Object> query = new HashMap<String, Object>();
			for (String key : data.keySet()) {
				data0.put(key, data.get(key));
			}
			query.put("u_id", account);

			list.add(account);
			list.add(data0);
			list.add(query);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/doctor",
						"doctorUpdate", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
				info = null;
			}
		}
		return info;
	}

	/*********************** friend zone ***************************/

	/**
	 * 获取好友圈的数据
	 * 
	 * @param phone
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public String getFriendsZone(String phone, int pageIndex, int pageSize) {
		String info = null;
		if (!AppUtils.isEmptyOrNull(phone)) {
			// Non-positive paging falls back to page 1 and size 10. For example, (phone, 0, -5)
			// sends [phone, 1, 10].
			if (pageIndex <= 0) {
				pageIndex = 1;
			}
			if (pageSize <= 0) {
				pageSize = 10;
			}
			List<Object> list = new ArrayList<Object>();
			list.add(phone);
			list.add(pageIndex);
			list.add(pageSize);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/composition",
						"friendsZone", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 搜索订单
	 * 
	 * @param param
	 * @param order_status
	 * @param page
	 * @param pagesize
	 * @return
	 */
	public String searchOrders(String param, int order_status, int page,
			int pagesize) {
		String info = null;
		// Only null is rejected, so an empty param is sent. The layout is [{doctor_uid,
		// is_orderstatus}, page, size], with the same 1 and 10 paging defaults.
		if (param != null) {
			if (page <= 0) {
				page = 1;
			}
			if (pagesize <= 0) {
				pagesize = 10;
			}
			List<Object> list = new ArrayList<Object>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("doctor_uid", param);
			map.put("is_orderstatus", order_status);
			list.add(map);
			list.add(page);
			list.add(pagesize);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/order", "searchOrder",
						list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 获取话题列表
	 * 
	 * @param param
	 * @param page
	 * @param pagesize
	 * @return
	 */
	public String getTopics(String param, int page, int pagesize) {
		String info = null;
		if (param != null) {
			try {
				// Paging defaults to page 1 and size 10 when not positive, and the layout is
				// [param, page, size].
				if (page <= 0) {
					page = 1;
				}
				if (pagesize <= 0) {
					pagesize = 10;
				}
				List<Object> list = new ArrayList<Object>();
				list.add(param);
				list.add(page);
				list.add(pagesize);
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/topic", "getAllByID",
						list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 删除话题
	 * 
	 * @param param
	 * @return
	 */
	public String removeTopic(String param) {
		String info = null;
		// Only a null param is rejected; an empty one is sent as [""].
		if (param != null) {
			try {
				List<Object> list = new ArrayList<Object>();
				list.add(param);
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/topic", "removeByID",
						list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 获取关注列表
	 * 
	 * @param param
	 * @return
	 */
	public String getAttentionList(String param, int states, int pageIndex,
			int pageSize) {
		String info = null;
		if (param != null) {
			try {
				// No paging default is applied here; states, pageIndex and pageSize are sent
				// exactly as given.
				List<Object> list = new ArrayList<Object>();
				list.add(param);
				list.add(states);
				list.add(pageIndex);
				list.add(pageSize);
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/attention",
						"attentioned", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 获取推荐关注信息
	 * 
	 * @param mydoctor_uid
	 * @param otherdoctor_uid
	 * @return
	 */
	public String getAttentionMore(String mydoctor_uid, String otherdoctor_uid) {
		String info = null;
		if (mydoctor_uid != null && otherdoctor_uid != null) {
			try {
				// The layout is [mydoctor_uid, {otherdoctor_uid}]. submitDoctorsUrl calls the same
				// method with a list in place of this map.
				List<Object> list = new ArrayList<Object>();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("otherdoctor_uid", otherdoctor_uid);
				list.add(mydoctor_uid);
				list.add(map);
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/composition",
						"attentionMore", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 关注搜索
	 * 
	 * @param mydoctor_uid
	 * @param otherdoctor_uid
	 * @return
	 */
	public String searchAttentionResult(String mydoctor_uid,
			String otherdoctor_uid) {
		String info = null;
		if (mydoctor_uid != null && otherdoctor_uid != null) {
			try {
				// Both ids go inside a single map, which is the only argument.
				List<Object> list = new ArrayList<Object>();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("mydoctor_uid", mydoctor_uid);
				map.put("otherdoctor_uid", otherdoctor_uid);
				list.add(map);
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/attention",
						"searchResultSet", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 取消关注
	 * 
	 * @param mydoctor_uid
	 * @param otherdoctor_uid
	 * @return
	 */
	public String cancelAttention(String mydoctor_uid, String otherdoctor_uid) {
		String info = null;
		if (mydoctor_uid != null && otherdoctor_uid != null) {
			try {
				// Same single-map layout as searchAttentionResult, sent to the "unaAttention"
				// call.
				List<Object> list = new ArrayList<Object>();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("mydoctor_uid", mydoctor_uid);
				map.put("otherdoctor_uid", otherdoctor_uid);
				list.add(map);
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/attention",
						"unaAttention", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/** 话题中心统计 */
	public String getTopicCenterCount(String param) {
		String info = null;
		if (param != null) {
			try {
				// Sends [param]; only null is rejected.
				List<Object> list = new ArrayList<Object>();
				list.add(param);
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/composition",
						"topicCenterCount", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 获取评论列表
	 * 
	 * @param param
	 * @param statis
	 * @param page
	 * @param pagesize
	 * @return
	 */
	public String getComments(String param, int statis, int page, int pagesize) {
		String info = null;
		// Unlike most methods in this group, an empty param is rejected here as well as null.
		// Paging defaults to 1 and 10, and statis is sent as given.
		if (!AppUtils.isEmptyOrNull(param)) {
			if (page <= 0) {
				page = 1;
			}
			if (pagesize <= 0) {
				pagesize = 10;
			}
			List<Object> list = new ArrayList<Object>();
			list.add(param);
			list.add(statis);
			list.add(page);
			list.add(pagesize);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/comment", "getAllByID",
						list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 回复评论
	 * 
	 * @param param1
	 *            医生id
	 * @param param2
	 *            话题id
	 * @param param4
	 *            内容，可为空
	 * @param param3
	 *            医生名
	 * @return
	 */
	public String replyComment(String param1, String param2, String param4,
			String param3) {
		// The signature order is param1, param2, param4, param3. param1, param2 and param3 are
		// required, while param4 goes into the map only when it is non-empty.
		String info = null;
		if (!AppUtils.isEmptyOrNull(param1)
				&& !AppUtils.isEmptyOrNull(param2)
				&& !AppUtils.isEmptyOrNull(param3)) {
			List<Object> list = new ArrayList<Object>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("doctor_uid", param1);
			map.put("t_id", param2);
			if (!AppUtils.isEmptyOrNull(param4)) {
				map.put("message", param4);
			}
			map.put("doctor_name", param3);
			list.add(map);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/comment", "reply",
						list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 搜索医生
	 * 
	 * @param param
	 * @return
	 */
	public String searchDoctors(String param) {
		String info = null;
		if (param != null) {
			try {
				List<Object> list = new ArrayList<Object>();
				list.add(param);
				// The second argument is always the fixed text "resultSet".
				list.add("resultSet");
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/doctor",
						"search_val", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/** http请求签名 */
	private String buildSignedUrl(String baseUrl, List<NameValuePair> parameters) {
		// The same random value is sent in plain form and as its salted MD5, so both come from one
		// draw for each URL.
		String roundNum = CommonUtils.randomDigits(4);
		String salt = EncryptUtils.md5WithSalt(roundNum);

		StringBuffer sb = new StringBuffer();
		sb.append(baseUrl);
		if (parameters != null && parameters.size() > 0) {
			for (NameValuePair nameValuePair : parameters) {
				// Each pair becomes "/name$value" with no encoding. For example, base + [("phone",
				// "p1")] with roundNum "0427" gives base + "/phone$p1/roundnum$0427/find_secret$"
				// + md5WithSalt("0427").
				sb.append("/" + nameValuePair.getName() + "$");
				sb.append(nameValuePair.getValue());
			}
		}
		sb.append("/" + "roundnum$");
		sb.append(roundNum);
		sb.append("/" + "find_secret$");
		sb.append(salt);

		return sb.toString();
	}

	/***** 电话就诊 ***/
	public String getVisitData(String doctorUid, String flag) {
		// flag comes before userid in the signed path, and neither value is encoded.
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("flag", flag));
		parameters.add(new BasicNameValuePair("userid", doctorUid));

		String url = buildSignedUrl("http://crm.app-server.example/common/common/getvisitdata", parameters);

		return HttpUtil.get(url, new NameValuePair[0]);
	}

	public String getVisitSub(String orderId, String flag) {
		// flag comes before pid in the signed path, and neither value is encoded.
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("flag", flag));
		parameters.add(new BasicNameValuePair("pid", orderId));

		String url = buildSignedUrl("http://crm.app-server.example/common/common/selectvisitsub", parameters);

		return HttpUtil.get(url, new NameValuePair[0]);
	}

	/**
	 * 获取产检详情
	 * 
	 * @param userid
	 * @return
	 */
	public String getWeeklyChecks(String userid) {
		String info = null;
		if (!AppUtils.isEmptyOrNull(userid)) {
			List<Object> list = new ArrayList<Object>();
			list.add(userid);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/Pregnancytest",
						"getaAllWeeklyCheck", list.toArray(new Object[list.size()]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 获取孕周详情
	 * 
	 * @param userid
	 * @param weeks
	 * @return
	 */
	public String getPregnancyData(String userid, int weeks) {
		String info = null;
		// weeks 0 returns null without a call, while negative weeks are still sent.
		if (!AppUtils.isEmptyOrNull(userid) && weeks != 0) {
			List<Object> list = new ArrayList<Object>();
			list.add(userid);
			list.add(weeks);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/Pregnancytest", "getX",
						list.toArray(new Object[list.size()]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/***** 收费列表排班表 ***/
	/*** 保存收费列表排班表 ***/
	public String saveTimepart(String uid, DoctorTimepart timepart) {
		String info = null;
		if (timepart != null) {
			List<Object> list = new ArrayList<Object>();
			Map<String, Object> map = new HashMap<String, Object>();
			// The map's u_id comes from the timepart's doctor id, not from the uid argument, which
			// is sent separately as the first item. The price is converted to text.
			map.put("u_id", timepart.getDocid());
			map.put("vis_startdatetime", timepart.getDoctortimepart());
			map.put("vis_enddatetime", timepart.getVis_enddatetime());
			map.put("is_buy", timepart.getIsbuy());
			map.put("paypoint", timepart.getPrice() + "");
			list.add(uid);
			list.add(map);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/doctortimepart",
						"saveX", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/*** 删除排班表 ***/
	public String removeTimepart(String uid, DoctorTimepart timepart) {
		String info = null;
		if (timepart != null) {
			List<Object> list = new ArrayList<Object>();
			Map<String, Object> map = new HashMap<String, Object>();
			// Only the timepart's id is sent; its other fields are ignored.
			map.put("dtp_id", timepart.getId());
			list.add(uid);
			list.add(map);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/doctortimepart",
						"removeX", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public String startAppointment(String uid) {
		String info = null;
		// Only null is rejected, so an empty uid is still sent as [""].
		if (uid != null) {
			List<Object> list = new ArrayList<Object>();
			list.add(uid);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/trading",
						"startAppointment", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * 获取收入和收益信息
	 * 
	 * @param uid
	 * @return
	 */
	public String getIncomeCenter(String uid) {
		String info = null;
		// Sends [uid]; an empty uid returns null without a call.
		if (!AppUtils.isEmptyOrNull(uid)) {
			List<Object> list = new ArrayList<Object>();
			list.add(uid);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/composition",
						"incomeCenter", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public String getCarStatistics(String uid) {
		String info = null;
		// Sends [uid]; an empty uid returns null without a call.
		if (!AppUtils.isEmptyOrNull(uid)) {
			List<Object> list = new ArrayList<Object>();
			list.add(uid);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/doctor",
						"carStatistics", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public String getRewardingCards(String phone) {
		String info = null;
		if (!AppUtils.isEmptyOrNull(phone)) {
			List<Object> list = new ArrayList<Object>();
			Map<String, Object> map = new HashMap<String, Object>();
			// The phone is sent both as the first argument and as the u_id filter.
			map.put("u_id", phone);
			list.add(phone);
			list.add(map);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/rewardingcard",
						"getByIDX", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public String getRewardingTels(String phone, int page, int pagesize) {
		String info = null;
		if (!AppUtils.isEmptyOrNull(phone)) {
			// Paging defaults to 1 and 10, and the layout is [phone, {u_id: phone}, page, size].
			if (page <= 0) {
				page = 1;
			}
			if (pagesize <= 0) {
				pagesize = 10;
			}
			List<Object> list = new ArrayList<Object>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("u_id", phone);
			list.add(phone);
			list.add(map);
			list.add(page);
			list.add(pagesize);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/rewardingtel",
						"getByIDX", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public String getDisposableTaskDetail(String phone) {
		String info = null;
		if (!AppUtils.isEmptyOrNull(phone)) {
			// Sends [phone]; an empty phone returns null without a call.
			List<Object> list = new ArrayList<Object>();
			list.add(phone);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/rewardingtask",
						"disposableTaskDetail", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public String getTelCountByUid(String phone) {
		String info = null;
		if (!AppUtils.isEmptyOrNull(phone)) {
			// Sends [phone]; an empty phone returns null without a call.
			List<Object> list = new ArrayList<Object>();
			list.add(phone);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/rewardingtel",
						"getCountByUid", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/*********************** rank ***************************/
	/** 推荐关注的医生（按排名），注册后 RecommendDoctorActivity 列出 */
	public String getRecommendDoctorsUrl() {
		String info = null;
		try {
			// Returns the RPC reply text itself, not a URL, and sends no arguments.
			info = HttpUtil.invokeRpc(
					"http://openrpc.app-server.example/app/doctor", "doctorrank");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/** 推荐关注多个纪录 */
	public String submitDoctorsUrl(String uid, List<String> params) {
		String info = null;
		if (uid != null && params != null) {
			try {
				// The same call as getAttentionMore, but the second argument is the list of ids
				// rather than a map.
				List<Object> list = new ArrayList<Object>();
				list.add(uid);
				list.add(params);
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/composition",
						"attentionMore", list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public String publishTopic(String uid, String content, String path) {
		String info = null;
		// Requires a uid and at least one of content or path. content goes into the map even when
		// null, while filename is added only for a non-empty path.
		if (!AppUtils.isEmptyOrNull(uid)
				&& (!AppUtils.isEmptyOrNull(content) || !AppUtils
						.isEmptyOrNull(path))) {
			List<Object> list = new ArrayList<Object>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("content", content);
			map.put("doctor_uid", uid);
			if (!AppUtils.isEmptyOrNull(path)) {
				map.put("filename", path);
			}
			list.add(map);
			try {
				info = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/topic", "publish",
						list.toArray());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public String getCategories() {
		// Sends plain query pairs instead of a signed path. HttpUtil.get is not wrapped in a try
		// here, so any exception it throws reaches the caller.
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("act", "Cate"));
		parameters.add(new BasicNameValuePair("ChannelId", "1"));
		parameters.add(new BasicNameValuePair("ParentId", "996"));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	public String getArticleList(String cateIds, int pageNum, int pageSize) {
		// Non-positive paging becomes page 1 and size 10, and cateIds is sent as given.
		if (pageNum <= 0) {
			pageNum = 1;
		}
		if (pageSize <= 0) {
			pageSize = 10;
		}

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("act", "Articlelist"));
		parameters.add(new BasicNameValuePair("cateIds", cateIds));
		parameters.add(new BasicNameValuePair("pageNum", pageNum + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	public String getDefaultArticles(int pageNum, int pageSize) {
		// Uses a fixed category list and type "-1", with the same paging defaults.
		if (pageNum <= 0) {
			pageNum = 1;
		}
		if (pageSize <= 0) {
			pageSize = 10;
		}
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("act", "Articlelist"));
		parameters.add(new BasicNameValuePair("cateIds", "997,1074,1075"));
		parameters.add(new BasicNameValuePair("pageNum", pageNum + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));
		parameters.add(new BasicNameValuePair("type", "-1"));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	public String getVideoCategories() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// The only parameter is the act value.
		parameters.add(new BasicNameValuePair("act", "VideoCate"));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	public String getVideoList(String cateIds, int pageNum, int pageSize) {
		// typesId is fixed at "-1", and the caller supplies the categories.
		if (pageNum <= 0) {
			pageNum = 1;
		}
		if (pageSize <= 0) {
			pageSize = 10;
		}
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("act", "Videolist"));
		parameters.add(new BasicNameValuePair("typesId", "-1"));
		parameters.add(new BasicNameValuePair("cateIds", cateIds));
		parameters.add(new BasicNameValuePair("pageNum", pageNum + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	public String getDefaultVideos(int pageNum, int pageSize) {
		// The video type and the category list are both fixed, and only the paging changes.
		if (pageNum <= 0) {
			pageNum = 1;
		}
		if (pageSize <= 0) {
			pageSize = 10;
		}

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("act", "Videolist"));
		parameters.add(new BasicNameValuePair("typesId", "2"));
		parameters
				.add(new BasicNameValuePair(
						"cateIds",
						"974,975,976,977,978,979,980,981,982,983,984,993,1073"));
		parameters.add(new BasicNameValuePair("pageNum", pageNum + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	public String getArticles(String cateIds, int pageNum, int pageSize) {
		// Sends exactly the same request as getArticleList.
		if (pageNum <= 0) {
			pageNum = 1;
		}
		if (pageSize <= 0) {
			pageSize = 10;
		}

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("act", "Articlelist"));
		parameters.add(new BasicNameValuePair("cateIds", cateIds));
		parameters.add(new BasicNameValuePair("pageNum", pageNum + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	public String getArticlesByType(String type, int pageNum, int pageSize) {
		// The category is fixed, and the caller's type is sent as given, including null.
		if (pageNum <= 0) {
			pageNum = 1;
		}
		if (pageSize <= 0) {
			pageSize = 10;
		}
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("act", "Articlelist"));
		parameters.add(new BasicNameValuePair("cateIds", "179"));
		parameters.add(new BasicNameValuePair("pageNum", pageNum + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));
		parameters.add(new BasicNameValuePair("type", type));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	/** 下载会议列表 */
	public String getMeetings(String CategoryId, int pageNum, int pageSize) {
		// CategoryId is sent under the name cateIds, and paging defaults to 1 and 10.
		if (pageNum <= 0) {
			pageNum = 1;
		}
		if (pageSize <= 0) {
			pageSize = 10;
		}
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("act", "Meetlist"));
		parameters.add(new BasicNameValuePair("cateIds", CategoryId));
		parameters.add(new BasicNameValuePair("pageNum", pageNum + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	/** 获取综合的分页 */
	public String getArticlesAny(String taget, int pageNum, int pageSize) {
		// Same as getArticles plus type "-1". The taget value is sent as cateIds.
		if (pageNum <= 0) {
			pageNum = 1;
		}
		if (pageSize <= 0) {
			pageSize = 10;
		}

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("act", "Articlelist"));
		parameters.add(new BasicNameValuePair("cateIds", taget));
		parameters.add(new BasicNameValuePair("pageNum", pageNum + ""));
		parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));
		parameters.add(new BasicNameValuePair("type", "-1"));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	/** 获取会议图片列表 */
	public String getMeetImages() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// The only parameter is the act value.
		parameters.add(new BasicNameValuePair("act", "MeetImgList"));

		return HttpUtil.get("http://api.cogonline.com",
				parameters.toArray(new NameValuePair[parameters.size()]));
	}

	/** 保存预约设置 **/
	public String saveSubscribe(Map<String, Object> params) {
		// The caller's map is the only argument and is not checked for null.
		List<Object> list = new ArrayList<Object>();
		list.add(params);
		String info = null;
		try {
			info = HttpUtil.invokeRpc(
					"http://openrpc.app-server.example/app/subscribe", "saveX",
					list.toArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/** 获取提现列表 */
	public String getWithdrawals(String uid, int pageIndex, int pageSize) {
		String result = null;
		if (!AppUtils.isEmptyOrNull(uid)) {
			// Only negative values are replaced, so 0 is sent unchanged. For example, (uid, 0, -1)
			// sends [uid, {u_id: uid}, 0, 10].
			if (pageIndex < 0) {
				pageIndex = 1;
			}
			if (pageSize < 0) {
				pageSize = 10;
			}

			List<Object> list = new ArrayList<Object>();
			list.add(uid);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("u_id", uid);
			list.add(paramMap);
			list.add(pageIndex);
			list.add(pageSize);
			
			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/withdraw",
						"getX", list.toArray());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/** 保存提现记录 */
	public String saveWithdraw(String uid, Map<String, Object> param0) {
		String result = null;
		// Sends [uid, param0]; param0 is not checked and may be null.
		if (!AppUtils.isEmptyOrNull(uid)) {
			List<Object> list = new ArrayList<Object>();
			list.add(uid);
			list.add(param0);
			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/withdraw",
						"saveX",
						list.toArray());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/** 综合订单列表 */
	public String getUnitedOrders(String uid, Map<String, Object> param0,
			int pageNum, int pageSize) {
		String result = null;
		if (uid != null && param0 != null) {
			List<Object> list = new ArrayList<Object>();

			// Writes u_id into the caller's own map, so the caller sees that change. Paging is
			// sent without defaults.
			param0.put("u_id", uid);
			list.add(param0);
			list.add(pageNum);
			list.add(pageSize);
			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/subscribeorder",
						"uniteAll", list.toArray());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private String readAssetJson() {
		String json = null;
		try {
			InputStream is = context.getAssets().open("test.json");
			json = AppUtils.readString(is);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return json;
	}

	/** 修改订单 */
	public String modifyOrder(String orderId) {
		String result = null;
		if (!AppUtils.isEmptyOrNull(orderId)) {
			List<Object> list = new ArrayList<Object>();

			Map<String, Object> param0 = new HashMap<String, Object>();
			// The order id goes in the first map and a fixed d_check of 20 in the second.
			param0.put("order_id", orderId);
			list.add(param0);

			Map<String, Object> param1 = new HashMap<String, Object>();
			param1.put("d_check", 20);
			list.add(param1);
			try {
				result = HttpUtil.invokeRpc(
						"http://openrpc.app-server.example/app/subscribeorder",
						"modifyX", list.toArray());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public String getQrCode(String phone) {
		String info = null;
		if (!AppUtils.isEmptyOrNull(phone)) {
			// The phone is appended to the query unencoded, and this uses the get overload that
			// takes only a URL.
			String url = "http://api.app-server.example/api/wechat/qrscene?vid=" + phone;
			try {
				info = HttpUtil.get(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;
	}

}
