/*
 * A shared static executor that runs submitted Runnables on named threads of normal priority.
 */
package com.bm.util;

import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
	private static int corePoolSize = 5;
	private static int maximumPoolSize = 100;
	private static BlockingQueue<Runnable> workQueue = new LIFOLinkedBlockingDeque<Runnable>();
	/**
	 * The deque is created without a capacity, so tasks beyond five busy core threads wait in it
	 * instead of starting new threads; the maximum of 100 matters only if an offer is refused.
	 */
	private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
			corePoolSize, maximumPoolSize, 0, TimeUnit.MILLISECONDS,
			workQueue, new NamedThreadFactory(Thread.NORM_PRIORITY, "uil-pool-"));

	private ThreadPool() {
	}

	public static void execute(Runnable command) {
		executor.execute(command);
	}

}
