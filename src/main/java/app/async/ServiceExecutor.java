package app.async;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import loader.LoaderThreadFactory;

import work.WrappedRunnable;

/**
 * Executor whose behavior depends on kind:
 *
 *  kind 0 — single-thread executor
 *     • constructor: newSingleThreadExecutor
 *     • execute:     delegates to the wrapped ExecutorService
 *
 *  kind 1 — handler
 *     • constructor: wraps the given Handler
 *     • execute:     posts to the handler, throws RejectedExecutionException
 *                    if the post is not accepted
 *
 *  kind 2 — delegate executor
 *     • constructor: wraps the given ExecutorService
 *     • execute:     wraps the runnable in a WrappedRunnable and passes it to the delegate
 */
public final class ServiceExecutor implements Executor {

	public static volatile ServiceExecutor INSTANCE;

	// kind 0: ExecutorService (single-thread)
	// kind 1: Handler
	// kind 2: delegate Executor
	public final int kind;

	// kind 0: ExecutorService
	// kind 1: Handler
	// kind 2: delegate Executor
	public final Object service;

	public ServiceExecutor(ExecutorService service) {
		this.kind = 2;
		this.service = service;
	}

	public ServiceExecutor() {
		this.kind = 0;
		// The thread factory receives this executor, so it exists before the pool creates any
		// thread.
		this.service =
				Executors.newSingleThreadExecutor(
						new LoaderThreadFactory(this));
	}

	public ServiceExecutor(Handler handler) {
		this.kind = 1;
		this.service = handler;
	}

	public void execute(Runnable runnable) {
		switch (kind) {
			case 0: {
				((ExecutorService) service).execute(runnable);
				break;
			}
			case 1: {
				Handler handler = (Handler) service;
				// getClass() forces a NullPointerException for a null runnable before it reaches
				// the handler.
				runnable.getClass();
				// Handler.post returns false when its looper is quitting. That is reported as
				// RejectedExecutionException, as the Executor contract allows.
				boolean post = handler.post(runnable);
				if (!post) {
					throw new RejectedExecutionException(handler + " is shutting down");
				}
				break;
			}
			default: {
				Executor executor = (Executor) service;
				final Runnable bridged = runnable;
				// The delegate receives only the wrapped runnable, never the caller's runnable
				// itself.
				runnable = (Runnable) new WrappedRunnable(bridged, 0);
				executor.execute(runnable);
				break;
			}
		}
	}
}
