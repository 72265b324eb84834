package com.tv5.afrique;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Picasso sizes its thread pool to the network (4 threads on Wi-Fi, fewer on mobile data) by
 * setting the core size before the maximum. Android's ThreadPoolExecutor takes a core size above
 * the maximum for that; the JVM's throws, which kills Picasso's dispatcher when the phone goes
 * back to Wi-Fi. This pool grows its maximum first, as the phone lets it. Named in
 * robolectric.properties.
 */
@Implements(className = "com.squareup.picasso.PicassoExecutorService")
public class GrowingPicassoPool {

  @RealObject private ThreadPoolExecutor mPool;

  @Implementation
  protected void setThreadCount(int threadCount) {
    mPool.setMaximumPoolSize(Math.max(threadCount, mPool.getCorePoolSize()));
    mPool.setCorePoolSize(threadCount);
    mPool.setMaximumPoolSize(threadCount);
  }
}
