/*
 * Singleton analytics event for opening the profile screen; it reports no source.
 */
package ru.calvovel.android.analytic.manager.events

/**
 * Событие открытие страниы профиля
 */

internal object ProfileViewEvent : ConsumerAnalyticsEvent {

    override val name: String
        get() = "profile_view"

    override val source: Source?
        get() = null
}
