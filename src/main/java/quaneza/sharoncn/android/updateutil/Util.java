/*
 * Static helpers for files, streams, paths, number parsing and the default SharedPreferences. The
 * downloader uses getFilePath to name its target and createFile to prepare it. readBytes and
 * saveFile drain a stream and close it whatever the outcome.
 */
package quaneza.sharoncn.android.updateutil;

import com.bm.common.Debugger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import quaneza.sharoncn.android.updateutil.entity.LengthInputStream;
import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadingListener;

class Util {
	private final static String TAG = "Util";
	/**
	 * One shared formatter; formatDate sets the current default time zone on it before each use.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	/**
	 * Returns true when the file already exists or is newly created, making missing parent folders
	 * first. A path with no parent folder throws inside the try and yields false.
	 */
	public static boolean createFile(String arg) {
		Debugger.pringSimpleLog("arg:" + arg,TAG);
		File f = new File(arg);
		boolean returnValue = true;
		if (!f.exists()) {
			File p = f.getParentFile();// 得到父目录
			try {
				if (!p.exists()) {
					p.mkdirs();// 创建父目录文件
				}
				returnValue = f.createNewFile();
			} catch (Exception e) {
				returnValue = false;
				e.printStackTrace();
			}
		}
		return returnValue;
	}

	public static String formatDate(Date date) {
		sdf.setTimeZone(TimeZone.getDefault());
		return sdf.format(date);
	}

	/**
	 * 获取文件的扩展名（不含点）
	 * 
	 * @param path
	 *            文件地址
	 * @return
	 */
	public static String getFileExt(String path) {
		// With no dot, lastIndexOf gives -1 and the whole path comes back; "a/b.apk" gives "apk".
		return path.substring(path.lastIndexOf(".") + 1);
	}

	/**
	 * Keeps the dot, so "b.apk" gives ".apk", and returns an empty string when there is no dot.
	 */
	public static String getFileExtName(String path) {
		Debugger.pringSimpleLog("fileName:" + path,TAG);
		int i = path.lastIndexOf(".");
		if (i != -1) {
			return path.substring(i);
		}
		return "";
	}

	public static String getFilePath(String localDir, String fileUrl) {
		StringBuilder sb = new StringBuilder();
		sb.append(localDir)
				.append(fileUrl.substring(fileUrl.lastIndexOf("/")));
		return sb.toString();
	}

	/**
	 * @return sdcard根目录
	 */
	public static String getSdCardPath() {
		// 判断SDCard状态
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			// 获取跟目录
			return Environment.getExternalStorageDirectory().getPath();
		}
		// Returns null when external storage is not mounted.
		return null;
	}

	/**
	 * 将字符串转换成Double,如果转换失败，直接返回0；
	 * 
	 * @param arg
	 * @return
	 */
	public static double parseDouble(String arg) {
		// Null or unparsable input gives 0, so it can't be told apart from a real zero.
		double d = 0;
		try {
			d = Double.parseDouble(arg);
		} catch (Exception e) {
		}
		return d;
	}

	public static long parseLong(String arg) {
		long d = 0;
		try {
			d = Long.parseLong(arg);
		} catch (Exception e) {
		}
		return d;
	}

	public static boolean readBooleanPreferences(Context context, String key) {
		SharedPreferences sf = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sf.getBoolean(key, false);

	}

	/**
	 * Progress goes to the first listener only when the stream is a LengthInputStream with a
	 * non-zero length. The count is cumulative, and the length is cast to int.
	 */
	public static byte[] readBytes(InputStream is,OnDownloadingListener... linsteners) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte b[] = new byte[1024];

		long length= 0;
		if (is instanceof LengthInputStream) {
			LengthInputStream lis = (LengthInputStream)is;
			length = lis.getLength();
		}
		int p=0;
		try {
		while (true) {
			int r = is.read(b);
			if (r == -1) {
				break;
			}
			p+=r;
			baos.write(b, 0, r);
			if(linsteners!=null && linsteners.length>0){
			  if(length!=0)
				linsteners[0].onDownloading(p,(int)length);
			}
		}
		} finally {
			// The stream is closed even when a read fails.
			is.close();
		}
		b = baos.toByteArray();
		baos.close();
		return b;
	}

	public static String readString(InputStream is) throws IOException {
		byte[] b = readBytes(is);
		String s = new String(b, "utf-8");
		return s;
	}

	public static String readStringPreferences(Context context, String key) {
		SharedPreferences sf = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sf.getString(key, null);
	}

	public static String readTextFromFile(String filePath) {
		File file = new File(filePath);
		StringBuffer buffer = new StringBuffer();
		String tempString = null;
		if (file.exists()) {
			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(new FileInputStream(file), "utf-8"));// 以utf-8编码读取
				// readLine drops line breaks, so the lines "a" and "b" are read as "ab".
				while ((tempString = reader.readLine()) != null) {
					buffer.append(tempString);
				}
				reader.close();
				return buffer.toString();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	/**
	 * 将数据保存入文件
	 * 
	 * @param is
	 *            文件的inputStream
	 * @param localDir
	 *            存储地址
	 * @return true 保存成功；false 失败；
	 */
	public static boolean saveFile(InputStream is,
			String localDir) {
		// localDir is used as the full file path, not as a folder.
		File df = new File(localDir);
		if (!Util.createFile(df.getPath())) {// 创建文件，没有成功直接返回false
			return false;
		}
		try {
			FileOutputStream os = new FileOutputStream(df);
			try {
			byte[] b = new byte[1024];
			int rb = 0;
			while (true) {// 循环读数据
				rb = is.read(b);
				if (rb == -1) {
					break;
				}
				os.write(b, 0, rb);// 将读取到的字节数写入os
			}
			os.flush();
			} finally {
				// is closes first, and os is still closed when that throws.
				try {
					is.close();
				} finally {
					os.close();
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Joins with ";" and drops the trailing one: ["a","b"] gives "a;b", an empty list gives "",
	 * and a null item appears as "null".
	 */
	public static String toString(List<String> list) {
		StringBuffer sb = new StringBuffer();
		for (String s : list) {
			sb.append(s + "");
			sb.append(";");
		}
		if (sb.length() > 0)
			sb.delete(sb.length() - 1, sb.length());
		return sb.toString();
	}

	public static void writePreferences(Context context, String key,
			boolean value) {
		SharedPreferences sf = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor sfe = sf.edit();
		sfe.putBoolean(key, value);
		// commit writes to storage before returning.
		sfe.commit();
	}

	public static void writePreferences(Context context, String key, String value) {
		// An empty or null value leaves the stored value untouched, so a key can't be cleared this
		// way.
		if (!TextUtils.isEmpty(value)) {
			SharedPreferences sf = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor sfe = sf.edit();
			sfe.putString(key, value);
			sfe.commit();
		}
	}

}
