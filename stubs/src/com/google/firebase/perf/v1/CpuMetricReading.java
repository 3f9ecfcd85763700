// Stand-in for firebase-perf's CpuMetricReading: one CPU time sample (user and system micros at a client time).
package com.google.firebase.perf.v1;

public class CpuMetricReading {
    public long clientTimeUs;
    public long userTimeUs;
    public long systemTimeUs;
}
