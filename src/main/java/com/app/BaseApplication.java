/*
 * Sets up process-wide services when the app starts and holds the signed-in doctor's account.
 * initialize schedules the setup steps and registers for EventBus events, and BdApplication_
 * overrides most of those steps to run later or off the main thread. The account is cached in a
 * static field, saved to a file in internal storage by Java serialization, and mirrored in the
 * default SharedPreferences. A RefreshUserEvent fetches the account from the server and stores it
 * again through setDoctorInfo.
 */
package com.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.MediaStore.Images.Media;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bm.common.Constants;
import com.bm.common.Debugger;
import com.bm.common.FieldCopier;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.events.KickedOffEvent;
import com.bm.data.entity.events.RefreshUserEvent;
import com.bm.data.entity.events.UpdateEvent;
import com.bm.data.datasource.disk.DiskCache;
import com.bm.network.RemoteDataManager;
import com.bm.data.typetoken.DoctorInfoTypes;
import com.bm.presentation.util.DiskFileService;
import com.bm.service.CommunicationService_;
import com.bm.service.ContactSyncService_;
import com.bm.service.NotificationService;
import com.bm.service.UpdateService_;
import com.app.ui.register.LoginActivity_;
import com.bm.ui.util.emoji.ConfigLoader;
import com.bm.ui.util.player.PlayerSelector;
import com.bm.util.AppUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.ogaclejapan.rx.binding.RxProperty;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import de.greenrobot.event.EventBus;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.UiThread;

/**
 * Application类，用于一些全局变量
 *
 */
@EApplication
public class BaseApplication extends MultiDexApplication{
	protected SharedPreferences preferences;
	public static final String TAG ="BdApplication";
	private RemoteDataManager sessionManager;
	public static BaseApplication instance;
	private PlayerSelector playerSelector;
	private File accountFile;
	/**
	 * Static, so one cached account is shared by every instance. It stays null until getDoctorInfo
	 * reads the file or setDoctorInfo stores an account.
	 */
	private static DoctorInfo doctorInfo;
	/**
	 * Holds the numeric doctor type, starting at 0. setDoctorInfo pushes each new value so
	 * subscribers can react.
	 */
	private RxProperty<Integer> typeProperty;
	private FeedbackAgent feedbackAgent;
	/**
	 * An UpdateEvent sets this to true, and nothing in this class resets it.
	 */
	public boolean hasUpdate=false;

	/**
	 * Stops a second refresh from starting while one is pending. onEvent(RefreshUserEvent) sets
	 * it, and it is cleared once the server call returns.
	 */
	private boolean refreshing = false;
	private String accountFileName= "/account.txt";

	@AfterInject
	protected void initialize() {
		sessionManager = RemoteDataManager.getInstance(this);
		typeProperty = RxProperty.of(0);
		// getInstance returns null until this line has run.
		instance = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		playerSelector = PlayerSelector.getInstance(this);
		DiskCache.setFileService(new DiskFileService());
		initPush();
		initAnalytics();
		initConfig();
		clearImageCache();
		createDirectories();
		initImageLoader();
		createAccountFile();
		startServices();
		// Registration comes last, after every setup step is scheduled, and onTerminate undoes it.
		EventBus.getDefault().register(this);
	}

	@Background
	protected void createDirectories() {
		AppUtils.makeDirs(Constants.AUDIO_CACHE_DIR);
		AppUtils.makeDirs(Constants.IMAGE_CACHE_DIR);
		AppUtils.makeDirs(Constants.LOG_DIR);
		AppUtils.makeDirs(Constants.VIDEO_CACHE_DIR);
	}

	@Background
	protected void initConfig() {
		ConfigLoader.load();
	}

