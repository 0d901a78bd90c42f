/*
 * Uploads local files as multipart HTTP POSTs and returns either a public URL or the server's
 * response text. Audio and image uploads each pick an endpoint and URL prefix, then share
 * uploadSingleFile. Avatar and blog uploads go through postFiles with a user id field and a field
 * name for each endpoint, and uploadTechnicalImages repeats that flow. Every body is wrapped in a
 * ProgressEntityWrapper so that the first listener passed, if any, sees bytes sent. Each call
 * creates and shuts down its own HttpClient, and failures are printed and turn into a null result.
 */
package com.bm.util;

import com.bm.callback.ProgressListener;
import com.bm.common.Constants;
import com.bm.common.Debugger;
import com.bm.common.FileTypes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class FileUploader {
	/**
	 * 上传语音
	 * @param filepath 文件本地磁盘路径
	 * @param listeners 上传进度监听
	 * @return
	 */
	public static String uploadAudio(String filepath,
			ProgressListener... listeners) {
		// url receives the upload; httpHead is only the prefix of the URL returned on success.
		String url = "http://file.app.example/MySound/sendAudio.php";
		String httpHead = "http://file.app.example/MySound";
		String mimeType = MimeTypes.getMimeType(filepath);

		return uploadSingleFile(filepath, url, httpHead, mimeType, listeners);
	}

	/**
	 * 上传图片
	 * @param filepath 图片路径
	 * @param listeners 上传进度监听
	 * @return
	 */
	public static String uploadImage(String filepath,
			ProgressListener... listeners) {
		String url = "http://file.app.example/share/sendImage.php";
		String httpHead = "http://file.app.example/share";
		String mimeType = MimeTypes.getMimeType(filepath);
		return uploadSingleFile(filepath, url, httpHead, mimeType, listeners);
	}

	/**
	 * Returns null when the file is missing, the status is not 200, or anything throws. On 200 the
	 * response body is only logged, and the result is built locally as
	 * httpHead/yyyy/MM/dd/fileName from the device's current date, not taken from the server's
	 * reply.
	 */
	private static String uploadSingleFile(String filepath, String url,
			String httpHead, String mimeType,
			ProgressListener... listeners) {
		String resultUrl = null;
		File file = new File(filepath);
		if (file.exists()) {
			String fileName = file.getName();
			HttpPost post = new HttpPost(url);
			HttpClient client = new DefaultHttpClient();
			try {
				@SuppressWarnings("deprecation")
				MultipartEntity multipart = new MultipartEntity();
				// The file goes in a part named userfile, labelled with the MIME type taken from
				// the path.
				multipart.addPart("userfile", new UploadFileBody(file, mimeType,
						file.getName()));
				// Only the first listener is used; with none, the wrapper reports progress to
				// nobody.
				ProgressListener listener = listeners == null
						|| listeners.length == 0 ? null : listeners[0];
				post.setEntity(new ProgressEntityWrapper(multipart, listener));
				HttpResponse response = client.execute(post);
				if (response.getStatusLine().getStatusCode() == 200) {
					Debugger.verbose("上传文件返回："
							+ EntityUtils.toString(response.getEntity()));
					resultUrl = httpHead + "/"
							+ DateUtils2.formatSlashDate(new Date()) + "/"
							+ fileName;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Shutting down the connection manager in finally releases this call's client even
				// when the request throws.
				client.getConnectionManager().shutdown();
			}
		}
		return resultUrl;
	}

	/**
	 * 按文件类型上传文件
	 * 
	 * @param filepath
	 * @return
	 */
	public static String uploadFile(String filepath) {
		// Images and audio are replaced by their uploaded URL, or by null if the upload fails; any
		// other type returns the input path unchanged.
		if (FileTypes.isImage(filepath)) {
			filepath = uploadImage(filepath);
		}
		// 音频
		else if (FileTypes.isAudio(filepath)) {
			filepath = uploadAudio(filepath);
		}
		// 视频
		else if (FileTypes.isVideo(filepath)) {

		}
		return filepath;
	}

	/**
	 * 头像上传
	 * 
	 * @param uid_
	 * @param path_
	 * @param l_
	 * @return
	 */
	public static String uploadAvatar(String uid_, String path_,
			ProgressListener... l_) {
		// If AppUtils.isEmptyOrNull reports the path empty, this returns null without a request;
		// otherwise the one path goes through the multi-file avatar upload.
		return AppUtils.isEmptyOrNull(path_) ? null : uploadAvatars(uid_,
				new String[] { path_ }, l_);
	}

	public static String uploadAvatars(String uid_, String[] paths_,
			ProgressListener... l_) {
		// Avatar and blog uploads differ only in endpoint and multipart field name, and both
		// return the server's raw response text.
		String url = "http://openrpc.app.example/sysplan/headfile";
		String attachName = "AvatarFileInput[]";
		return postFiles(url, uid_, paths_, attachName, l_);
	}

	/**
	 * Post 文件
	 *
	 * @param url_        请求 url
	 * @param uid_        用户 id
	 * @param paths_      文件路径数组
	 * @param attachName_ 组装文件标记
	 * @param l_          进度监听
	 * @return
	 */
	public static String postFiles(String url_, String uid_, String[] paths_,
	                               String attachName_,
	                               ProgressListener... l_) {
		String result = null;

		// Paths that do not exist are dropped without notice, and if none remain no request is
		// sent and null is returned. For example, three paths with one missing send two file
		// parts.
		if (!AppUtils.isArrayEmpty(paths_)) {
			List<File> fs = new ArrayList<File>();
			for (String path : paths_) {
				File f = new File(path);
				if (f.exists()) {
					fs.add(f);
				}
			}

			if (!AppUtils.isCollectionEmpty(fs)) {
				Debugger.debug(url_, "上传url:");
				HttpPost post = new HttpPost(url_);
				HttpClient client = new DefaultHttpClient();
				try {
					MultipartEntityBuilder builder = MultipartEntityBuilder
							.create();
					// STRICT mode writes standard MIME part headers in UTF-8, and the user id goes
					// first as the u_id text field.
					builder.setCharset(Charset.forName("UTF-8"));
					builder.setMode(HttpMultipartMode.STRICT);
					builder.addTextBody("u_id", uid_);

					for (File f : fs) {
						System.out.println("addPart:" + attachName_ + "/"
								+ f.getPath());
						// Every file is labelled image/jpeg whatever its real type, and all share
						// the same field name.
						builder.addPart(attachName_,
								new UploadFileBody(f, "image/jpeg",
										f.getName()));
					}

					ProgressListener listener = l_ == null || l_.length == 0
							? null
							: l_[0];
					HttpEntity entity = builder.build();

					post.setEntity(new ProgressEntityWrapper(entity, listener));

					HttpResponse response = client.execute(post);
					Debugger.verbose("上传返回状态:"
							+ response.getStatusLine().getStatusCode());

					// Only status 200 yields a result, the raw response body; any other status
					// leaves null.
					if (response.getStatusLine().getStatusCode() == 200) {
						result = EntityUtils.toString(response.getEntity());
						Debugger.verbose("上传头像返回:" + result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					client.getConnectionManager().shutdown();
				}
			}
		}
		return result;
	}

	/**
	 * Writes the wrapped body into memory, which also fires its progress callbacks, and passes the
	 * UTF-8 text to AppUtils.writeTextToFile for upload.log under Constants.LOG_DIR.
	 */
	private static void logRequestBody(ProgressEntityWrapper wrapper) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try {
			wrapper.writeTo(b);
			AppUtils.writeTextToFile(new File(Constants.LOG_DIR + "/upload"
					+ ".log"), new String(b.toByteArray(), "utf-8"), true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String uploadBlogFiles(String uid_, String[] paths_,
			ProgressListener... l_) {
		String url = "http://openrpc.app.example/sysplan/blogfile";
		String attachName = "blogsFileInput[]";
		return postFiles(url, uid_, paths_, attachName, l_);
	}

	/**
	 * 发布技术/认证照片
	 *
	 * @param uid_        用户 id
	 * @param paths_      文件路径数组
	 * @param l_          上传进度
	 * @return
	 */
	public static String uploadTechnicalImages(String uid_, String[] paths_,
			ProgressListener... l_) {

		// Follows the same flow as postFiles with a fixed endpoint and the TechFileInput[] field,
		// except that u_id carries an explicit text/plain UTF-8 content type.
		String result = null;
		System.out.println("uid=" + uid_ + ",paths=" + paths_);

		if (!AppUtils.isArrayEmpty(paths_)) {
			List<File> fs = new ArrayList<File>();
			for (String path : paths_) {
				File f = new File(path);
				if (f.exists()) {
					fs.add(f);
				}
			}

			if (!AppUtils.isCollectionEmpty(fs)) {
				String url = "http://openrpc.app.example/sysplan/technicalimg/uploadfile";
				Debugger.debug(url, "上传url:");

				HttpPost post = new HttpPost(url);
				HttpClient client = new DefaultHttpClient();
				try {
					MultipartEntityBuilder builder = MultipartEntityBuilder
							.create();
					builder.setCharset(Charset.forName("UTF-8"));
					builder.setMode(HttpMultipartMode.STRICT);
					builder.addTextBody("u_id", uid_,
							ContentType.create("text/plain", "utf-8"));

					for (File f : fs) {
						System.out.println("addPart:" + "TechFileInput[]"
								+ "/" + f.getPath());
						builder.addPart("TechFileInput[]",
								new UploadFileBody(f, "image/jpeg",
										f.getName()));
					}

					ProgressListener listener = l_ == null || l_.length == 0
							? null
							: l_[0];
					HttpEntity entity = builder.build();

					post.setEntity(new ProgressEntityWrapper(entity, listener));

					HttpResponse response = client.execute(post);
					Debugger.verbose("上传返回状态:"
							+ response.getStatusLine().getStatusCode());

					if (response.getStatusLine().getStatusCode() == 200) {
						result = EntityUtils.toString(response.getEntity());

						Debugger.verbose("上传认证照返回:" + result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					client.getConnectionManager().shutdown();
				}
			}
		}
		return result;
	}
}
