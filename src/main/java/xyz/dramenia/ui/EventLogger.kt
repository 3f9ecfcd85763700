package xyz.dramenia.ui

import android.util.Log
import java.util.IllegalFormatException

/**
 * Writes the SDK's log messages to the app's log listener ([sink]); in debug mode they also go
 * to Logcat under [tag]. A message whose arguments do not fit its template is written with the
 * arguments appended instead.
 */
class EventLogger(
    private val config: SdkConfig,
    private val sink: TextSink,
    private val tag: String,
) {
    fun log(message: LogMessage, vararg args: Any?) {
        val text = try {
            String.format(message.template, *args)
        } catch (e: IllegalFormatException) {
            (listOf(message.template) + args.map { it.toString() }).joinToString(" ")
        }
        sink.accept(text)
        if (config.isDebug) {
            Log.d(tag, text)
        }
    }
}
