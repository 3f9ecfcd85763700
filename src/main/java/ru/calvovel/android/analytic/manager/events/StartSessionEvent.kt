/*
 * Session start event with a null source and no parameters of its own.
 */
package ru.calvovel.android.analytic.manager.events

internal object StartSessionEvent : ConsumerAnalyticsEvent {
    override val name: String = "start_session"
    override val source: Source?
        get() = null
}
