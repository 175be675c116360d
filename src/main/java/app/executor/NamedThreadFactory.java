/*
 * Creates threads through a priority thread factory, wrapping each runnable before handing it over
 * and numbering the threads in creation order from 0. The counter is atomic, so concurrent calls
 * never get the same number.
 */
package app.executor;

import androidx.appcompat.widget.j_2;

import threading.PriorityThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Thread factory that names its threads "glide-{prefix}-thread-{n}". */
public final class NamedThreadFactory implements ThreadFactory {
  public final ThreadFactory delegate;
  public final String namePrefix;
  public final ErrorHandler errorHandler;
  public final boolean daemon;
  public final AtomicInteger threadCount = new AtomicInteger();

  public NamedThreadFactory(PriorityThreadFactory delegate, String namePrefix, boolean daemon) {
    this.delegate = delegate;
    this.namePrefix = namePrefix;
    // Every instance gets the shared default handler; no constructor takes a different one.
    this.errorHandler = ErrorHandler.DEFAULT;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Runnable wrapped = new j_2(this, 14, runnable);
    Thread result = delegate.newThread(wrapped);
    // getAndIncrement gives the first thread 0 and the next 1; for example, the prefix "disk"
    // yields "glide-disk-thread-0".
    result.setName("glide-" + namePrefix + "-thread-" + threadCount.getAndIncrement());
    return result;
  }
}
