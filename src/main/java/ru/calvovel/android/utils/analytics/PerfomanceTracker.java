/*
 * Measures app startup time: checkStartupTime stores the wall-clock start and starts a Firebase
 * Performance trace, and calculateStartupTime reports that start to AnalyticsHelper and stops the
 * trace. The state is static and shared, so the calls must come in that order.
 */
package ru.calvovel.android.utils.analytics;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import ru.calvovel.android.LitresApp;

public class PerfomanceTracker {
    private static long sStartTime;
    private static boolean sIsCalculated = false;
    private static Trace fireBaseTrace;

    public static void checkStartupTime() {
        sStartTime = System.currentTimeMillis();
        sIsCalculated = false;
        fireBaseTrace = FirebasePerformance.getInstance().newTrace("Launch Application Duration");
        fireBaseTrace.start();
    }

    public static void calculateStartupTime() {
        if (!sIsCalculated && fireBaseTrace != null) {
            AnalyticsHelper.getInstance(LitresApp.getInstance()).trackStartupTime(sStartTime);
            fireBaseTrace.stop();
            fireBaseTrace = null;
        }
        // This is set even when no trace ran, so repeat calls do nothing until checkStartupTime
        // runs again.
        sIsCalculated = true;


    }
}
