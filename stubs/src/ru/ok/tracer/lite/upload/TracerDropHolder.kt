// Stand-in: Tracer lite's record of dropped reports (ru.ok.tracer:tracer-lite), which no registry
// serves. Drops are counted in memory by kind and reason; with no crash server nothing is sent.
package ru.ok.tracer.lite.upload

import android.content.Context

class TracerDropHolder private constructor() {
    private val counts = mutableMapOf<String, Int>()

    /** Adds [count] dropped reports of [type] for [reason]. */
    fun drop(type: String, reason: String, count: Int) {
        if (count <= 0) return
        synchronized(counts) {
            val key = "$type/$reason"
            counts[key] = (counts[key] ?: 0) + count
        }
    }

    companion object {
        private val instance = TracerDropHolder()

        @JvmStatic
        fun get(context: Context): TracerDropHolder = instance
    }
}
