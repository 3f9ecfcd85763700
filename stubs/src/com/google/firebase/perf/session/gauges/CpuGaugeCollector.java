// Stand-in for firebase-perf's CpuGaugeCollector: collection is off (see FirebasePerformance), so a
// collect reads nothing and the readings queue stays empty.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CpuGaugeCollector {
    public static final AndroidLogger logger = new AndroidLogger();

    public final ConcurrentLinkedQueue<CpuMetricReading> cpuMetricReadings = new ConcurrentLinkedQueue<>();

    public CpuMetricReading syncCollectCpuMetric(Timer referenceTime) {
        return null;
    }
}
