/*
 * A Runnable whose run does nothing, for callers that require one.
 */
package app.async;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
