/*
 * Holds listeners and notifies them from the main thread. close() records the main looper's thread
 * in DimensionUtils.mainThread the first time, rejects any other calling thread, then calls
 * onCleared on each stored element.
 */
package app.hilt;

import android.os.Looper;

import app.common.DimensionUtils;
import app.support.ElementChecks;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableSet {
  public final HashSet closeables = new HashSet<>();

  public CloseableSet() {}

  public final void close() {
    if (DimensionUtils.mainThread == null) {
      DimensionUtils.mainThread = Looper.getMainLooper().getThread();
    }
    if (Thread.currentThread() != DimensionUtils.mainThread) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }

    Iterator iterator = closeables.iterator();
    while (iterator.hasNext()) {
      Object listener = iterator.next();
      // Each element must be an OnClearedListener, or the cast below throws ClassCastException.
      ElementChecks.check(listener);
      ((dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener) listener).onCleared();
    }
  }
}
