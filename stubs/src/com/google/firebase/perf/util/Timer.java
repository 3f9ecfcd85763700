// Stand-in for firebase-perf's Timer: the wall-clock micros and the monotonic nanos at creation.
package com.google.firebase.perf.util;

public class Timer {
    public final long wallClockMicros = System.currentTimeMillis() * 1000L;
    public final long highResTime = System.nanoTime();
}
