/*
 * Creates threads named with a factory number and a thread counter, at a fixed priority and
 * non-daemon, in the thread group of the thread that built the factory.
 */
package com.bm.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
	private static final AtomicInteger poolNumber = new AtomicInteger(1);
	private final AtomicInteger threadNumber = new AtomicInteger(1);
	private final ThreadGroup group;
	private final String namePrefix;
	private final int priority;

	NamedThreadFactory(int priority, String namePrefix) {
		this.priority = priority;
		group = Thread.currentThread().getThreadGroup();
		// poolNumber is static, so each factory gets its own number; for example, "uil-pool-"
		// gives "uil-pool-1-thread-1", then "uil-pool-1-thread-2", and so on.
		this.namePrefix = namePrefix + poolNumber.getAndIncrement()
				+ "-thread-";
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
		if (t.isDaemon())
			t.setDaemon(false);
		t.setPriority(priority);
		return t;
	}
}
