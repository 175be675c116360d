/*
 * A one-shot scheduled future that runs a Callable at a wall-clock trigger time, with completion
 * tracked by a future built from a MultiTaskHolder of mode 8 that holds this object, a handler and
 * the task. The cancel, get and status methods delegate to that future. The delay is derived from
 * the trigger time, and run completes a pending callback with the callable's result or exception.
 */
package app.async;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import app.util3.MiscUtils;

import app.bridge.MultiTaskHolder;

import futures.NavigationClickListener;
import futures.SessionCallback;

public final class DelayedTaskFuture implements RunnableScheduledFuture {

	/**
	 * Read by getDelay as an absolute time in epoch milliseconds, although the constructor
	 * parameter is named delayMs.
	 */
	public final long triggerTime;
	public final Callable task;
	public final AtomicReference pending = new AtomicReference(null);
	public final NavigationClickListener future;

	public DelayedTaskFuture(Handler handler, long delayMs, Callable task) {
		this.triggerTime = delayMs;
		this.task = task;
		this.future = MiscUtils.getFuture(new MultiTaskHolder(8, this, handler, task));
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

	public int compareTo(Object other) {
		Delayed delayed = (Delayed) other;
		TimeUnit ms = TimeUnit.MILLISECONDS;
		// Orders by remaining delay, so the earlier trigger sorts first: a 500 ms delay against a
		// 2000 ms delay compares as negative.
		return Long.compare(getDelay(ms), delayed.getDelay(ms));
	}

	@Override
	public Object get() throws InterruptedException {
		return future.get();
	}

	public long getDelay(TimeUnit unit) {
		// TimeUnit.convert truncates, so 1999 ms left in SECONDS gives 1, and a trigger time
		// already past gives a negative delay.
		return unit.convert(triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
	}

	@Override
	public boolean isCancelled() {
		return future.isCancelled();
	}

	@Override
	public boolean isDone() {
		return future.isDone();
	}

	@Override
	public boolean isPeriodic() {
		return false;
	}

	@Override
	public void run() {
		// getAndSet(null) takes the callback and clears it in one step, so it is completed at most
		// once, and run does nothing while no callback is set.
		SessionCallback sessionCallback = (SessionCallback) pending.getAndSet(null);
		if (sessionCallback != null) {
			try {
				sessionCallback.set(task.call());
			} catch (Exception e) {
				sessionCallback.setException(e);
			}
		}
	}

	public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
		return future.delegate.get(timeout, unit);
	}
}
