/*
 * Gathers static helpers the app calls from many places: toasts and dialogs, stream and file I/O,
 * bitmap decoding and down-sampling, dp/sp/px conversion, avatar and upload URL building, string
 * and bit helpers, pregnancy-week arithmetic from a due date, device and network labels, window
 * and header animation, and EventBus and preference toggles. Many methods catch their own
 * exceptions and return null, false, 0 or a default instead of throwing, so callers must check
 * results. Shared state is limited to one Gson instance, the SQL type table, a lazily compiled
 * chat-message pattern and a cached screen height. Bitmap decoding runs readBytes, then a
 * bounds-only decode, then calculateInSampleSize, then decodeBitmapBytes.
 */
package com.bm.util;

import com.app.R;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.bm.common.Constants;
import com.bm.common.Debugger;
import com.bm.common.ThrowingSupplier;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.DoctorInfo;
import com.bm.data.entity.UserInfo;
import com.bm.ui.components.DefaultHeader;
import com.bm.ui.components.EditTextPlus;
import com.google.gson.Gson;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECNetworkType;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.StringObservable;
import rx.schedulers.Schedulers;

/**
 * Used only through static members; the class declares no instance fields.
 */
@SuppressLint("InlinedApi")
public class AppUtils {
	/**
	 * Tag passed to the Debugger and Log calls in this class.
	 */
	private static final String LOG_TAG = "Util";

	/**
	 * Single Gson shared by getGson, toJson2 and logObject.
	 */
	private static Gson gson = new Gson();
	
	
    /**
	 * 毫秒转为天
	 */
	private final static long MILLIS_PER_DAY = 24 * 3600 * 1000;
	/**
	 * 每周7天
	 */
	private final static long DAYS_PER_WEEK = 7;
	/**
	 * 每周的毫秒数
	 */
	private final static long MILLIS_PER_WEEK = DAYS_PER_WEEK * MILLIS_PER_DAY;
	
	/**
	 * 整个孕期周数
	 */
	private final static long MAX_PREGNANCY_WEEKS = 40;
	
	/**
	 * 判断是否是消息的正则表达式
	 */
	private static Pattern CHAT_MESSAGE_PATTERN; 
    
	public static Gson getGson() {
		return gson;
	}
	/**
	 * Logs at level 1, writing the JSON form produced by toJson2 for non-null objects.
	 */
	public static void logObject(Object obj){
		if(obj==null){
			Debugger.print(LOG_TAG,"对象为空",1);
		}else{
			Debugger.print(LOG_TAG,AppUtils.toJson2(obj),1);
		}
	}
	/**
	 * Any Exception from Gson is swallowed and the fixed error text is returned instead, so
	 * callers get a string rather than an exception.
	 */
	public static String toJson2(Object object){
		String result = "Err:Convert object to json failed!";
		try{
			result = getGson().toJson(object);
		}catch(Exception e){
		}
		return result;
	}
	/**
	 * Resolves the string resource first, then reuses the String overload.
	 */
	public static void showToast(Context context,int strId){
		showToast(context,context.getString(strId));
	}
	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showAlertDialog(Context context, 
			String message,String title){
		// The OK button is wired to dismissDialog by method reference; the shown dialog is not
		// returned, so the caller cannot close it in code.
		new AlertDialog.Builder(context).setTitle(title)
		.setMessage(message)
		.setPositiveButton(R.string.dialog_ok,AppUtils::dismissDialog)
		.show();
	}
	/**
	 * Has the (dialog, which) shape of DialogInterface.OnClickListener so it can be passed as a
	 * method reference; the button index is ignored.
	 */
	static void dismissDialog(DialogInterface dialog,int arg){
		dialog.dismiss();
	}
	
