package app.async;

import java.util.concurrent.Executor;

import app.io.Util;

/**
 * With mode 2, execute returns before the task runs, and the result of post is not checked.
 */
public final class DirectExecutor implements Executor {
	public static volatile DirectExecutor INSTANCE;

	// Mode 2 posts the task to the handler from Util; every other mode runs it on the calling thread
	public final int mode;

	public DirectExecutor(int mode) {
		this.mode = mode;
	}

	@Override
	public void execute(Runnable runnable) {
		switch (mode) {
			case 0:
				runnable.run();
				break;
			case 1:
				runnable.run();
				break;
			case 2:
				Util.getHandler().post(runnable);
				break;
			case 3:
				runnable.run();
				break;
			default:
				runnable.run();
				break;
		}
	}
}
