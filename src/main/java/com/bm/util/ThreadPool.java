package com.bm.util;

import com.d.a.b.a.a.c;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
	private static int corePoolSize = 5;
	private static int maximumPoolSize = 100;
	private static BlockingQueue<Runnable> workQueue = new c<Runnable>();
	private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
			corePoolSize, maximumPoolSize, 0, TimeUnit.MILLISECONDS,
			workQueue, new NamedThreadFactory(Thread.NORM_PRIORITY, "uil-pool-"));

	private ThreadPool() {
	}

	public static void execute(Runnable command) {
		executor.execute(command);
	}

}