	/**
	 * Exceptions from resource lookup or from showing the dialog, such as an unknown resource id,
	 * are printed and dropped.
	 */
	public static void showErrorDialog(Context context, 
			int messageStrId,int titleStrId){
		try{
			showAlertDialog(context, context.getString(messageStrId), context.getString(titleStrId));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 显示进度条
	 * @param context
	 * @param message
	 * @param args 第一个值如果存在，则指定进度条style，取值范围：ProgressDialog.STYLE_SPINNER，ProgressDialog.STYLE_HORIZONTAL.
	 * @return
	 */
	public static ProgressDialog showProgressDialog(Context context, 
			String message,int ... args) {
		// Spinner is the fallback when no style is passed.
		int progressStyle = ProgressDialog.STYLE_SPINNER;
		try{
			// With no varargs, args[0] throws ArrayIndexOutOfBoundsException, which is swallowed:
			// showProgressDialog(ctx, "msg") gives a spinner, while passing STYLE_HORIZONTAL gives
			// a bar.
			progressStyle = args[0];
		}catch(Exception e){
			
		}
		// The dialog is returned already showing, so the caller owns dismissing it.
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		progressDialog.setProgressStyle(progressStyle);
		progressDialog.show();
		return progressDialog;
	}
	public static ProgressDialog showProgressDialog(Context context, 
			int messageResId,int ... args) {
		// Forwards the varargs unchanged so the optional style still reaches the String overload.
		return showProgressDialog(context,context.getString(messageResId),args);
	}

	/**
	 * 读取字节流数据
	 * @param stream
	 * @return
	 * @throws IOException
	 */
	public static byte[] readBytes(InputStream stream) throws IOException {
		// Reads to end of stream in 1 KB chunks and then closes the input stream itself, so
		// callers must not reuse it; the result may be empty but is never null.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = stream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		stream.close();
		outStream.close();
		return data;
	}
	@SuppressWarnings("static-access")
	public static String readString(InputStream stream) throws IOException{
		// Bytes are decoded as UTF-8; readBytes has already closed the stream.
		return new String(readBytes(stream),"utf-8");
	}
	
	/**
	 * 从给定路径读取文本文件
	 * 
	 * @param configPath
	 * @return
	 */
	public static String readFileText(String configPath) {
		// Returns null when the path does not exist or reading fails; failures are printed, not
		// thrown.
		File configFile;
		String content = null;
		configFile = new File(configPath);
		if (configFile != null && configFile.exists()) {
			try {
				InputStream fis = new FileInputStream(configFile);
				try {
					content = readString(fis);
				} finally {
					closeQuietly(fis);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return content;
	}	

	/**
	 * 将数据流写入指定文件
	 * 
	 * @param fileStream
	 * @param outFilePath
	 * @return
	 */
	public static boolean writeStreamToFile(InputStream fileStream,
			String outFilePath) {
		// The target and its parent directories are created first by ensureFileExists; the file is
		// then overwritten, not appended, and false is returned if it cannot be created.
		boolean result = false;
		File file = new File(outFilePath);
		if (ensureFileExists(file.getPath())) {
			FileOutputStream outStream = null;
			try {
				outStream = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int len = -1;
				// Copies in 1 KB chunks; both streams are closed on success, and the finally block
				// closes them again on failure.
				while ((len = fileStream.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				fileStream.close();
				outStream.flush();
				outStream.close();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(outStream);
				closeQuietly(fileStream);
			}
		}
		return result;
	}

	/**
	 * Errors are swallowed and nothing is reported, so callers cannot tell whether the directories
	 * were made.
	 */
	public static void makeDirs(String path) {
		try {
			File rootDir = new File(path);
			if (!rootDir.exists()) {
				rootDir.mkdirs();
			}
		} catch (Exception e) {
			
		}
	}

	/**
	 * 确认文件存在
	 * 
	 * @param arg
	 */
	public static boolean ensureFileExists(String arg) {
		// Logs the path, then returns true when the file already existed or was just created.
		Debugger.info(LOG_TAG, "arg:" + arg);
		File file = new File(arg);
		return createFileIfAbsent(file);
	}

	/**
	 * Returns true for any existing path, including a directory, without checking its type.
	 */
	public static boolean createFileIfAbsent(File file) {
		if (file.exists()) {
			return true;
		}
		// A bare name such as "a.txt" has no parent, so dir is null; the resulting
		// NullPointerException is caught and false is returned.
		File dir = file.getParentFile();
		try {
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// createNewFile returns false if the file appeared between the exists check and this
			// call.
			return file.createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 比较两个日期相差的天数
	 * @param fromDate
	 * @param toDate
	 * @return
	 */
	public static long daysBetween(Date fromDate, Date toDate) {
		// Integer division truncates toward zero: 36 hours gives 1, minus 36 hours gives -1, and a
		// null date gives 0.
		long days = 0;
		if (fromDate != null && toDate != null) {
			long fromTime = fromDate.getTime();
			days = (toDate.getTime() - fromTime) / MILLIS_PER_DAY;
		}
		return days;
	}

	/**
	 * Splits on "-", left-pads each part to two digits with "0" and rejoins, so "2015-3-7" becomes
	 * "2015-03-07"; parts already two or more long are kept as they are.
	 */
	public static String normalizeDashes(String str) {
		return StringObservable
				.join(StringObservable.split(Observable.just(str), "-")
						.map(AppUtils::padTwoDigits), "-").toBlocking().firstOrDefault(null);
	}

	/**
	 * "5" becomes "05"; "12" and "123" are unchanged.
	 */
	static String padTwoDigits(String number) {
		return padLeft(number, 2, "0");
	}

	/**
	 * Looks up the simple class name in SQL_TYPES; names not in the table, such as Long or
	 * Boolean, fall back to "VARCHAR".
	 */
	public static String getSqlType(Class<?> clazz) {
		return Observable.just(clazz.getSimpleName()).filter(SQL_TYPES::containsKey)
				.map(SQL_TYPES::get)
				.toBlocking().firstOrDefault("VARCHAR");
	}

	/**
	 * 解码位图
	 * @param is 输入流
	 * @param width 目标宽度
	 * @param height 目标高度
	 * @return
	 */
	public static synchronized Bitmap decodeSampledBitmap(InputStream is,
			int width, int height) {
		// Synchronized on the class, so it and scaleBitmap never run at the same time. A
		// bounds-only decode reads the size without allocating pixels, and only images over the
		// width*height budget are sampled; for example a 4000x3000 image with an 800x600 target
		// gives ceil(sqrt(12,000,000 / 480,000)) = 5, rounded up to 8, so the result is 500x375.
		Bitmap bmp = null;
		try {
			byte[] data = readBytes(is);
			Debugger.verbose("读取bytes完成");
			if (data != null) {
				final BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, opts);
				Log.v(LOG_TAG,"opts.outWidth/opts.outHeight:"+opts.outWidth+"/"+opts.outHeight);
				if (opts.outWidth * opts.outHeight > width * height) {
					opts.inSampleSize = calculateInSampleSize(opts, -1, width
							* height);
				} else {
					opts.inSampleSize = 1;
				}
				Log.v(LOG_TAG,"opts.inSampleSize:"+opts.inSampleSize);
				// Must be reset, or the second decode would again return only bounds and no
				// bitmap.
				opts.inJustDecodeBounds = false;
				bmp = decodeBitmapBytes(data, opts);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmp;
	}

	/**
	 * 按指定宽高缩放位图
	 * @param bitmap 待缩放图片
	 * @param targetWidth 目标宽度
	 * @param targetHeight 目标高度
	 * @return 缩放后的位图
	 */
	public static synchronized Bitmap scaleBitmap(Bitmap bitmap, int targetWidth,
			int targetHeight) {
		// Always scales to exactly targetWidth x targetHeight with filtering, whatever the aspect
		// ratio; a null bitmap throws inside the try and gives null.
		Bitmap scaledBitmap = null;
		try {
			double scaleFactor = 1.0;
			if (targetWidth < bitmap.getWidth()
					|| targetHeight < bitmap.getHeight()) {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.outWidth = bitmap.getWidth();
				opts.outHeight = bitmap.getHeight();
				scaleFactor = calculateInSampleSize(opts, -1, targetWidth
						* targetHeight);
			}
			scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth,
					targetHeight, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return scaledBitmap;
	}

	/**
	 * Uses the caller's sample size directly with no bounds pass; 2 halves each dimension.
	 */
	public static Bitmap decodeBitmap(InputStream inStream, int sampleSize) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		try {
			byte[] bytes = readBytes(inStream);
			Debugger.verbose("读取bytes完成");
			if (bytes != null) {
				options.inJustDecodeBounds = false;
				bitmap = decodeBitmapBytes(bytes, options);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Returns null when BitmapFactory cannot decode the bytes or when the decode throws an
	 * Exception.
	 */
	public static Bitmap decodeBitmapBytes(byte[] data, BitmapFactory.Options opts) {
		Bitmap bmp = null;
		try {
			bmp = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

	/**
	 * Rounds the raw size up to a power of two while it is at most 8, and to a multiple of 8 above
	 * that: 3 gives 4, 5 gives 8, 9 gives 16 and 17 gives 24.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = computeSampleSize(options, minSideLength,
				maxNumOfPixels);

		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	/**
	 * -1 in either limit means that limit is not applied. lowerBound is the smallest factor that
	 * keeps the pixel count within budget, e.g. 1000x800 with a budget of 200,000 gives
	 * ceil(sqrt(4)) = 2. upperBound is how many times the shorter side fits the minimum side
	 * length, capped at 128 when unused.
	 */
	private static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		// With both limits off the result is 1; with only the pixel budget it is lowerBound;
		// otherwise the side-length bound wins.
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/**
	 * 保存位图
	 * 
	 * @param bmp
	 * @param filePath
	 * @throws Exception
	 */
	public static void saveBitmapAsPng(Bitmap bmp, String filePath)
			throws Exception {
		// Overwrites filePath, whose parent directory must already exist; PNG is lossless, so the
		// quality argument of 50 is ignored, and failures are thrown to the caller.
		FileOutputStream fos = new FileOutputStream(filePath);
		bmp.compress(Bitmap.CompressFormat.PNG, 50, fos);
		fos.flush();
		fos.close();
	}

	public static boolean deleteFile(String filePath) {
		File file = new File(filePath);
		// Returns true when nothing exists at the path, so the result means "absent afterwards"; a
		// non-empty directory makes delete return false.
		return file.exists() ? file.delete() : true;
	}

	public static String generateUuid() {
		// Gives 32 hex characters without hyphens; the cache-file helpers use it as a unique name
		// prefix.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static int pxToDp(Context context, float pxValue) {
		// Rounds by adding 0.5 before truncating: 100 px at density 3.0 gives 33.83, then 33.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变
	 * 
	 * @param context
	 * @param dipValue
	 * @return
	 */
	public static int dipToPx(Context context, int dipValue) {
		// The cast truncates instead of rounding: 1 dp at density 1.5 gives 1.5, then 1.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dipValue, context.getResources().getDisplayMetrics());
	}

	public static int pxToSp(Context context, float px) {
		// scaledDensity includes the user's font-size setting, so results change when that setting
		// changes.
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (px / scale + 0.5f);
	}

	/**
	 * 将sp值转换为px值，保证文字大小不变
	 * 
	 * @param context
	 * @param spValue
	 * @return
	 */
	public static int spToPx(Context context, int spValue) {
		// Truncates like dipToPx.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				spValue, context.getResources().getDisplayMetrics());
	}
	/**
	 * Public and mutable; keys are Class.getSimpleName values, filled by the static block below
	 * and read by getSqlType.
	 */
	public static Map<String, String> SQL_TYPES = new HashMap<String, String>();
	static{
		SQL_TYPES.put("String", "VARCHAR");
		SQL_TYPES.put("int", "INTEGER");
		SQL_TYPES.put("Integer", "INTEGER");
		SQL_TYPES.put("Object", "VARCHAR");
		SQL_TYPES.put("Double", "REAL");
		SQL_TYPES.put("double", "REAL");
		SQL_TYPES.put("Float", "REAL");
		SQL_TYPES.put("float", "REAL");
	}

	/**
	 * 根据号码的是否含@符号，返回账号以及后缀
	 * 
	 * @param username
	 * @return
	 */
	public static String[] splitAtSymbol(String username) {
		// Always returns an array: "a" gives ["a", null], "a@b" gives ["a", "b"], "a@b@c" gives
		// three parts, and "a@" gives only ["a"] because split drops trailing empty strings, so
		// check the length before reading index 1.
		String[] parts = new String[2];
		if (!TextUtils.isEmpty(username) && username.contains("@")) {
			parts = username.split("@");
		} else {
			parts[0] = username;
		}
		return parts;
	}

	/**
	 * Absolute http/https URLs, null and empty strings come back unchanged; relative paths get the
	 * upload host prefix, with a "/" added only when missing, so "Images/a.png" and
	 * "/Images/a.png" resolve to the same URL.
	 */
	public static String toUploadUrl(String relativeUrl) {
		if (!TextUtils.isEmpty(relativeUrl)
				&& !relativeUrl.startsWith("http://")
				&& !relativeUrl.startsWith("https://")) {
			String realUrl = "";
			if (relativeUrl.startsWith("/")) {
				realUrl = "http://ucfiles.example" + relativeUrl;
			} else {
				realUrl = "http://ucfiles.example/" + relativeUrl;
			}
			relativeUrl = realUrl;
		}
		return relativeUrl;
	}

	/**
	 * A stored head path wins; otherwise the URL is built from the username, and a null contact
	 * throws.
	 */
	public static String getContactAvatarUrl(ContactInfo contact) {
		String avatarUrl = null;
		String headPath = contact.getHeadPath();
		if(!TextUtils.isEmpty(headPath)){
			avatarUrl = AppUtils.toUploadUrl(headPath);
		}else{
			String account = contact.getUsername();
			if("doctor".equals(contact.getType())){
				// With no postfix flag, getAvatarUrl returns the bare account name, not a URL,
				// unless the account already looks like an image path.
				avatarUrl = AppUtils.getAvatarUrl(account);
			}else{
				avatarUrl = AppUtils.getAvatarUrl(account, true);
			}
		}
		return avatarUrl;
	}
	public static String getDoctorAvatarUrl(DoctorInfo doctor) {
		// The doctor's image path goes through toUploadUrl, so null or empty values stay as they
		// are.
		return AppUtils.toUploadUrl(doctor.getDoctoridimg());
	}

	/**
	 * 根据帐号获取头像链接
	 * @param account
	 * @param postfix
	 * @return
	 */
	public static String getAvatarUrl(String account,boolean... postfix){
		// Empty accounts give null. Accounts that look like paths (".png" suffix, "Images/" or
		// "Avatar/" prefix) go through toUploadUrl. Otherwise anything from "@" on is dropped, and
		// a true postfix turns the name into the Avatar PNG URL on the file host, e.g. "1380@x"
		// becomes the file host followed by "/Avatar/1380.png".
		String result = null;
		if(TextUtils.isEmpty(account)){
			result = null;
		}else{
			if(account.endsWith(".png") || account.startsWith("Images/") || account.startsWith("Avatar/")){
				result = AppUtils.toUploadUrl(account);
			}else{
				String acc;
				if(account.contains("@")){
					acc = account.substring(0, account.indexOf("@"));
				}else{
					acc = account;
				}
				if(postfix!=null && postfix.length>0 && postfix[0]){
					acc = "http://file.example/Avatar/" + acc + ".png";
				}
				result = acc;
			}
		}
		return result;
	}
	
	/**
	 * 将相对地址解析为完整链接，失败时返回默认值
	 * @param url 服务器地址
	 * @param defaultValue 默认值
	 * @return
	 */
	public static String resolveWithDefault(String url,String defaultValue){
		// The path being resolved is defaultValue, and url is the host prefix. The path is
		// URL-decoded and trimmed, then dropped if it is empty or "null", already absolute, or
		// already starts with url; otherwise it is joined to url, e.g. host "H" and "img/a.png"
		// give "H/img/a.png". A dropped value or any error yields the original, undecoded
		// defaultValue.
		return Observable.just(defaultValue).map(AppUtils::urlDecodeTrim)
				.filter(AppUtils::isPresent).filter(AppUtils::notHttp)
				.filter(AppUtils::notHttps).filter(path -> notStartsWith(url, path))
				.map(path -> joinPath(url, path))
				.onErrorReturn(e -> returnMessage(defaultValue, e))
				.toBlocking()
				.firstOrDefault(defaultValue);
	}

	/**
	 * 解码URL
	 * @param url
	 * @return
	 */
	static String urlDecodeTrim(String url){
		// Rethrown unchecked so the Rx chain in resolveWithDefault routes it to onErrorReturn.
		try{
			return URLDecoder.decode(url,"utf-8").trim();
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns Boolean so it fits an Rx filter; the literal "null" counts as absent.
	 */
	static Boolean isPresent(String url){
		return !isEmptyOrNull(url);
	}
	static Boolean notHttp(String url){
		return !url.startsWith("http://");
	}
	static Boolean notHttps(String url){
		return !url.startsWith("https://");
	}
	/**
	 * sub is the prefix and url is the string tested, so the caller's lambda checks whether the
	 * path already starts with the host.
	 */
	static Boolean notStartsWith(String sub,String url){
		return !url.startsWith(sub);
	}
	/**
	 * Adds "/" only when the path lacks one; a host ending in "/" with "a" gives "H/a", but with
	 * "/a" it gives "H//a".
	 */
	static String joinPath(String host,String path){
		if(!path.startsWith("/")){
			path = "/" + path;
		}
		return host + path;
	}

    /**
     * Ignores the throwable; it only adapts the fallback value to onErrorReturn's function shape.
     */
    static String returnMessage(String msg,Throwable e){
    	return msg;
    }
    
    
    /**
     * Compiles the pattern on every call. Accepts an optional "+86" or "86", then 1, a digit 3-9
     * and nine more digits: "13812345678" and "+8613812345678" match, "12812345678" does not; a
     * null phone throws.
     */
    public static boolean isValidPhone(String phone){
		Pattern pattern = Pattern.compile("^((\\+86)|(86))?1[3-9][0-9]{9}$");
		return pattern.matcher(phone).matches();
    }
    

    

	/**
	 * 判断SD卡是否存在
	 * @return
	 */
    public static boolean isExternalStorageMounted(){
    	// "mounted" is the value of Environment.MEDIA_MOUNTED; isSdCardMounted and
    	// isStorageMounted make the same check.
    	return "mounted".equals(Environment.getExternalStorageState());
    }
    
    /**
     * "a@b" gives "a"; null, empty and strings without "@" are returned as they are.
     */
    public static String stripAtSuffix(String name){
    	String strippedName = null;
    	if(TextUtils.isEmpty(name) || !name.contains("@")){
    		strippedName = name;
    	}else{
    		strippedName = name.substring(0, name.indexOf("@"));
    	}
    	return strippedName;
    }
    
    
    /**
     * Shows the network-unavailable toast as a side effect whenever CommonUtils.isNetworkAvailable
     * returns false.
     */
    public static boolean ensureNetworkAvailable(Context context){
    	boolean available = false;
    	if(CommonUtils.isNetworkAvailable(context)){
    		available = true;
    	}else{
    		AppUtils.showToast(context, R.string.toast_network_unavailable);
    	}
    	return available;
    }
    public static boolean isWifiConnected(Context context) {
	    // True only when an active network exists, reports itself available and is of WIFI type.
	    ConnectivityManager connMgr = 
	            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
	    if(networkInfo!=null && networkInfo.isAvailable() &&
			    	networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
			return true;
		}
	    return false;
	}
    
	/**
	 * A null view throws inside the try, so the result is null rather than an exception.
	 */
	public static String getTrimmedText(EditText view){
		String text = null;
		try{
			text = view.getText().toString().trim();
		}catch(Exception e){
			e.printStackTrace();
		}
		return text;
	}
	public static String getTrimmedText(EditTextPlus view){
		String text = null;
		try{
			text = view.getText().toString().trim();
		}catch(Exception e){
			e.printStackTrace();
		}
		return text;
	}
    
	/**
	 * Sizes the list to show every row: each row is built fresh and measured with unspecified
	 * specs, and n rows get n - 1 dividers, so three 100 px rows with a 2 px divider give 304.
	 */
	public static void fitListViewHeight(ListView listView) {   
	    ListAdapter listAdapter = listView.getAdapter();   
	    if (listAdapter != null) {   
	        int totalHeight = 0;   
	        int adapterCount = listAdapter.getCount();   
	        for (int i = 0; i < adapterCount; i++) {   
	            View listItem = listAdapter.getView(i, null, listView);   
	            if(listItem!=null){
		            listItem.measure(0, 0);   
	            }else {
	            	Debugger.verbose("ListItem is null");
				}
	            totalHeight += listItem.getMeasuredHeight();   
	        }   
	        ViewGroup.LayoutParams params = listView.getLayoutParams();   
	        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));   
	        listView.setLayoutParams(params);   
	    }   
	}
	

	/**
	 * Walks from the cursor's current position to the end and does not reset or close it, so
	 * callers must reposition it before reading it again. Every column is read with getString.
	 */
	public static void logCursor(Cursor cursor) {
		if(cursor!=null){
			while(cursor.moveToNext()){
				int columnCount = cursor.getColumnCount();
				Debugger.verbose("Start print cursor");
				for(int i=0; i<columnCount; i++){
					String columnName = cursor.getColumnName(i);
					int index = cursor.getColumnIndex(columnName);
					String value = cursor.getString(index);
					Debugger.verbose(columnName+":"+value);
				}
				Debugger.verbose("Stop print cursor");
			}
		
		}
	}
	
	/**
	 * For each key, logs the key and then the value as JSON through logObject.
	 */
	public static void logBundle(Bundle bundle){
		if(bundle!=null){
			Set<String> keys = bundle.keySet();
			for(String key : keys){
				Object obj = bundle.get(key);
				try{
					Debugger.print(LOG_TAG, "Key:"+key, 1);
					AppUtils.logObject(obj);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * "a/b/c.mp3" gives "c.mp3", "a/" gives "", and paths without "/" come back unchanged.
	 */
	public static String getFileName(String path){
		String fileName=path;
		if(!TextUtils.isEmpty(path)&& path.contains("/")){
			fileName = path.substring(path.lastIndexOf("/")+1, path.length());
		}
		return fileName;
	}
	
	/**
	 * 字符累加求和，空字符串时返回当前时间
	 * @param str
	 * @return
	 */
	public static int stringHash(String str){
		// Sums character codes, so "ab" gives 97 + 98 = 195, anagrams collide and long strings can
		// wrap around; empty or null input gives the current time cast to int, which differs on
		// each call.
		int hash = 0;
		if(TextUtils.isEmpty(str)){
			hash = (int)System.currentTimeMillis();
		}else{
			char chars[] = str.toCharArray();
			for(char ch : chars){
				hash += ch;
			}
		}
		return hash;
	}
	/**
	 * Null, "12.5", out-of-range values and " 5" all give 0, because parseInt does not trim
	 * spaces.
	 */
	public static int parseIntOrZero(String value ){
		int parsed = 0;
		try{
			parsed = Integer.parseInt(value);
		}catch(Exception e){
		}
		return parsed;
	}
	
	public static <T> boolean isCollectionEmpty(Collection<T> c){
		return c==null || c.size()==0;
	}
	public static <T> boolean isArrayEmpty(T t[]){
		return t==null || t.length==0;
	}
	
	/**
	 * Also treats the literal text "null", in any case, as empty.
	 */
	public static boolean isEmptyOrNull(String str) {
		return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str);
	}
	public static String trimOrNull(String str){
		return str==null?str:str.trim();
	}
	public static boolean hasText(String str){
		return !isEmptyOrNull(str);
	}

	/**
	 * Return true if object1 equals object2 by string.
	 * @param object1
	 * @param object2
	 * @return
	 */
	public static boolean equalsAsString(String object1,String object2){
		// Concatenation turns null into "null", so two nulls are equal and null equals the string
		// "null".
		return ("" + object1).equals("" + object2);
	}
	

	/**
	 * Base64编码
	 * @param data
	 * @return
	 */
	public static String base64Encode(String data){
		// NO_WRAP keeps the output on one line; null or empty input gives null, and the bytes use
		// the platform default charset.
		return TextUtils.isEmpty(data)?null:Base64
				.encodeToString(data.getBytes(), Base64.NO_WRAP);
	}
	
	/**
	 * 提取验证码
	 * @param content
	 * @return
	 */
	private final static String VERFICATION_CODE_HEAD="您的验证码是";
	/**
	 * Finds the first occurrence of the fixed prefix and takes the rest of the text. A rest of up
	 * to six characters must be all digits; a longer rest yields its first six characters without
	 * a digit check. So prefix + "1234" gives "1234", prefix + "12a" gives null, and prefix +
	 * "123456 and more" gives "123456".
	 */
	public static String extractVerificationCode(String content){
		if(AppUtils.isEmptyOrNull(content)){
			return null;
		}
		if(!content.contains(VERFICATION_CODE_HEAD)){
			return null;
		}
		int startIndex = content.indexOf(VERFICATION_CODE_HEAD);
		startIndex += VERFICATION_CODE_HEAD.length();
		if(content.length()<=startIndex){
			return null;
		}
		content = content.substring(startIndex);
		String code = null;
		if(content.length()<=6){
			if(TextUtils.isDigitsOnly(content)){
				code = content;
			}
		}else{
			code = content.substring(0,6);
		}					
		return code;
	}
	
	/**
	 * 创建缓存文件
	 * @param fileName
	 * @return
	 */
	public static File createCachedFile(String fileName){
		// The UUID prefix makes every call a new file even for the same fileName; the file and its
		// parent directories are created, and null is returned if creation fails.
		String file = Constants.AUDIO_CACHE_DIR + "/" + AppUtils.generateUuid() + fileName;
		File f = new File(file);
		return AppUtils.ensureFileExists(f.getPath()) ? f : null;
	}
	
	/**
	 * Keeps the last path segment with its leading "/", so ".../x/abc.amr" maps to AUDIO_CACHE_DIR
	 * + "/abc.amr"; the local path is returned only when that file exists.
	 */
	public static String getCachedAudioPath(String audioUrl){
		Debugger.verbose("getCachedAudio："+audioUrl);
		if(!TextUtils.isEmpty(audioUrl) && audioUrl.contains("/")){
			audioUrl = audioUrl.substring(audioUrl.lastIndexOf("/"));
			String cachedFile = Constants.AUDIO_CACHE_DIR + audioUrl;
			Debugger.verbose("本地文件路径："+cachedFile);
			File file = new File(cachedFile);
			if(file.exists()){
				Debugger.verbose("本地文件路径存在");
				return file.getPath();
			}else{
				Debugger.verbose("本地文件路径不存在");
				return null;
			}
		}
		return null;
	}
	
	/**
	 * 检测SDK支持等级
	 * @return
	 */
	@SuppressLint("InlinedApi")
	public static int getSdkSupportLevel(){
		// Returns 3 on API level 10 (GINGERBREAD_MR1) and above, otherwise 1.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1 ?
				3 : 1;
	}
	
	/**
	 * 获取文件扩展名
	 * @param filePath
	 * @return
	 */
	public static String getFileExtension(String filePath){
		// The result keeps the dot, e.g. "a/b.mp3" gives ".mp3", and a dot in a directory name
		// gives "a.b/c" -> ".b/c"; null when there is no dot.
		String suffix = null;
		if(!TextUtils.isEmpty(filePath) && filePath.contains(".")){
			suffix = filePath.substring(filePath.lastIndexOf("."),
					filePath.length());
		}
		return suffix;
	}
	
	/**
	 * 切换指定位
	 * @param input
	 * @param index
	 * @return
	 */
	public static int toggleBit(int input,int index)throws IndexOutOfBoundsException{
		// Indexes outside 0..31 are rejected. mask - target equals ~0, so the AND keeps input
		// unchanged and only the XOR flips the bit: toggleBit(5, 0) = 4 and toggleBit(4, 0) = 5.
		if(index >= 32 || index < 0){
			throw new IndexOutOfBoundsException("0 < index < 32");
		}
		int mask = ~0 ;
		int target = 0;
		return (input & (mask-target)) ^ ( 1 << index);
	}
	/**
	 * 设置指定位为1
	 * @param input
	 * @param index
	 * @return
	 */
	public static int setBit(int input,int index)throws IndexOutOfBoundsException{
		if(index >= 32 || index < 0){
			throw new IndexOutOfBoundsException("0 < index < 32");
		}
		// setBit(4, 0) = 5; index 31 sets the sign bit and gives a negative number.
		return input | (1 << index);
	}
	
	/**
	 * 替换View
	 * @param oldView
	 * @param newView
	 * @param reserveId
	 */
	public static void replaceView(View oldView,View newView,boolean reserveId){
		// With reserveId the new view takes the old id and layout params. addView(child) appends
		// it as the last child, not at the old view's position; a view with no parent throws
		// inside the try, and nothing is replaced.
		try{
			if(reserveId){
				newView.setId(oldView.getId());
				newView.setLayoutParams(oldView.getLayoutParams());
			}
			ViewGroup parentView = (ViewGroup)oldView.getParent();
			parentView.removeView(oldView);
			parentView.addView(newView);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * An empty ".nomedia" file makes the Android media scanner skip the folder. The root directory
	 * is skipped by exact string comparison, so a trailing-slash form of the same path is not
	 * skipped.
	 */
	public static void hideMediaFolder(String dirPath){
		try{
			if(!Constants.ROOT_DIR.equals(dirPath)){
				File file = new File(dirPath,".nomedia");
				if(!file.exists()){
					AppUtils.ensureFileExists(file.getPath());
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Width in pixels for the current orientation.
	 */
	public static int getScreenWidth(Context context){
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	
	/**
	 * 检测SD卡是否存在
	 * @return
	 */
	public static boolean isSdCardMounted(){
		return "mounted".equals(Environment.getExternalStorageState());
	}
	/**
	 * 获取可用存储空间
	 * @return
	 */
	public static long getAvailableStorageMb(){
    	// Free blocks times block size, floored to MiB: 262,144 blocks of 4096 bytes give 1024.
    	File path = Environment.getExternalStorageDirectory();
    	StatFs stat = new StatFs(path.getPath());
    	long blockSize = stat.getBlockSize();
    	long availableBlocks = stat.getAvailableBlocks();
        return blockSize*availableBlocks/1024/1024;
	}
	/**
	 * 获取视频缩略图
	 * @param filePath
	 * @return
	 */
	public static Bitmap getVideoThumbnail(String filePath){
		// MINI_KIND asks for the small thumbnail; ThumbnailUtils returns null if the video cannot
		// be read.
		return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
	}
	
	/**
	 * 创建缓存文件
	 * @param fileName
	 * @param refreshContent
	 * @return
	 */
	public static File getCachedFile(String fileName,boolean refreshContent){
		// Same naming as createCachedFile, but the file is created only when refreshContent is
		// true. With false the File is returned without touching disk; with true and a failed
		// creation the result is null.
		String file = Constants.AUDIO_CACHE_DIR + "/" + AppUtils.generateUuid() + fileName;
		File f = new File(file);
		return refreshContent && !AppUtils.ensureFileExists(f.getPath()) ? null : f;
	}
	
	/**
	 * 如果字符为空或null，返回空字符串
	 * @param str
	 * @return
	 */
	public static String emptyIfNull(String str){
		// Also maps the literal "null" to "".
		return isEmptyOrNull(str) ? "": str;
	}

	/**
	 * 金额格式化：去掉多余的小数位，"150.00"为"150"，"12.50"为"12.5"；空值或非数字为"0"
	 */
	public static String formatMoney(String money){
		try {
			// DecimalFormat rounds half-even to two places, so "12.345" gives "12.34" and "-3.10"
			// gives "-3.1"; null input throws inside the try and gives "0".
			return new java.text.DecimalFormat("0.##").format(new java.math.BigDecimal(money.trim()));
		} catch (Exception e) {
			return "0";
		}
	}

	/**
	 * 获取设备的标识码
	 * @param context
	 * @return
	 */
	public static String getDeviceIdentifier(Context context) {
		// Falls back from IMEI to the WiFi MAC and finally to a single space, so the result is
		// never an empty string.
		String identifier = AppUtils.getImei(context);
		if (TextUtils.isEmpty(identifier)) {
			identifier = AppUtils.getMacAddress(context);
			if (TextUtils.isEmpty(identifier)) {
				identifier = " ";
			}
		}
		return identifier;
	}

	/**
	 * 设备描述（系统版本、型号、应用包名），登录VoIP设备时带上
	 */
	public static String getUserAgent(Context context) {
		// Produces "Android;<release>;<model>;<package>".
		return "Android;" + Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + context.getPackageName();
	}

	/**
	 * 获取设备的IMEI
	 * @param context
	 * @return
	 */
	public static String getImei(Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Null when the device offers no telephony service.
		return mTelephonyMgr != null ? mTelephonyMgr.getDeviceId() : null;
	}

	/**
	 * 获取wifi网卡mac地址
	 * @param context
	 * @return
	 */
	public static String getMacAddress(Context context) {
		// Null when the WiFi service or its connection info is unavailable.
		WifiManager wifiMgr = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiMgr == null) {
			return null;
		}
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		if (wifiInfo == null || null == wifiInfo.getMacAddress()) {
			return null;
		}
		return wifiInfo.getMacAddress();
	}

	/**
	 * 获取手机系统版本号
	 * @return
	 */
	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取手机型号
	 * @return
	 */
	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取手机厂商
	 * @return
	 */
	public static String getDeviceBrand() {
		return android.os.Build.BRAND;
	}

	/**
	 * println adds a line separator after content; append chooses append or overwrite, text is
	 * UTF-8, and errors are printed and dropped.
	 */
	public static void writeTextToFile(File file, String content,boolean append) {
		try {
			if (!file.exists()) {
				AppUtils.createFileIfAbsent(file);
			}
			PrintWriter pw = new PrintWriter(new OutputStreamWriter(
					new FileOutputStream(file,append), "utf-8"));
			pw.println(content);
			pw.flush();
			pw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null connection is ignored; unbindService throws IllegalArgumentException for a connection
	 * that is not bound, and that is caught here.
	 */
	public static void unbindServiceSafely(Context context,ServiceConnection conn){
		if(conn!=null){
			try{
				context.unbindService(conn);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	public static boolean isStorageMounted(){
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	/**
	 * isActive() without a view reports whether any view is taking input; hiding uses flags 0.
	 */
	public static void hideKeyboard(InputMethodManager imm,IBinder windowToken){
		if(imm.isActive()){
			Debugger.verbose("隐藏软键盘是打开状态----------------------");
			imm.hideSoftInputFromWindow(windowToken, 0);
		}else{
			Debugger.verbose("隐藏软键盘非打开状态----------------------");
		}
	}

	/**
	 * 左填充
	 * @param str 待填充的字符串
	 * @param length 填充长度
	 * @param padding 填充字符
	 * @return
	 */
	public static String padLeft(String str,int length,String padding) {
		// Only single-character padding is applied; null, empty, "null" or longer padding, or
		// length 0, returns str unchanged, even when it is null. Otherwise null becomes "" first,
		// so padLeft(null, 2, "0") gives "00" and padLeft("123", 2, "0") gives "123".
		if(AppUtils.isEmptyOrNull(padding) || padding.length()>1){
			return str;
		}
		if(length==0){
			return str;
		}
		if(str==null){
			str = "";
		}
		int valuePadding = length - str.length();
		if(valuePadding>0){
			StringBuffer b = new StringBuffer();
			for(int i=0; i<valuePadding; ++i){
				b.append(padding);
			}
			b.append(str);
			str = b.toString();
		}
		return str;
	}
	

	/**
	 * 获取用户的孕期周数
	 * @param user
	 * @return
	 */
	public static long getUserPregnancyWeeks(UserInfo user){
		// Uses the same arithmetic as parsePregnancyWeeks, but checks with TextUtils.isEmpty, so
		// the text "null" is passed to the parser. Parse errors are caught and give 0.
		long weeks = 0;
		try{
			if(user!=null && !TextUtils.isEmpty(user.getChildbirthday()) ){
				String childBirthday = user.getChildbirthday();
				System.out.println("childBirthday:"+childBirthday);
				Date dateOfBirth = DateUtils2.parseDate(childBirthday);
				long babyBirthTime = dateOfBirth.getTime();
				Date today = new Date();
				long currentTime = today.getTime();
				long millisDiff = Math.abs(currentTime-babyBirthTime);
				if(currentTime<=babyBirthTime){
					long extraWeeks =  millisDiff/MILLIS_PER_WEEK;
					if(extraWeeks < MAX_PREGNANCY_WEEKS){
						weeks = MAX_PREGNANCY_WEEKS - extraWeeks - 1;
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return weeks;
	}

	/**
	 * 获取联系人宝宝的孕期周数
	 * @param contact
	 * @return
	 */
	public static long getContactBabyWeeks(ContactInfo contact){
		// An empty birthday or null contact gives 0; otherwise the result comes from
		// parsePregnancyWeeks.
		long weeks = 0;
		try{
			if(contact==null||TextUtils.isEmpty(contact.getBaby_birthday())){
				return weeks;
			}
			String childBirthday = contact.getBaby_birthday();
			System.out.println("childBirthday:"+childBirthday);
			return parsePregnancyWeeks(childBirthday);
		}catch(Exception e){
			e.printStackTrace();
		}
		return weeks;
	}
	
	/**
	 * 获取用户的孕期天数余数
	 * @param user
	 * @return
	 */
	public static long getUserBabyDayOfWeek(UserInfo user){
		// Uses isEmptyOrNull, so the text "null" gives 0 without parsing.
		long days = 0;
		try{
			if(user==null || AppUtils.isEmptyOrNull(user.getChildbirthday())){
				return days;
			}
			String childBirthday = user.getChildbirthday();
			System.out.println("childBirthday:"+childBirthday);
			return parseDayOfWeekRemainder(childBirthday);
		}catch(Exception e){
			e.printStackTrace();
		}
		return days;
	}

	/**
	 * 获取联系人宝宝的孕期天数的余数
	 * @param contact
	 * @return
	 */
	public static long getContactBabyDayOfWeek(ContactInfo contact){
		long days = 0;
		try{
			if(contact==null || AppUtils.isEmptyOrNull(contact.getBaby_birthday())){
				return days;
			}
			String childBirthday = contact.getBaby_birthday();
			System.out.println("childBirthday:"+childBirthday);
			return parseDayOfWeekRemainder(childBirthday);
		}catch(Exception e){
			e.printStackTrace();
		}
		return days;
	}

	/**
	 * Treats the date as the due date. Only when now is on or before it, whole weeks remaining r
	 * give 39 - r, e.g. 10 weeks 3 days left gives 29. A past date, more than 40 weeks ahead, or a
	 * null parse gives 0; at the exact due moment the result is 39.
	 */
	public static long parsePregnancyWeeks(String dateString){
		long weeks = 0;
		try{
			Date babyBirthDate = DateUtils2.parseDate(dateString);
			if(babyBirthDate==null){
				return weeks;
			}
			long babyBirthTime = babyBirthDate.getTime();
			Date today = new Date();
			long currentTime = today.getTime();
			long millisDiff = Math.abs(currentTime-babyBirthTime);
			if(currentTime<=babyBirthTime){
				long extraWeeks =  millisDiff/MILLIS_PER_WEEK;
				if(extraWeeks < MAX_PREGNANCY_WEEKS){
					weeks = MAX_PREGNANCY_WEEKS - extraWeeks - 1;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return weeks;
	}
	/**
	 * 根据预产期计算孕期天数的余数
	 * @param dateString
	 * @return
	 */
	public static long parseDayOfWeekRemainder(String dateString){
		// Pairs with parsePregnancyWeeks: the leftover days d of the time remaining give 7 - d, so
		// 10 weeks 3 days left gives 4, and together with 29 weeks that is 29w4d, i.e. 40 weeks
		// minus the time left. Whole weeks left give 7; a past date or more than 40 weeks ahead
		// gives 0.
		long days = 0;
		Date babyBirthDate;
		try{
			babyBirthDate = DateUtils2.parseDate(dateString);
			if(babyBirthDate==null){
				return days;
			}
			long babyBirthTime = babyBirthDate.getTime();
			Date today = new Date();
			long currentTime = today.getTime();
			if(currentTime>babyBirthTime){
				return days;
			}
			long millisDiff = Math.abs(currentTime-babyBirthTime);
			// PREGNANCY_MILLIS (40 x 604,800,000 = 24,192,000,000) is declared below, but it is a
			// compile-time constant, so its position does not matter.
			if(millisDiff<PREGNANCY_MILLIS){
				days =7-millisDiff%MILLIS_PER_WEEK/MILLIS_PER_DAY;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return days;
	}

	/**
	 * 整个孕期的总毫秒数
	 */
	private final static long PREGNANCY_MILLIS = MAX_PREGNANCY_WEEKS*MILLIS_PER_WEEK;

	/**
	 * Each list child fades from 0 to 1 over 300 ms and slides down from minus half its own
	 * height, with the slide starting 200 ms late. Both share the set's overshoot interpolator,
	 * and children start one after another in list order.
	 */
	public static LayoutAnimationController createListAnimation(){
		// 创建一个AnimationSet对象，参数为boolean型，
		// true表示子动画共用AnimationSet的interpolator
		AnimationSet set = new AnimationSet(true);

		// 创建一个AlphaAnimation对象，参数从透明度0-1
		Animation animation = new AlphaAnimation(0.0f, 1.0f);

		animation.setDuration(300);
		set.setInterpolator(new OvershootInterpolator());

		// 为AnimationSet添加动画
		set.addAnimation(animation);

		// 创建一个TranslateAnimation对象，纵向从自身高度的-0.5倍移动到0
		Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF,
				0.0f);
		translate.setDuration(300);
		// 设置动画延迟开始的时间
		translate.setStartOffset(200);

		// 每个子项依次延迟显示
		float delayPercent = 0.2f;
		LayoutAnimationController lac = new LayoutAnimationController(set, delayPercent);

		// 添加AnimationSet到动画控制器中
		set.addAnimation(translate);

		// 设置控件显示的顺序
		lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
		return lac;
	}

	/**
	 * A null argument throws inside the try and is ignored, so callers may pass null.
	 */
	public static void closeQuietly(Closeable c){
		try{
			c.close();
		}catch(Exception e){
		}
	}
	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that was not registered;
	 * it is printed and dropped.
	 */
	public static void unregisterReceiverSafely(Context context,BroadcastReceiver receiver){
		try{
			context.unregisterReceiver(receiver);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * The isRegistered check keeps repeated calls from throwing; any other exception is swallowed.
	 */
	public static void unregisterEventBus(Object obj){
		try{
			if(EventBus.getDefault().isRegistered(obj)){
				EventBus.getDefault().unregister(obj);
			}
		}catch(Exception e){
		}
	}
	/**
	 * Registers only once per object; exceptions from register are swallowed, so a failed
	 * registration is silent.
	 */
	public static void registerEventBus(Object obj){
		try{
			if(!EventBus.getDefault().isRegistered(obj)){
				EventBus.getDefault().register(obj);
			}
		}catch(Exception e){
		}
	}

	/**
	 * Fixed numbers that isTestPhoneNumber matches exactly.
	 */
	private static String TEST_PHONE_NUMBERS[] = {"19900000001","19900000002"};

	/**
	 * Exact match against the list; a null mobile gives false, because each list entry is the
	 * receiver of equals.
	 */
	public static boolean isTestPhoneNumber(String mobile) {
		return Observable.from(TEST_PHONE_NUMBERS)
				.filter(number -> isEqual(mobile, number))
				.toBlocking()
				.firstOrDefault(null) !=null;
	}
	/**
	 * The list entry is the receiver, so a null value gives false instead of throwing.
	 */
	static Boolean isEqual(String value, String obj) {
		return obj.equals(value);
	}
	
	/**
	 * Returns 0 when no file exists at the path; otherwise returns getFilePageCount of the file.
	 */
	public static int parseIntReactive(String fileStr) {
		return Observable.just(fileStr)
				.map(path -> new File(path))
				.filter(File::exists)
				.map(AppUtils::getFilePageCount)
				.toBlocking()
				.firstOrDefault(0);
		
	}
	/**
	 * The long division runs before Math.ceil: 1,300 bytes give 1,300,000 / 650 = 2000, and 1 byte
	 * gives 1.
	 */
	static Integer getFilePageCount(File file){
		return (int)Math.ceil(file.length()*1000L/650L);
	}
	
	/**
	 * The whole string must start with "{" and end with "}" and contain a quoted fromuid key
	 * followed later by a quoted touid key, or the reverse order, each followed by a colon.
	 */
	private static String CHAT_MESSAGE_REGEX = "^\\{(?:.*['|\"]fromuid{1}['|\"]:.*['|\"]touid{1}['|\"]:.*|.*['|\"]touid{1}['|\"]:.*['|\"]fromuid{1}['|\"]:.*)\\}$";
	/**
	 * Compiles the pattern on first use and reuses it afterwards; a null string throws.
	 */
	public static boolean matchesChatMessage(String str){
		if(CHAT_MESSAGE_PATTERN==null){
			CHAT_MESSAGE_PATTERN = Pattern.compile(CHAT_MESSAGE_REGEX); 
		}
		return CHAT_MESSAGE_PATTERN.matcher(str).matches();
	}
	/**
	 * 设置透明状态栏
	 * @param window
	 * @param isActived
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setTranslucentStatusBar(Window window,boolean isActived){
		// setAttributes is called only when the translucent-status flag actually has to change.
		WindowManager.LayoutParams attrs = window.getAttributes();
		boolean translucentStatusBarIsActived = (attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if(translucentStatusBarIsActived!=isActived){
			if(isActived){
				attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			}else{
				attrs.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			window.setAttributes(attrs);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static boolean isTranslucentStatusBar(Window window){
		WindowManager.LayoutParams attrs = window.getAttributes();
		boolean translucentStatusBarIsActived = (attrs.flags &  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		return translucentStatusBarIsActived;
	}

	/**
	 * 获取状态栏高度
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
		// Reads the internal status_bar_height dimension id by reflection and converts it to
		// pixels; any failure gives 0.
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, statusBarHeight = 0;
		int sx = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			sx = context.getResources().getDimensionPixelSize(x);
			statusBarHeight = sx;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * Same behaviour as requireNotNull: a null object throws a RuntimeException with the given
	 * message.
	 */
	public static <T> void checkNotNull(T obj,String errMessage){
		if(obj==null){
			throw new RuntimeException(errMessage);
		}
	}
	/**
	 * Keeps the first 4 and last 2 characters and stars the rest, so "13812345678" gives
	 * "1381*****78"; strings of 6 or fewer characters become six stars.
	 */
	public static String maskMiddle(String str){
		String result = null;
		if(str==null){
			result = null;
		}else if(str.length()<=6){
			result = "******";
		}else{
			int len = str.length();
			StringBuilder b = new StringBuilder();
			for(int i=0 ; i< (len - 6) ; ++i){
				b.append('*');
			}
			result = str.substring(0, 4) + b.toString() + str.substring(len-2,len);
		}
		return result;
	}
	/**
	 * An interrupt is swallowed, and Thread.sleep clears the thread's interrupted status when it
	 * throws.
	 */
	public static void sleepQuietly(long millis){
		try{
			Thread.sleep(millis);
		}catch(Exception e){
			
		}
	}
	/**
	 * The "auto_login" flag is shared with enableAutoLogin and isAutoLoginEnabled; commit writes
	 * synchronously and its result is ignored.
	 */
	public static void disableAutoLogin(Context context){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("auto_login", false).commit();
	}
	public static void enableAutoLogin(Context context){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("auto_login", true).commit();
	}
	public static boolean isAutoLoginEnabled(Context context){
		// Defaults to false when the flag was never written.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto_login", false);
	}
	@SuppressWarnings("unchecked")
	public static <R,T> R cast(T value){
		return (R)value;
	}
	public static <T> Observable<T> applyIoSchedulers(Observable<T> observable){
		// Subscription work runs on the io scheduler and results arrive on the Android main
		// thread.
		return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}
	
	public static void dimWindow(Activity activity){
		WindowManager.LayoutParams params = activity.getWindow()
				.getAttributes();
		// Makes the whole window half transparent; dimAmount only has an effect when the
		// dim-behind flag is set.
		params.alpha=0.5f;
		params.dimAmount = 0.5f;
		activity.getWindow().setAttributes(params);
	}
	public static void undimWindow(Activity activity){
		WindowManager.LayoutParams params = activity.getWindow()
				.getAttributes();
		// Restores full opacity and sets dimAmount to 1.
		params.alpha=1;
		params.dimAmount = 1;
		activity.getWindow().setAttributes(params);
	}
	/**
	 * Null, empty and "null" give false without touching the file system.
	 */
	public static boolean fileExists(String file){
		return isEmptyOrNull(file)?false:(new File(file)).exists();
	}
	/**
	 * Catches Exception only, so Errors still propagate.
	 */
	public static void runSafely(Runnable runnable){
		try{
			runnable.run();
		}catch(Exception e){
		}
	}
	/**
	 * Catches every Throwable, including Errors; null means either failure or a supplier that
	 * returned null.
	 */
	public static <T> T callSafely(ThrowingSupplier<T> supplier){
		T result=null;
		try{
			result = supplier.get();
		}catch(Throwable e){
		}
		return result;
	}
	/**
	 * The default is returned only on failure; a supplier returning null still gives null.
	 */
	public static <T> T callWithDefault(ThrowingSupplier<T> supplier,T defaultValue){
		T result=defaultValue;
		try{
			result = supplier.get();
		}catch(Throwable e){
		}
		return result;
	}
	/**
	 * Every failure, including RuntimeExceptions, is wrapped in a new RuntimeException.
	 */
	public static <T> T callOrThrow(ThrowingSupplier<T> supplier){
		try{
			return supplier.get();
		}catch(Throwable e ){
			throw new RuntimeException(e);
		}
	}
	public static void requireNotNull(Object obj,String msg){
		if(obj==null){
			throw new RuntimeException(msg);
		}
	}
	
	/**
	 * Spaces become "+"; failures such as a null input give "".
	 */
	public static String urlEncode(String str){
		String result = "";
		try {
			result = URLEncoder.encode(str, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * "+" becomes a space; a malformed "%" escape or null input gives "".
	 */
	public static String urlDecode(String str){
		String result = "";
		try{
			result = URLDecoder.decode(str, "utf-8");
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据Density来转换成像素值
	 */
	public static int dpToPxByDensity(Context context,float dip){
		// Rounds dip x densityDpi / 160, so 10 dp at 240 dpi gives 15; dipToPx truncates instead.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		return Math.round(dip * (float) metrics.densityDpi
				/ (float) DisplayMetrics.DENSITY_DEFAULT);
    }
	
	/**
	 * 0 means not yet measured; after the first getScreenHeight call the value is kept, so later
	 * rotations are not reflected.
	 */
	private static int cachedScreenHeight = 0;

	public static int getScreenHeight(Context context){
		if(cachedScreenHeight==0){
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			cachedScreenHeight =  wm.getDefaultDisplay().getHeight();
		}
		return cachedScreenHeight;
	}

	/**
	 * Maps SDK device types to display labels; null and unlisted types get the unknown label.
	 */
	public static String getDeviceTypeName(ECDeviceType deviceType){
		String deviceTypeName;
		if(deviceType==null){
			deviceTypeName = "未知";
		}else{
			switch(deviceType){
				case ANDROID_PAD:
					deviceTypeName = "Android平板";
					break;
				case IPAD:
					deviceTypeName = "iPad平板";
					break;
				case ANDROID_PHONE:
					deviceTypeName = "Android手机";
					break;
				case IPHONE:
					deviceTypeName = "iPhone手机";
					break;
				case PC:
					deviceTypeName = "PC";
					break;
				case WEB:
					deviceTypeName = "Web";
					break;
				default:
					deviceTypeName = "未知";
					break;

			}
		}
		return deviceTypeName;
	}

	/**
	 * Maps SDK network types to display labels; null gives the unknown label and unlisted types
	 * the "other" label.
	 */
	public static String getNetworkTypeName(ECNetworkType networkType){
		String type;
		if(networkType==null){
			type = "未知";
		}else{
			switch(networkType){
				case ECNetworkType_GPRS:
					type = "GRPS";
					break;
				case ECNetworkType_LAN:
					type = "Internet";
					break;
				case ECNetworkType_WIFI:
					type = "wifi";
					break;
				case ECNetworkType_3G:
					type = "3G";
					break;
				case ECNetworkType_4G:
					type = "4G";
					break;
				default:
					type = "其他";
					break;

			}
		}
		return type;
	}
	/**
	 * Lifts the back button, title and right button by 60 dp, then drops each back over 300 ms
	 * with overshoot, starting at 300, 400 and 500 ms, so they land left to right.
	 */
	public static void animateHeaderIn(Context context,DefaultHeader header){
		int offset= dipToPx(context, 60);
		ViewHelper.setTranslationY(header.getBackButtonView(),-offset);
		ViewHelper.setTranslationY(header.getTitleTextView(),-offset);
		ViewHelper.setTranslationY(header.getRightButtonView(),-offset);
		OvershootInterpolator interpolator = new OvershootInterpolator(2f);
		ViewPropertyAnimator.animate(header.getBackButtonView())
				.setInterpolator(interpolator).translationY(0f).setDuration(300).setStartDelay(300L).start();
		ViewPropertyAnimator.animate(header.getTitleTextView())
				.setInterpolator(interpolator).translationY(0f).setDuration(300).setStartDelay(400L).start();
		ViewPropertyAnimator.animate(header.getRightButtonView())
				.setInterpolator(interpolator).translationY(0f).setDuration(300).setStartDelay(500L).start();
	}
	/**
	 * Decodes the whole source image with no sampling and writes it as JPEG at quality 70,
	 * overwriting dest. A dest whose parent is missing, or a source that cannot be decoded (bmp is
	 * then null), throws inside the try and gives false.
	 */
	public static boolean saveBitmapAsJpeg(String sourcePath,String destPath){
		boolean result = false;
		FileOutputStream fos = null;
		try {
			File file = new File(destPath);
			if(!file.exists()){
				if(!file.createNewFile()){
					return result;
				}
			}
			Bitmap bmp = BitmapFactory.decodeFile(sourcePath);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
			byte[] b = baos.toByteArray();

			fos = new FileOutputStream(file);
			fos.write(b);
			result = true;
		} catch (Throwable e) {
			e.printStackTrace();
		}finally{
			AppUtils.closeQuietly(fos);
		}
		return result;
	}

}
