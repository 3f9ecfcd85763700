/*
 * Holds sleep-timer state: a duration or one of two negative sentinels, an active flag and a
 * pending end-of-chapter flag, plus a finish action and a listener given at construction.
 */
package ru.calvovel.android.player;

import ru.calvovel.android.player.callbacks.SleepTimerCallback;

import rx.functions.Action0;

import timber.log.Timber;

public class AudioPlayerSleepTimer {

    /**
     * These negative sentinels are sent by the interactor as the sleep value.
     */
    public static final long SLEEP_TIMER_OFF = -1L;
    public static final long SLEEP_TIMER_END_CHAPTER = -2L;

    public final Action0 onTimerFinished;
    public final SleepTimerListener listener;
    public Long sleepTime;
    public float volume;
    public boolean chapterEndPending;
    public boolean timerActive;

    public AudioPlayerSleepTimer(Action0 onTimerFinished, SleepTimerListener listener) {
        this.onTimerFinished = onTimerFinished;
        this.listener = listener;
    }

    /**
     * disable timer
     */
    public void disableTimer() {
        // Resets every field, then calls the listener, which must be a SleepTimerCallback or the
        // cast fails.
        Timber.d("disable timer");
        timerActive = false;
        chapterEndPending = false;

        volume = 0f;
        sleepTime = null;

        if (listener != null) {
            ((SleepTimerCallback) listener).onTimerDisabled();
        }
    }

    /**
     * A pending end-of-chapter wait counts as active even while the timer itself is off.
     */
    public boolean isActive() {
        return timerActive || chapterEndPending;
    }

    public interface SleepTimerListener {
    }
}
