// Stand-in for firebase-perf's AndroidLogger (see FirebasePerformance): performance logging is off, so it logs nothing.
package com.google.firebase.perf.logging;

public class AndroidLogger {
    public void debug(String message) {
    }
}
