// Stand-in for firebase-perf's Trace (see FirebasePerformance): measures the time between start and stop and keeps
// its attributes, reporting nothing.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private val attributes = mutableMapOf<String, String>()
    private var startNanos = 0L
    var durationNanos = 0L
        private set

    fun start() {
        startNanos = System.nanoTime()
    }

    fun stop() {
        if (startNanos != 0L) durationNanos = System.nanoTime() - startNanos
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]
}
