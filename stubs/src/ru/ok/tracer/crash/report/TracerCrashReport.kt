// Stand-in: Tracer's crash reporting (ru.ok.tracer:tracer-crash-report), which no registry serves.
// The app writes its log lines to the crash report's log; with no crash server nothing is sent:
// the last lines are kept in memory, as the log that a crash report would carry.
package ru.ok.tracer.crash.report

import java.util.ArrayDeque

object TracerCrashReport {
    private const val MAX_LINES = 256
    private val lines = ArrayDeque<String>(MAX_LINES)

    /** Appends one line to the crash log; the oldest line goes once [MAX_LINES] are kept. */
    @JvmStatic
    fun log(message: String) {
        synchronized(lines) {
            if (lines.size == MAX_LINES) lines.removeFirst()
            lines.addLast(message)
        }
    }
}
