/*
 * Shows one doctor's circle: a header with the doctor's name, title, hospital, avatar and follow
 * button, over a pull-to-refresh list that a radio tab switches between the doctor's posts and two
 * user lists. initViews picks the doctor from the launch extras, or else the logged-in doctor,
 * fills the header, builds the adapters and then checks a tab. Checking the tab fires
 * onCheckedChanged, which attaches the matching adapter and starts the first load. Network calls
 * run in @Background methods that call sessionManager, parse the reply into a UniResult and hand
 * the results to @UiThread methods that update views and adapters. The shared fields doctorId,
 * ownerId and tabIndex steer each request, and pull gestures go through loadByMode to reload page
 * 1 or append the next page.
 */
package com.bm.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.callback.OnLoginListener;
import com.bm.common.Debugger;
import com.bm.data.mapper.DoctorCircleConverter;
import com.bm.data.typetoken.CircleInfoTypes;
import com.bm.data.typetoken.ObjectResponseParser;
import com.bm.data.typetoken.WeiboThemeTypes;
import com.bm.data.typetoken.WeiboUserTypes;
import com.bm.data.entity.CircleInfo;
import com.bm.data.entity.DoctorCircle;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.WeiboTheme;
import com.bm.data.entity.WeiboUserEntity;
import com.bm.presentation.adapter.BaseListAdapter;
import com.bm.presentation.adapter.ThemeListAdapter;
import com.bm.presentation.adapter.UserListAdapter;
import com.bm.ui.components.AttentionButton;
import com.bm.util.AppUtils;
import com.app.ui.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_docter_circle_detail)
public class DoctorCircleDetailActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		RadioGroup.OnCheckedChangeListener, OnLoginListener,
		OnRefreshListener2<ListView> {

	/**
	 * Used both as the follow state passed to updateFollowButton and as the forMore flag of the
	 * load methods, so true means followed in one place and append in the other.
	 */
	private final static boolean enableFlag = true;
	private final static boolean disableFlag = false;

	/**
	 * Page size sent with each list request; a reply shorter than this turns off pull-up loading
	 * in showThemes and showUsers.
	 */
	private final static int PAGE_SIZE = 10;
	/**
	 * Passed to ThemeListAdapter only when the viewer is looking at their own circle.
	 */
	private boolean editable = true;

	/** 动态 */
	public final static int TAB_TALK = 0;
	/** 已关注 */
	public final static int TAB_ATTENTION = 1;
	/** 好友 */
	public final static int TAB_FRIENDS = 2;

	/**
	 * Intent extra keys: EXTRA_WHICH carries a TAB_ constant to open on, EXTRA_DATA a serialized
	 * DoctorInfo to show.
	 */
	public final static String EXTRA_WHICH = "which";
	public final static String EXTRA_DATA = "data";

	@ViewById(R.id.listview)
	protected PullToRefreshListView listView;

	@ViewById(R.id.progress_loading)
	protected ProgressBar loadingBar;

	/**
	 * These tab buttons and the header views below live in headerView, not in the activity layout,
	 * so initViews looks them up there by hand instead of by injection.
	 */
	protected RadioGroup tabGroup;
	protected RadioButton talkTab;
	protected RadioButton attentionTab;
	protected RadioButton friendTab;

	protected TextView nameView;
	protected ImageView avatarView;
	protected TextView titleView;
	protected TextView hospitalView;
	protected ImageView certifiedIcon;

	protected AttentionButton attentionButton;

	protected ListView contentListView;

	private ThemeListAdapter doctorAdapter;
	private UserListAdapter userAdapter;

	/**
	 * detailDoctor is the doctor passed in and stays null when none is; currentDoctor is the
	 * logged-in doctor taken from the app.
	 */
	private DoctorInfo detailDoctor;
	private DoctorInfo currentDoctor;
	protected View headerView;

	/**
	 * Stays -1 until a tab is checked; onItemClick and loadByMode read it to decide which adapter
	 * and which request apply.
	 */
	private int tabIndex = -1;
	/**
	 * Id of the doctor whose circle is shown; ownerId holds the logged-in doctor's id, and equal
	 * ids mean the viewer owns this circle.
	 */
	private String doctorId;
	private String doctorType;
	private String doctorImage;
	private String ownerId;

	/**
	 * Both starters target the generated DoctorCircleDetailActivity_ subclass, which
	 * AndroidAnnotations needs in order to inject views and run the thread-annotated methods.
	 */
	public static void startWithTab(Context context, int currentIndex) {
		Intent intent = new Intent(context, DoctorCircleDetailActivity_.class);
		intent.putExtra(EXTRA_WHICH, currentIndex);
		context.startActivity(intent);
	}

	public static void startWithDoctor(Context context, DoctorInfo data) {
		Intent intent = new Intent(context, DoctorCircleDetailActivity_.class);
		intent.putExtra(EXTRA_DATA, data);
		context.startActivity(intent);
	}

	/**
	 * Runs once views are injected; the header views must be found before a tab is checked,
	 * because checking calls onCheckedChanged straight away.
	 */
	@AfterViews
	protected void initViews() {
		// APP Header
		header.setHeaderTitle("详细资料");
		header.setBackButtonText("");
		header.setBackOnClickLinstener(this);

		header.setRightButtonText("");
		header.setRightButtonBackgroud(R.drawable.bt_menu);
		header.setRightButtonMargins(0, AppUtils.dipToPx(this, 5),
				AppUtils.dipToPx(this, 10), 0);
		header.setRightButtonSize(
				AppUtils.dipToPx(this, 25), AppUtils.dipToPx(this, 25));
		header.setRightBtnOnClicklistener(this);
		header.showRightButton();

		// Doctor
		this.currentDoctor = getApp().getDoctorInfo();
		// A logged-in doctor is required here; its id becomes ownerId for every follow request.
		this.ownerId = currentDoctor.getDoctorid();

		// List View
		listView.setOnRefreshListener(this);
		contentListView = listView.getRefreshableView();

		// List Header
		headerView = View.inflate(this, R.layout.view_theme_detail_header, null);
		// The header is added before any adapter is set, so list positions in onItemClick are
		// offset by the header count.
		contentListView.addHeaderView(headerView);

		avatarView = (ImageView) headerView
				.findViewById(R.id.imageview_portrait);
		certifiedIcon = (ImageView) headerView
				.findViewById(R.id.icon_certified);
		nameView = (TextView) headerView.findViewById(R.id.textview_doctor);
		hospitalView = (TextView) headerView.findViewById(R.id.textview_hospital);
		titleView = (TextView) headerView.findViewById(R.id.textview_title);
		attentionButton = (AttentionButton) headerView
				.findViewById(R.id.button_attend_flag);
		tabGroup = (RadioGroup) headerView.findViewById(R.id.group_tab);
		talkTab = (RadioButton) headerView.findViewById(R.id.radio_doctor);
		attentionTab = (RadioButton) headerView
				.findViewById(R.id.radio_attention);
		friendTab = (RadioButton) headerView.findViewById(R.id.radio_friends);

		tabGroup.setOnCheckedChangeListener(this);
		attentionButton.setOnClickListener(this);

		// Doctor Detail
		Bundle data = getIntent().getExtras();
		// Both extras are optional: without EXTRA_DATA the viewer's own circle is shown, and
		// without EXTRA_WHICH tabIndex stays -1, so the switch below falls back to the talk tab.
		if (data != null) {
			if (data.containsKey(EXTRA_DATA)) {
				detailDoctor = (DoctorInfo) data.getSerializable(EXTRA_DATA);
			}
			if (data.containsKey(EXTRA_WHICH)) {
				tabIndex = data.getInt(EXTRA_WHICH);
			}
		}

		String name;
		String doc;
		String hos;
		if (detailDoctor == null) {
			name = currentDoctor.getDoctorname();
			doctorId = currentDoctor.getDoctorid();
			doctorImage = currentDoctor.getDoctoridimg();
			doc = currentDoctor.getTechnical();
			hos = currentDoctor.getHospitalname();
			doctorType = currentDoctor.getType();
		} else {
			name = detailDoctor.getDoctorname();
			doctorId = detailDoctor.getDoctorid();
			doctorImage = detailDoctor.getDoctoridimg();
			doc = detailDoctor.getTechnical();
			hos = detailDoctor.getHospitalname();
			doctorType = detailDoctor.getType();
		}
		
		// A missing type is treated as "0", so only type "1" shows the certified icon.
		if (TextUtils.isEmpty(doctorType)) {
			doctorType = "0";
		}
		
		if ("1".equals(doctorType)) {
			certifiedIcon.setVisibility(View.VISIBLE);
		}
		else {
			certifiedIcon.setVisibility(View.GONE);
		}
		
		nameView.setText(TextUtils.isEmpty(name) ? "" : name);
		titleView.setText(TextUtils.isEmpty(doc) ? "" : doc);
		hospitalView.setText(TextUtils.isEmpty(hos) ? "" : hos);
		// Needs doctorId set above; the counts are fetched on a worker thread and fill the tab
		// labels when they arrive.
		loadCircleStats();

		// For one's own circle there is no follow button, and the theme adapter is editable with
		// this activity as its listener. For another doctor, the current follow state is fetched
		// instead.
		if (doctorId.equals(ownerId)) {
			attentionButton.setVisibility(View.INVISIBLE);

			doctorAdapter = new ThemeListAdapter(this, editable);
			doctorAdapter.setListener(this);
		} else {
			loadFollowState();

			doctorAdapter = new ThemeListAdapter(this);
		}
		userAdapter = new UserListAdapter(this);

		contentListView.setOnItemClickListener(this);

		// The adapters must exist before this point, since check fires onCheckedChanged, which
		// sets an adapter and loads the first page.
		switch (tabIndex) {
		case TAB_TALK:
			tabGroup.check(R.id.radio_doctor);
			break;
		case TAB_ATTENTION:
			tabGroup.check(R.id.radio_attention);
			break;
		case TAB_FRIENDS:
			tabGroup.check(R.id.radio_friends);
			break;
		default:
			tabGroup.check(R.id.radio_doctor);
			break;
		}
		
		// Only null selects the default portrait; any other string, empty included, is appended to
		// the image host and loaded with memory and disk caching and a rounded display.
		if(null != doctorImage){
			Debugger.verbose("docimg----------" + doctorImage);

			String url = "http://files.example/" + doctorImage;
			System.out.println("用户头像路径:" + url);

			// 加载用户头像
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
					.displayer(new RoundedBitmapDisplayer(360))
					.build();
					
			ImageLoader.getInstance().displayImage(url, avatarView, options);	
		}
		else{
			avatarView.setImageResource(R.drawable.general_default_portrait);
		}
		
	}

	/**
	 * Replaces all items of the list's adapter and redraws; the adapter must be a BaseListAdapter
	 * or the cast throws.
	 */
	@UiThread
	protected <T> void setListData(ListView listView, List<T> list) {
		BaseListAdapter adapter = (BaseListAdapter) listView.getAdapter();
		adapter.setItems(list);
		adapter.notifyDataSetChanged();
	}

	@UiThread
	protected void postToast(String text) {
		showToast(text);
	}

	@UiThread
	protected void postMessageRes(int messageId) {
		showMessageRes(messageId);
	}

	/**
	 * The null check lets background loaders call this without first checking the view.
	 */
	@Override
	@UiThread
	protected void setViewVisibility(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	/**
	 * Only code 601 marks the button as followed, and any other parsed code marks it as
	 * unfollowed. An empty reply or a null result leaves the button as it is, and an exception
	 * while parsing shows it as followed.
	 */
	@Background
	protected void loadFollowState() {
		String response = sessionManager.searchAttentionResult(ownerId, doctorId);
		try {
			if (!TextUtils.isEmpty(response)) {
				ObjectResponseParser parser = new ObjectResponseParser();
				UniResult result = parser.parseUniResult(response);
				if (result != null) {
					switch (result.code) {
					case 601:
						updateFollowButton(enableFlag);
						break;
					default:
						updateFollowButton(disableFlag);
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateFollowButton(enableFlag);
		}
	}

	@UiThread
	protected void updateFollowButton(boolean follow) {
		// The button is hidden when viewing one's own circle and shown otherwise, then set to the
		// given follow state.
		if (ownerId.equals(doctorId)) {
			attentionButton.setVisibility(View.GONE);
		} else {
			attentionButton.setVisibility(View.VISIBLE);
		}
		attentionButton.setAttention(follow);
	}

	/**
	 * Sends a follow request. Code 601 flips the button to followed with a success toast; any
	 * other code, or a parse exception, leaves it unfollowed with a failure toast. An empty reply
	 * changes nothing.
	 */
	@Background
	protected void followDoctor() {
		String response = sessionManager.getAttentionMore(ownerId, doctorId);
		try {
			if (!TextUtils.isEmpty(response)) {
				ObjectResponseParser parser = new ObjectResponseParser();
				UniResult result = parser.parseUniResult(response);
				if (result != null) {
					switch (result.code) {
					case 601:
						updateFollowButton(enableFlag);
						postToast("关注成功");
						break;
					default:
						updateFollowButton(disableFlag);
						postToast("关注失败");
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateFollowButton(disableFlag);
			postToast("关注失败");
		}
	}

	/**
	 * Works like followDoctor in reverse: code 601 shows the button as unfollowed, and any other
	 * outcome keeps it followed and reports the failure.
	 */
	@Background
	protected void unfollowDoctor() {
		String response = sessionManager.cancelAttention(ownerId, doctorId);
		try {
			if (!TextUtils.isEmpty(response)) {
				ObjectResponseParser parser = new ObjectResponseParser();
				UniResult result = parser.parseUniResult(response);
				if (result != null) {
					switch (result.code) {
					case 601:
						updateFollowButton(disableFlag);
						postToast("取消关注成功");
						break;
					default:
						updateFollowButton(enableFlag);
						postToast("取消关注失败");
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateFollowButton(enableFlag);
			postToast("取消关注失败");
		}
	}

	/**
	 * type selects the list: the attention tab passes 1 and the friends tab 0. A refresh fetches
	 * page 1. For more, the page is the adapter count over PAGE_SIZE plus one, and one more when
	 * the division leaves a remainder; for example, 20 loaded users give page 3.
	 */
	@Background
	protected void loadUsers(boolean forMore, int type) {
		setViewVisibility(loadingBar, View.VISIBLE);

		int page = 1;

		if (forMore) {
			int userCount = userAdapter.getCount();
			page = userCount / PAGE_SIZE + 1;
			if (userCount % PAGE_SIZE > 0)
				page++;
		}

		String response = sessionManager.getAttentionList(doctorId, type, page, PAGE_SIZE);
		// The refresh indicator and spinner are cleared as soon as the call returns, even if the
		// reply then turns out empty or unparsable.
		hideRefreshing();
		setViewVisibility(loadingBar, View.GONE);

		if (!TextUtils.isEmpty(response)) {
			WeiboUserTypes parser = new WeiboUserTypes();
			UniResult result = parser.parseUniResult(response);
			if (result != null) {
				// Codes 601 and 604 both go to showUsers; other codes leave the list unchanged.
				switch (result.code) {
				case 601:
					List<WeiboUserEntity> data = result.getData();
					showUsers(data, forMore);
					break;
				case 604:
					List<WeiboUserEntity> emptyData = result.getData();
					showUsers(emptyData, forMore);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Same paging rule as loadUsers, counted against the theme adapter; only code 601 updates the
	 * list.
	 */
	@Background
	protected void loadThemes(boolean forMore) {
		setViewVisibility(loadingBar, View.VISIBLE);

		int page = 1;

		if (forMore) {
			int themeCount = doctorAdapter.getCount();
			page = themeCount / PAGE_SIZE + 1;
			if (themeCount % PAGE_SIZE > 0)
				page++;
		}

		String response = sessionManager.getTopics(doctorId, page,
				PAGE_SIZE);
		hideRefreshing();
		setViewVisibility(loadingBar, View.GONE);

		if (!TextUtils.isEmpty(response)) {
			WeiboThemeTypes parser = new WeiboThemeTypes();
			UniResult result = parser.parseUniResult(response);
			if (result != null) {
				switch (result.code) {
				case 601:
					List<WeiboTheme> data = result.getData();
					showThemes(data, forMore);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Counts are fetched off the main thread and parsed on it in showCircleStats; an empty reply
	 * leaves the tab labels untouched.
	 */
	@Background
	protected void loadCircleStats() {
		String response = sessionManager.getTopicCenterCount(doctorId);
		if (!TextUtils.isEmpty(response)) {
			showCircleStats(response);
		}
	}

	/**
	 * Only the first CircleInfo is used. Empty, missing or literal "null" counts are shown as "0",
	 * so a friend count of "null" formats the friends label with "0". Any code other than 601
	 * shows the server message as a toast.
	 */
	@UiThread
	protected void showCircleStats(String response) {
		CircleInfoTypes parser = new CircleInfoTypes();
		UniResult result = parser.parseUniResult(response);
		if (result != null) {

			String friendNum;
			String attentionNum;
			String doctorNum;

			switch (result.code) {
			case 601:
				List<CircleInfo> data = result.getData();
				if (data != null && data.size() > 0) {

					CircleInfo info = data.get(0);
					friendNum = info.getFriendNum();
					attentionNum = info.getAttentionNum();
					doctorNum = info.getTalkNum();

					// 如果 friendNum为空或者字符串的null，则设置为0
					friendNum = ((TextUtils.isEmpty(friendNum) || "null"
							.equalsIgnoreCase(friendNum)) ? "0" : friendNum);
					attentionNum = ((TextUtils.isEmpty(attentionNum) || "null"
							.equalsIgnoreCase(attentionNum)) ? "0"
							: attentionNum);
					doctorNum = ((TextUtils.isEmpty(doctorNum) || "null"
							.equalsIgnoreCase(doctorNum)) ? "0" : doctorNum);

					friendTab.setText(String.format(getString(R.string.detail_friends),
							friendNum));
					attentionTab.setText(String
							.format(getString(R.string.detail_attention),
									attentionNum));
					talkTab.setText(String.format(getString(R.string.detail_doctor),
							doctorNum));
				}
				break;
			default:
				postToast(result.message);
				break;
			}
		}
	}

	/**
	 * Back closes the screen, the right header button opens post publishing, and the follow button
	 * requests the opposite of its current attended state.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// header buttons
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.header_right_btn:
			launch(ThemePublishActivity_.class);
			break;
		case R.id.button_attend_flag:
			if (attentionButton.isAttended()) {
				Debugger.verbose("取消关注");
				unfollowDoctor();
			} else {
				Debugger.verbose("添加关注");
				followDoctor();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Each tab swaps the shared list's adapter and reloads page 1; the two user tabs share
	 * userAdapter and differ only in the type passed to loadUsers.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {

		case R.id.radio_doctor: // 动态
			tabIndex = TAB_TALK;
			contentListView.setAdapter(doctorAdapter);
			loadThemes(disableFlag);
			break;
		case R.id.radio_attention: // 已关注
			tabIndex = TAB_ATTENTION;
			contentListView.setAdapter(userAdapter);
			loadUsers(disableFlag, 1);
			break;

		case R.id.radio_friends: // 好友
			tabIndex = TAB_FRIENDS;
			contentListView.setAdapter(userAdapter);
			loadUsers(disableFlag, 0);
			break;

		default:
			break;
		}
	}

	/**
	 * 动态列表
	 */
	@UiThread
	public void showThemes(List<WeiboTheme> data, boolean forMore) {
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}

		// A short or empty page means there is no more data, so only pull-down stays enabled; a
		// full page of 10 enables pull-up for the next page. Null data keeps the current items.
		if (AppUtils.isCollectionEmpty(data) || data.size() < PAGE_SIZE) {
			listView.setMode(Mode.PULL_FROM_START);
		} else {
			listView.setMode(Mode.BOTH);
		}

		if (data != null) {
			// A refresh replaces the items, while a pull-up appends them.
			if (!forMore) {
				doctorAdapter.setItems(data);
			} else {
				doctorAdapter.addItems(data);
			}
			doctorAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 用户列表（关注 好友）
	 */
	@UiThread
	public void showUsers(List<WeiboUserEntity> data, boolean forMore) {
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}

		// Same mode and replace-or-append rules as showThemes, applied to userAdapter.
		if (AppUtils.isCollectionEmpty(data) || data.size() < PAGE_SIZE) {
			listView.setMode(Mode.PULL_FROM_START);
		} else {
			listView.setMode(Mode.BOTH);
		}

		if (data != null) {
			if (!forMore) {
				userAdapter.setItems(data);
			} else {
				userAdapter.addItems(data);
			}
			userAdapter.notifyDataSetChanged();
		}
		userAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position counts the header view, so it is shifted back; with one header, a tap at
		// position 1 opens item 0.
		int headerCount = contentListView.getHeaderViewsCount();
		int realPosition = position - headerCount;
		if (realPosition >= 0 && realPosition < contentListView.getAdapter().getCount()) {
			switch (tabIndex) {
			case TAB_TALK:
				WeiboTheme theme = doctorAdapter.getItem(realPosition);
				if (theme != null) {
					// The post is tagged with this circle's avatar and passed through both
					// converters to build the model that ThemeDetailActivity.start takes.
					DoctorCircle circle = new DoctorCircle(theme);
					circle.setDoctoridimg(doctorImage);
					ThemeDetailActivity
							.start(this,
									new com.bm.presentation.model.convert.DoctorCircleConverter()
											.map(new DoctorCircleConverter()
													.map(circle)));
				}
				break;
			case TAB_ATTENTION:
				openDoctorDetail(realPosition);
				break;
			case TAB_FRIENDS:
				openDoctorDetail(realPosition);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Copies the tapped user's fields into a DoctorInfo and opens another instance of this screen
	 * for that doctor; an entry with no id shows a toast instead.
	 */
	public void openDoctorDetail(int position) {
		WeiboUserEntity weiboUserEntity = this.userAdapter.getItem(position);
		DoctorInfo doctorInfo = new DoctorInfo();
		doctorInfo.setDoctorname(weiboUserEntity.getDoctorname());
		doctorInfo.setId(weiboUserEntity.getDoctorid());
		doctorInfo.setDoctoridimg(weiboUserEntity.getDoctoridimg());
		doctorInfo.setTechnical(weiboUserEntity.getTechnical());
		doctorInfo.setHospitalname(weiboUserEntity.getHospitalname());

		Bundle data = new Bundle();
		data.putSerializable(EXTRA_DATA, doctorInfo);
		if (doctorInfo.getId() == null) {
			showToast("该医生数据不完整");
		} else {
			launch(DoctorCircleDetailActivity_.class, data);
		}
	}

	@UiThread
	protected void hideRefreshing() {
		// Ends the pull indicator only if one is showing.
		if (listView != null && listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
	}

	/**
	 * Removes the post with the given id and toasts the outcome, then reloads page 1 of the posts
	 * and the counts. An empty reply or a null result skips the reload.
	 */
	@Override
	@Background
	public void onLogin(String themeId) {
		String response = sessionManager.removeTopic(themeId);
		if (!TextUtils.isEmpty(response)) {
			ObjectResponseParser parser = new ObjectResponseParser();
			UniResult result = parser.parseUniResult(response);
			if (result != null) {
				switch (result.code) {
				case 601:
					postToast("删除成功");
					break;
				default:
					postToast("删除失败");
					break;
				}

				loadThemes(disableFlag);
				loadCircleStats();
			}
		}
	}

	/**
	 * Pull from start reloads page 1 of the current tab, and pull from end appends its next page;
	 * with tabIndex still -1, nothing loads.
	 */
	public void loadByMode(Mode mode) {
		switch (mode) {
		case PULL_FROM_START:
			switch (tabIndex) {
			case TAB_TALK:
				loadThemes(disableFlag);
				break;
			case TAB_ATTENTION:
				loadUsers(disableFlag, 1);
				break;
			case TAB_FRIENDS:
				loadUsers(disableFlag, 0);
				break;
			}
			break;
		case PULL_FROM_END:
			switch (tabIndex) {
			case TAB_TALK:
				loadThemes(enableFlag);
				break;
			case TAB_ATTENTION:
				loadUsers(enableFlag, 1);
				break;
			case TAB_FRIENDS:
				loadUsers(enableFlag, 0);
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Stamps the pull header with the current date and time, abbreviated, before reloading.
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		loadByMode(Mode.PULL_FROM_START);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		loadByMode(Mode.PULL_FROM_END);
	}

}
