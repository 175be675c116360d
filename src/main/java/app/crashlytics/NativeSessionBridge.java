/*
 * Acts as a SessionHandle before a real handle exists. Reads go through the delegate reference,
 * and session opens are queued on the deferred eventBus to run once it becomes available. The
 * constructor also registers a DispatchingCallback, built with this bridge, on the same eventBus.
 * Until delegate holds a handle, the reads report that there is no session.
 */
package app.crashlytics;

import android.util.Log;

import app.async.LayoutHelpers;
import app.deferred.Deferred;
import app.provider.DeferredProvider;
import app.session.SessionCallback;
import app.tasks.IndexedTask;
import app.util2.NativeSessionFiles;

import com.syleno.enduser.ui.screens.home.DispatchingCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionBridge implements SessionHandle {
  /**
   * sessionFor returns this one shared instance to every caller while delegate is null.
   */
  public static final NativeSessionFiles NO_OP_SESSION = new NativeSessionFiles();

  /**
   * Starts null. Each of the three query methods reads it once into a local, so a concurrent set
   * cannot swap the handle between the null test and the call.
   */
  public final AtomicReference<SessionHandle> delegate = new AtomicReference<>(null);
  public final Deferred eventBus;

  public NativeSessionBridge(Deferred eventBus) {
    this.eventBus = eventBus;
    // The cast on the next line requires eventBus to also be a DeferredProvider; otherwise
    // construction throws ClassCastException.
    DispatchingCallback callback = new DispatchingCallback(9, this);
    ((DeferredProvider) eventBus).whenAvailable(callback);
  }

  @Override
  public final NativeSessionFiles sessionFor(String sessionId) {
    SessionHandle handle = delegate.get();
    return handle == null ? NO_OP_SESSION : handle.sessionFor(sessionId);
  }

  @Override
  public final boolean isSessionOpen() {
    SessionHandle handle = delegate.get();
    return handle != null && handle.isSessionOpen();
  }

  @Override
  public final boolean hasSessionFor(String sessionId) {
    SessionHandle handle = delegate.get();
    return handle != null && handle.hasSessionFor(sessionId);
  }

  @Override
  public final void openSession(
      String sessionId, String sessionData, long timestampMillis, SessionCallback callback) {
    String message = LayoutHelpers.concat("Deferring native open session: ", sessionId);
    // Level 2 is Log.VERBOSE, so the line is logged only when verbose logging is on for the tag.
    // The message string is built either way.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    // openSession never consults delegate. The arguments are captured in a task that eventBus runs
    // once its value is available, so the session opens later rather than within this call.
    IndexedTask task = new IndexedTask(sessionId, sessionData, timestampMillis, callback, 3);
    ((DeferredProvider) eventBus).whenAvailable(task);
  }
}
