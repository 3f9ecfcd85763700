/*
 * Koin component that exposes three dependencies through inject(). Each is looked up lazily on
 * first access and then kept, so a missing definition fails at that point rather than at
 * construction.
 */
package ru.calvovel.android.network.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.network.di.analytics.NetworkAnalytics
import ru.calvovel.android.userproperty.UserAnalytics

class NetworkDependency : KoinComponent {
    val networkDependencyProvider: NetworkDependencyProvider by inject()
    val userAnalytics: UserAnalytics by inject()
    val networkAnalytics: NetworkAnalytics by inject()
}
