/*
 * A Runnable whose run does nothing, for callbacks that need no action.
 */
package ru.calvovel.android.reader.readernew;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
