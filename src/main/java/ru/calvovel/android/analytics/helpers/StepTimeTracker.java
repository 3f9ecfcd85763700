/*
 * Measures elapsed whole seconds since a class-wide start mark and between successive steps. The
 * start and step marks are static, so every instance shares one timer, while each instance keeps
 * its own last step length.
 */
package ru.calvovel.android.analytics.helpers;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.logger.Logger;

/**
 * Calculates step by step time from first timer start.
 * Timer can be started only via static method.
 */
public class StepTimeTracker {
    public static long startTime = -1L;
    public static long stepStartTime = -1L;
    public long stepTime = 0L;
    public final Logger logger;
    public StepTimeTracker(Logger logger) {
        this.logger = logger;
    }

    public static long getTotalTime() {
        // Returns the total in seconds and clears both marks, so later calcStepTime calls are
        // rejected until startTimer runs again.
        long totalTime = LTTimeUtils.getCurrentTime() - startTime;
        startTime = -1L;
        stepStartTime = -1L;
        return TimeUnit.MILLISECONDS.toSeconds(totalTime);
    }

    /**
     * Start timer
     */
    public static void startTimer() {
        startTime = LTTimeUtils.getCurrentTime();
        stepStartTime = LTTimeUtils.getCurrentTime();
    }

    /**
     * Count new step time
     */
    public StepTimeTracker calcStepTime() {
        if (stepStartTime != -1L) {
            // The step is truncated to whole seconds, e.g. 2500 ms gives 2, and the step mark then
            // moves to now. When the timer is not started, the previous stepTime stays as it was.
            stepTime = LTTimeUtils.getCurrentTime() - stepStartTime;
            stepTime = TimeUnit.MILLISECONDS.toSeconds(stepTime);
            stepStartTime = LTTimeUtils.getCurrentTime();
            return this;
        } else {
            logger.e("Timer no started: time calculation rejected");
        }
        return this;
    }

    public long getStepTime() {
        return stepTime;
    }
}
