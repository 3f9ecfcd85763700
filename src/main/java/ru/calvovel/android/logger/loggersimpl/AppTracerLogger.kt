/*
 * Forwards each log call to the tracer crash report as one "tag : message" line; priority and
 * throwable are dropped.
 */
package ru.calvovel.android.logger.loggersimpl

import ru.calvovel.android.logger.Priority
import ru.ok.tracer.crash.report.TracerCrashReport

class AppTracerLogger : InternalLogger {

    override fun log(priority: Priority, tag: String, message: String, t: Throwable?) {
        TracerCrashReport.log("$tag : $message")
    }
}
