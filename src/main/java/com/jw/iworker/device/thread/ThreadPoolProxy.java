/*
 * Builds a ThreadPoolExecutor on first use from the three stored settings and routes execute,
 * remove and contains through it. Every call goes through the synchronized getExecutor, so a pool
 * that has been shut down is replaced by a new one on the next use.
 */
package com.jw.iworker.device.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池代理, 首次使用时创建线程池
 */
public class ThreadPoolProxy {
    private ThreadPoolExecutor mPool;
    private final int mCorePoolSize;
    private final int mMaximumPoolSize;
    private final long mKeepAliveTime;

    /**
     * @param corePoolSize    核心线程数
     * @param maximumPoolSize 最大线程数
     * @param keepAliveTime   空闲线程存活时间 (秒)
     */
    public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
        mCorePoolSize = corePoolSize;
        mMaximumPoolSize = maximumPoolSize;
        mKeepAliveTime = keepAliveTime;
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a pool.
     */
    public synchronized ThreadPoolExecutor getExecutor() {
        if (mPool == null || mPool.isShutdown()) {
            mPool = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, mKeepAliveTime, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.AbortPolicy());
        }
        return mPool;
    }

    /**
     * A null task is dropped silently instead of reaching the executor.
     */
    public void execute(Runnable run) {
        if (run == null) {
            return;
        }
        getExecutor().execute(run);
    }

    /**
     * 从等待队列中移除任务
     */
    public void remove(Runnable run) {
        // Affects only tasks still waiting in the queue; a task that is already running is not
        // stopped.
        if (run != null) {
            getExecutor().getQueue().remove(run);
        }
    }

    /**
     * 任务是否还在等待队列中
     */
    public boolean contains(Runnable run) {
        return run != null && getExecutor().getQueue().contains(run);
    }
}
