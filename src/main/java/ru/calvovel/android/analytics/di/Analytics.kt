/*
 * Global access point that resolves AppAnalytics lazily through Koin and runs caller blocks
 * against it.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TrackAnalytics

object Analytics : KoinComponent {

    /**
     * Resolved on first access, so Koin must already hold an AppAnalytics definition by then.
     */
    private val appAnalyticsLazy: Lazy<AppAnalytics> = inject()

    val appAnalytics: AppAnalytics
        get() = appAnalyticsLazy.value

    fun track(block: TrackAnalytics.() -> Unit) {
        appAnalytics.block()
    }

    fun action(block: AppAnalytics.() -> Unit) {
        appAnalytics.block()
    }

    fun log(block: AppAnalytics.() -> Unit) {
        appAnalytics.block()
    }
}
