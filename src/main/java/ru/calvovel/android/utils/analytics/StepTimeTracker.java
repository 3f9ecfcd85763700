/*
 * Measures elapsed whole seconds for a multi-step flow. startTimer sets process-wide start and
 * step marks. Each calcStepTime measures the time since the previous mark and moves that mark
 * forward. getTotalTime reports the time since the start and clears both marks.
 */
package ru.calvovel.android.utils.analytics;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.core.utils.LTTimeUtils;

import timber.log.Timber;

public class StepTimeTracker {

    /**
     * Shared by every instance; -1 means no timer is running, and calcStepTime then only logs an
     * error.
     */
    private static long sTimerStart = -1;
    private static long sTimerStep = -1;
    private long mStepTime = 0;

    StepTimeTracker() {

    }

    static void startTimer() {
        sTimerStart = LTTimeUtils.getCurrentTime();
        sTimerStep = LTTimeUtils.getCurrentTime();
    }

    public static long getTotalTime() {
        long result = LTTimeUtils.getCurrentTime() - sTimerStart;
        sTimerStart = -1;
        sTimerStep = -1;
        return TimeUnit.MILLISECONDS.toSeconds(result);
    }

    /**
     * Truncates to whole seconds: with marks at 0 ms and 2500 ms this gives 2, and a next call at
     * 4000 ms gives 1.
     */
    StepTimeTracker calcStepTime() {
        if (sTimerStep != -1) {
            mStepTime = LTTimeUtils.getCurrentTime() - sTimerStep;
            mStepTime = TimeUnit.MILLISECONDS.toSeconds(mStepTime);
            sTimerStep = LTTimeUtils.getCurrentTime();
        } else {
            Timber.e("Timer no started: time calculation rejected");
        }
        return this;
    }

    long getStepTime() {
        return mStepTime;
    }
}
