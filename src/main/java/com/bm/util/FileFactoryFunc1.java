/*
 * A stateless Rx mapping that wraps a path string in a File object without touching the disk; one
 * shared instance serves all callers.
 */
package com.bm.util;

import java.io.File;

import rx.functions.Func1;

/**
 * 根据文件路径返回文件
 *
 */
final class FileFactoryFunc1 implements Func1<String, File> {
	private static final FileFactoryFunc1 INSTANCE = new FileFactoryFunc1();

	private FileFactoryFunc1() {
	}

	public static Func1<String, File> getInstance() {
		return INSTANCE;
	}

	@Override
	public File call(String filePath_) {
		return new File(filePath_);
	}


}
