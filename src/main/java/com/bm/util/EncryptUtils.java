/*
 * Hashes strings to 32-character lowercase hexadecimal MD5 text in four ways: plain, with a fixed
 * prefix salt, repeated a set number of times, or as a two-stage digest of an account and a
 * password. Bytes come from the platform default charset, and the hex helpers return null rather
 * than throw when digesting fails.
 */
package com.bm.util;

import android.text.TextUtils;

import com.bm.common.Debugger;

import java.security.MessageDigest;

public class EncryptUtils {
	/**
	 * 对加盐后的原始密码进行md5加密并返回十六进制字符串
	 *
	 * @param originalPwd_
	 * @return
	 */
	public static String md5WithSalt(String originalPwd_) {
		char sHex[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		String resultStr = null;
		// 取得加密后的字符数组
		try {
			byte[] k = ("1q2w3e4r5t" + originalPwd_).getBytes();
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(k);
			byte[] tmp = md.digest();// MD5 的计算结果是一个 128 位的长整数，用字节表示就是 16 个字节
			char str[] = new char[tmp.length * 2];
			int idx = 0;
			for (int i = 0; i < tmp.length; i++) {
				byte byte0 = tmp[i];
				// Because >>> binds tighter than &, the high nibble is shifted down and then
				// masked, which removes sign extension. For example, byte 0xAB gives 'a' and then
				// 'b'.
				str[idx++] = sHex[byte0 >>> 4 & 0xf];
				str[idx++] = sHex[byte0 & 0xf];
			}
			// 换后的结果转换为字符串
			resultStr = new String(str);
		} catch (Exception e) {
		}
		return resultStr;
	}


	/**
	 * 凭据加密 用于加密用户账号或密码
	 *
	 * @param account_
	 * @param originalPassword_
	 * @return
	 */
	public static String encryptCredentials(String account_,
			String originalPassword_) {
		// 去掉两侧空白符
		account_ = account_.trim();
		originalPassword_ = originalPassword_.trim();
		// Trimming comes before the emptiness check, so whitespace-only input is rejected. A null
		// argument throws NullPointerException from trim.
		if (TextUtils.isEmpty(account_)
				|| TextUtils.isEmpty(originalPassword_)) {
			throw new RuntimeException("账号或密码为空");
		}

		Debugger.verbose(account_);
		// 先对原始账号加密，截取前一部分
		String accountMD5Result = EncryptUtils.md5(account_);
		Debugger.verbose(accountMD5Result);

		// 先对原始密码加密，截取后一部分
		String passwordMD5Result = EncryptUtils.md5(originalPassword_);

		// 进行必要的字符串拼接后，进行第二次加密
		String result = EncryptUtils.md5(accountMD5Result.substring(0, 10)
				+ passwordMD5Result.substring(10));
		// The result is the MD5 of the account digest's first 10 hex characters joined to the last
		// 22 of the password digest.
		return result;
	}

	/**
	 * 加密
	 *
	 * @param s_
	 * @return
	 */
	public static String md5(String s_) {
		StringBuffer sb = null;
		try {
			MessageDigest e = MessageDigest.getInstance("md5");
			e.update(s_.getBytes());
			byte[] b = e.digest();
			sb = new StringBuffer();

			for (int i = 0; i < b.length; ++i) {
				int v = b[i];
				// Adding 256 maps signed bytes into 0..255, and values under 16 get a leading
				// zero, so every byte yields two characters; for example, 10 becomes "0a".
				if (v < 0) {
					v += 256;
				}

				if (v < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(v));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb != null ? sb.toString() : null;
	}

	/**
	 * 多次 md5 加密
	 *
	 * @param value_
	 * @param times_
	 * @return
	 */
	public static String md5Iterated(String value_, int times_) {
		// Each pass hashes the previous hex text. A times_ of zero or less returns the value
		// unchanged, and 2 yields md5(md5(value_)).
		for (int i = 0; i < times_; ++i) {
			value_ = md5(value_);
		}
		return value_;
	}

}
