// Stand-in for Firebase Performance Monitoring (firebase-perf), which no registry here serves. Traces are kept in
// memory with their times and attributes; nothing is sent anywhere, and collection reports as off.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    var isPerformanceCollectionEnabled: Boolean = false

    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val sharedInstance by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = sharedInstance
    }
}
