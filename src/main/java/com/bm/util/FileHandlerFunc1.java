/*
 * A stateless Rx mapping from a File to the Integer that AppUtils.getFilePageCount returns, handed
 * out as one shared instance.
 */
package com.bm.util;

import java.io.File;

import rx.functions.Func1;

final class FileHandlerFunc1 implements Func1<File, Integer> {
	private static final FileHandlerFunc1 INSTANCE = new FileHandlerFunc1();

	private FileHandlerFunc1() {
	}

	public static Func1<File, Integer> getInstance() {
		return INSTANCE;
	}

	@Override
	public Integer call(File file_) {
		return AppUtils.getFilePageCount(file_);
	}

}
