/*
 * A stateless Rx mapping, shared as one instance, from a File to whether it exists; a null file
 * makes call throw NullPointerException.
 */
package com.bm.util;

import java.io.File;

import rx.functions.Func1;

/**
 * 判断文件是否存在
 *
 */
final class FileExistsFunc1 implements Func1<File, Boolean> {
	private static final FileExistsFunc1 INSTANCE = new FileExistsFunc1();

	private FileExistsFunc1() {
	}

	public static Func1<File, Boolean> getInstance() {
		return INSTANCE;
	}

	@Override
	public Boolean call(File file_) {
		return file_.exists();
	}

}
