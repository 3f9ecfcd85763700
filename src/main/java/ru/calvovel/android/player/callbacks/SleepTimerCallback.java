package ru.calvovel.android.player.callbacks;

import ru.calvovel.android.player.AudioPlayerSleepTimer;

/**
 * Sleep timer listener that is told when the timer is switched off.
 */
public interface SleepTimerCallback extends AudioPlayerSleepTimer.SleepTimerListener {
    void onTimerDisabled();
}
