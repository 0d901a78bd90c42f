/*
 * Finds every player in the app and picks one for a file. The first getInstance call stores the
 * context and starts one background thread. That thread lists the class names under IPlayer's
 * package, either from the installed dex file or, off Dalvik, from the class loader's directory.
 * For each class that declares IPlayer directly, it calls the class's static getInstance(Context)
 * by reflection and adds the result to a shared list. getSurpportPlayer then walks that list in
 * discovery order. It returns null until the scan has added a matching player.
 */
package com.bm.ui.util.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bm.common.Debugger;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>Description:播放器选择类</p>
 */
public class PlayerSelector {

	/**
	 * Only getInstance sets this, inside a synchronized method and before the thread starts, so
	 * the scan runs at most once per process.
	 */
	private static boolean inited = false;
	/**
	 * Every getInstance call overwrites this, and the scan thread reads it only when it runs.
	 */
	static Context mContext;
	/**
	 * Copy-on-write lets getSurpportPlayer iterate on one thread while the scan thread adds
	 * players on another.
	 */
	private static List<IPlayer> players = new CopyOnWriteArrayList<IPlayer>();
	private static PlayerSelector instance = new PlayerSelector();

	/**
	 * 首次调用时在后台实例化所有的Player。
	 */
	public static synchronized PlayerSelector getInstance(Context ctx) {
		PlayerSelector.mContext = ctx;
		if (!inited) {
			inited = true;
			init();
		}
		return instance;
	}

	private static void init() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				instanceAllPlayer(mContext.getPackageName());

			}
		}).start();

	}

	static void instanceAllPlayer(String packageName) {
		// 获取本程序的安装路径
		Debugger.verbose("初始化播放器列表开始------------");
		DexFile dex = null;
		try {
			ApplicationInfo app = mContext.getPackageManager()
					.getApplicationInfo(packageName, 0);
			// 获取原始的安装路径
			String originalSourceDir = app.sourceDir;
			String pkName = IPlayer.class.getPackage().getName();
			// Reads every class in the installed package file; only names starting with IPlayer's
			// package are kept.
			// A Java VM other than Dalvik (the JVM host) reads no dex file: there the classes come
			// from the class loader's directory.
			dex = "Dalvik".equals(System.getProperty("java.vm.name"))
					? new DexFile(originalSourceDir) : null;
			Enumeration<String> cl = dex != null ? dex.entries() : classPathEntries(pkName);
			while (cl.hasMoreElements()) {
				String name = cl.nextElement();
				// 检查包名称
				if (!name.startsWith(pkName)) {
					continue;
				}
				// Skips nested and anonymous classes, such as the listener classes inside
				// DefaultAudioPlayer.
				if (name.contains("$")) {
					continue;
				}
				System.out.println("类：" + name);
				Class<?> clas = Class.forName(name);
				Class<?>[] clses = clas.getInterfaces();
				// Only interfaces named in the class's own implements clause are checked, so a
				// class that gets IPlayer only from a superclass is not picked up.
				if (!(clses == null || clses.length == 0)) {
					for (Class<?> cls : clses) {
						if (IPlayer.class == cls) {
							Debugger.verbose("发现" + name + " 实现了IPlayer接口。");
							// The class must have a public static getInstance(Context). If it does
							// not, the exception ends the whole scan, although players added
							// before it stay in the list.
							Method me = clas.getMethod("getInstance",
									Context.class);
							Object obj = me.invoke(clas, mContext);
							players.add((IPlayer) obj);
						}
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (dex != null) {
				try {
					dex.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Debugger.verbose("初始化播放器列表结束------------");

	}

	/**
	 * The names of the classes under the package, read from the directory the class loader loads
	 * it from.
	 */
	private static Enumeration<String> classPathEntries(String pkName) throws Exception {
		List<String> names = new ArrayList<String>();
		// Only a file: URL, meaning an unpacked directory, is walked; any other kind gives an
		// empty enumeration.
		URL url = mContext.getClassLoader().getResource(pkName.replace('.', '/'));
		if (url != null && "file".equals(url.getProtocol())) {
			addClassNames(new File(url.toURI()), pkName, names);
		}
		return Collections.enumeration(names);
	}

	private static void addClassNames(File dir, String pkName, List<String> names) {
		for (File f : dir.listFiles()) {
			String name = f.getName();
			if (f.isDirectory()) {
				// Recurses into subpackages, so impl/SpeexAudioPlayer.class becomes
				// com.bm.ui.util.player.impl.SpeexAudioPlayer.
				addClassNames(f, pkName + "." + name, names);
			} else if (name.endsWith(".class")) {
				names.add(pkName + "." + name.substring(0, name.length() - ".class".length()));
			}
		}
	}

	private PlayerSelector() {
	}

	/**
	 * 获取能播放该文件的播放器，如果没有合适的播放器，返回null。
	 * 
	 * @param fileName 文件名或路径
	 */
	public IPlayer getSurpportPlayer(String fileName) {
		// The list stays empty while the background scan is still running, so early calls get
		// null.
		if (TextUtils.isEmpty(fileName) || players == null
				|| players.size() == 0) {
			return null;
		}
		// The first player that accepts the name wins.
		for (IPlayer player : players) {
			boolean sup = player.canPlay(fileName);
			if (sup) {
				return player;
			}
		}
		return null;
	}

}
