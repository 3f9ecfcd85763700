package ru.calvovel.android.analytic.base.logging

import android.os.Bundle
import kotlin.LazyThreadSafetyMode
import ru.calvovel.android.logger.Logger

/**
 * Logger for analytic events. Output goes through [Logger] with a custom tag,
 * which makes it easy to filter or copy the full event stream.
 *
 * The source marks whether an event came from a tracker (`tracker`)
 * or from a manager (`manager`).
 */
object AnalyticsEventLog {

    const val SOURCE_TRACKER = "tracker"
    const val SOURCE_MANAGER = "manager"

    /**
     * Read once on first use, so a flag change takes effect only after restart. NONE means
     * concurrent first reads may each query the repository.
     */
    private val loggingEnabled by lazy(LazyThreadSafetyMode.NONE) {
        AnalyticsManagerRepository.instance.getBooleanValue(
            AnalyticsEvents.Development.LOG_EVENTS,
            default = false,
        )
    }

    @JvmStatic
    val isEnabled: Boolean get() = loggingEnabled

    @JvmStatic
    fun log(logger: Logger, tag: String, eventId: String, params: Bundle?, source: String?) {
        // Checked before building the message so disabled logging skips iterating the params.
        if (!loggingEnabled) return

        // Null params give a null message, which formatMessage drops; keys appear in the Bundle's
        // own order.
        val message = params?.keySet()
            ?.joinToString(separator = ", ") { key -> "$key=${params.get(key)}" }
        logger.d(tag, formatMessage(eventId, message, source))
    }

    @JvmStatic
    fun log(logger: Logger, tag: String, eventId: String, params: Map<String, Any?>?, source: String?) {
        if (!loggingEnabled) return

        val message = params?.entries
            ?.joinToString(separator = ", ") { (key, value) -> "$key=$value" }
        logger.d(tag, formatMessage(eventId, message, source))
    }

    /**
     * Example: source "tracker", event "open", params "id=5" gives "[tracker] open | id=5"; empty
     * source or params add nothing.
     */
    private fun formatMessage(event: String, params: String?, source: String?): String = buildString {
        if (!source.isNullOrEmpty()) {
            append('[').append(source).append("] ")
        }
        append(event)
        if (!params.isNullOrEmpty()) {
            append(" | ").append(params)
        }
    }
}
