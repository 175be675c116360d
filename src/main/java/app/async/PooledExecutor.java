package app.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bridge.MultiTaskHolder;

import app.handler.MainLooperHandler;
import threads.AbstractFragmentBinding;

/**
 * Executor whose behavior depends on kind:
 *
 *  kind 0 — fixed thread pool of two threads
 *     • constructor: wraps Java Executors.newFixedThreadPool
 *     • execute:     delegates directly to the wrapped ExecutorService
 *
 *  kind 1 — handler held by a MultiTaskHolder
 *     • constructor: wraps the given MultiTaskHolder
 *     • execute:     posts the runnable to the Handler in its second field
 *
 *  kind 2 — handler on a given looper
 *     • constructor: creates a handler for the looper
 *     • execute:     posts the runnable to that handler
 */
public final class PooledExecutor implements Executor {

	public static volatile PooledExecutor INSTANCE;

	// kind 0: fixed thread pool (ExecutorService)
	// kind 1: MultiTaskHolder holding a Handler
	// kind 2: Handler
	public final int kind;
	public final Object target;

	public PooledExecutor() {
		this.kind = 0;
		// At most two tasks run at once; further tasks wait in the pool's unbounded queue.
		this.target = Executors.newFixedThreadPool(
				2, new AbstractFragmentBinding(this));
	}

	public PooledExecutor(MultiTaskHolder multiTaskHolder) {
		this.kind = 1;
		this.target = multiTaskHolder;
	}

	public PooledExecutor(Looper looper) {
		this.kind = 2;
		this.target = new MainLooperHandler(looper, 0);
	}

	public void execute(Runnable runnable) {
		switch (kind) {
			case 0: {
				((ExecutorService) target).execute(runnable);
				break;
			}
			case 1: {
				MultiTaskHolder multiTaskHolder = (MultiTaskHolder) target;
				// The handler is read from the holder on every execute, so the holder's current
				// handler is the one used.
				Handler handler = (Handler) multiTaskHolder.second;
				// The boolean from post is not checked here, so kinds 1 and 2 never raise
				// RejectedExecutionException.
				handler.post(runnable);
				break;
			}
			default: {
				((Handler) target).post(runnable);
				break;
			}
		}
	}
}
