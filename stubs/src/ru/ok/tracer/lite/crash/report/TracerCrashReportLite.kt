// Stand-in: Tracer lite crash reporting (ru.ok.tracer:tracer-lite), which no registry serves.
// The field names are the ones the app's merged runnable reads (the library ships them shrunk):
// [a] the context, [b] the configuration, [i] the non-fatals dropped by the rate limit.
// With no crash server nothing is sent.
package ru.ok.tracer.lite.crash.report

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger

class TracerCrashReportLite(
    @JvmField val a: Context,
    @JvmField val b: Configuration,
) {
    /** Non-fatals dropped since the last drop report. */
    @JvmField val i = AtomicInteger()

    /** [nonFatalRateLimitEnabled]: non-fatals are limited per interval, else per session. */
    class Configuration(val nonFatalRateLimitEnabled: Boolean = false)
}
