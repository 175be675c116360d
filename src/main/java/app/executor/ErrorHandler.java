package app.executor;

import common.DefaultErrorHandler;

/**
 * Callback for a Throwable from a worker; DEFAULT is one shared instance.
 */
public interface ErrorHandler {
  /** The default error handler. */
  DefaultErrorHandler DEFAULT = new DefaultErrorHandler();

  void onError(Throwable t);
}
