package app.settings;

/**
 * The failing thread still ends; only reporting of the exception is suppressed.
 */
public final class SilentExceptionHandler implements Thread.UncaughtExceptionHandler {
    // Uncaught exceptions are deliberately ignored.
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
    }
}