	@Background
	protected void createAccountFile() {
		try {

			File dir = this.getFilesDir();

			accountFile = new File(dir, accountFileName);
			if (!accountFile.exists()) {
				accountFile.createNewFile();
			}

		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	@Override
	public void onTerminate() {
		EventBus.getDefault().unregister(this);
		super.onTerminate();
	}

	@UiThread(delay = 500L)
	protected void startServices() {
		Debugger.verbose("启动升级服务---------");
		UpdateService_.createInstance(this).start();
		Debugger.verbose("启动提醒服务---------");
		startService(new Intent(this, NotificationService.class));
		Debugger.verbose("启动通讯服务---------");
		CommunicationService_.createInstance(this).start();
		Debugger.verbose("启动联系人同步服务---------");
		ContactSyncService_.createInstance(this).start();
	}

	/**
	 * Delivered on the posting thread, and it only records that an update exists.
	 */
	public void onEvent(UpdateEvent event) {
		hasUpdate = true;
	}

	/**
	 * Delivered on the main thread, so the toast and activity start are allowed here.
	 * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context. The
	 * check keeps a second login screen from stacking on one already shown.
	 */
	public void onEventMainThread(KickedOffEvent event) {
		if(!isLoginActivityOnTop()){
			AppUtils.showToast(this,"账号在其他位置登陆，云服务器断开链接");
			Intent intent=new Intent(this, LoginActivity_.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			sendBroadcast(new Intent("com.forufamily.bd.restart"));

		}
	}

	private boolean isLoginActivityOnTop() {
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(Integer.MAX_VALUE);
		// Reads the top activity of the first task; with no task or top activity, login is not on top.
		if (runningTasks == null || runningTasks.isEmpty() || runningTasks.get(0).topActivity == null) {
			return false;
		}
		ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
		String runningActivity = runningTaskInfo.topActivity.getClassName();
		return runningActivity.equals(LoginActivity_.class.getName());
	}

	public PlayerSelector getPlayerSelector() {
		return playerSelector;
	}

	private void initAnalytics() {
		MobclickAgent.setDebugMode(true);

		MobclickAgent.setCatchUncaughtExceptions(true);
	}

	@Background(delay = 100)
	protected void initImageLoader() {
		// The memory cache is 10485760 bytes (10 MiB) and the disk cache is 104857600 bytes (100
		// MiB). Cached files are named by the MD5 of their URI. LIFO order serves the most
		// recently requested image first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).imageDownloader(new BaseImageDownloader(this)).threadPriority(3).denyCacheImageMultipleSizesInMemory().memoryCacheSize(10485760).diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(104857600)
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();

		ImageLoader.getInstance().init(config);
	}

	@Background(delay = 10000)
	protected void clearImageCache() {
		Debugger.verbose("开始清理缓存数据---------");
		AppUtils.hideMediaFolder(Constants.CACHE_DIR);
		try {
			// The % wildcards on both sides delete every MediaStore image row whose path contains
			// CACHE_DIR anywhere. count is the number of rows removed.
			int count = getContentResolver().delete(
					Media.EXTERNAL_CONTENT_URI, Media.DATA + " LIKE ?",
					new String[] { "%" + Constants.CACHE_DIR + "%" });
			Debugger.verbose("清理缓存:" + count + "------------------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first call reads the file, and later calls return the cached object. That object
	 * may stay null if the file held no account.
	 */
	public DoctorInfo getDoctorInfo() {
		if (doctorInfo == null) {
			doctorInfo = loadDoctorInfo();
		}
		return doctorInfo;
	}

	/**
	 * Any failure, such as a missing or empty file or a wrong object type, is logged and yields
	 * null. The null check covers a call made before the background createAccountFile has set the
	 * field.
	 */
	private DoctorInfo loadDoctorInfo() {
		Debugger.verbose("Get account from file");
		DoctorInfo data = null;
		if (this.accountFile == null) {
			this.accountFile = new File(getFilesDir(), accountFileName);
		}
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(
					new FileInputStream(this.accountFile));
			data = (DoctorInfo) ois.readObject();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			AppUtils.closeQuietly((Closeable) ois);
		}
		return data;
	}

	/**
	 * A null account is ignored. A valid one becomes the cached account and is written to
	 * preferences and the file. For typeProperty, a type of "2" sets 2, and a non-numeric type
	 * keeps the default 0.
	 */
	public void setDoctorInfo(DoctorInfo account) {
		if (account != null) {
			doctorInfo = account;
			saveUserId(doctorInfo.getDoctorid());
			saveDoctorInfo(account);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("voip_account", account.getVoipAccount());
			editor.commit();
			int type=0;
			try {
				type=Integer.parseInt(doctorInfo.getType());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			typeProperty.set(type);
		}
	}

	public void saveUserId(String uid) {
		preferences.edit().putString("U_ID", uid).commit();// 当前登陆用户ID
	}

	private void saveDoctorInfo(DoctorInfo userInfo) {
		if (accountFile == null) {
			accountFile = new File(getFilesDir(), accountFileName);
		}
		ObjectOutputStream oos = null;
		try {
			// With append set to false, each save overwrites the file, so only the latest account
			// is kept.
			oos = new ObjectOutputStream(new FileOutputStream(accountFile,
					false));
			oos.writeObject(userInfo);
			oos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			AppUtils.closeQuietly(oos);
		}
		logAccountDebug();
	}

	private void logAccountDebug(){
		try {
			Debugger.verbose("Account Debug:"+ AppUtils.readString(new FileInputStream(accountFile)));
		} catch (Exception e) {
		}
	}
	public String getAddFriendMessage(){
		return "请求加我为好友";
	}

	public String getUserPhone() {
		return preferences.getString("USERPHONE", null);
	}

	public static BaseApplication getInstance() {
		return instance;
	}

	public FeedbackAgent getFeedbackAgent() {
		return feedbackAgent;
	}

	public void setFeedbackAgent(FeedbackAgent feedbackAgent) {
		this.feedbackAgent = feedbackAgent;
	}

	/**
	 * Both switches default to true when no value has been stored.
	 */
	public boolean isPushEnabled() {
		return preferences.getBoolean("push_notification", true);
	}

	public void setPushEnabled(boolean b) {
		preferences.edit().putBoolean("push_notification", b).commit();
	}

	public boolean isNotificationEnabled() {
		return preferences.getBoolean("notification", true);
	}

	public void setNotificationEnabled(boolean b) {
		preferences.edit().putBoolean("notification", b).commit();
	}

	@Background(delay = 6000)
	public void initPush() {
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	}

	public String getCurrentUserId() {
		return preferences.getString("U_ID", null);
	}

	public String getVoipAccount() {
		return preferences.getString("voip_account", null);
	}

	public void onEvent(RefreshUserEvent event) {
		Debugger.print(TAG, "接受到刷新用户信息事件", Log.INFO);
		// An event that arrives while a refresh is pending is dropped.
		if(!refreshing){
			refreshing =true;
			refreshUserInfo();
		}
	}

	@Background
	public void refreshUserInfo(){
		Debugger.print(TAG, "开始刷新用户信息", Log.INFO);
		String response = sessionManager.getDoctor(getCurrentUserId());
		refreshing =false;
		if (!AppUtils.isEmptyOrNull(response)) {
			try {
				UniResult uniResult = new DoctorInfoTypes().parseUniResult(response);
				if (uniResult!=null && 601 == uniResult.code) {
					List list = uniResult.getData();
					if (!AppUtils.isCollectionEmpty(list)) {
						DoctorInfo doctorInfo = getDoctorInfo();
						FieldCopier.copyFields(list.get(0), doctorInfo);
						setDoctorInfo(doctorInfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Debugger.print(TAG, "刷新用户信息结束", Log.INFO);
		}
	}

	public RxProperty<Integer> getTypeProperty(){
		return typeProperty;
	}
}
