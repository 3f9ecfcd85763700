// Stand-in for firebase-perf's GaugeManager: collection is off (see FirebasePerformance), so logging a
// session's gauge metadata (the merged runnable's static d) sends nothing.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class GaugeManager {
    public static void d(GaugeManager gaugeManager, String sessionId, ApplicationProcessState appState) {
    }
}
