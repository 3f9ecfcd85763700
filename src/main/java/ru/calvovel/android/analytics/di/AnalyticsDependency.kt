/*
 * Holds the analytics dependency provider and deep-link analytics, which Koin resolves lazily on
 * first property access.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AnalyticsDependency: KoinComponent {

    val analyticsDependencyProvider: AnalyticsDependencyProvider by inject()

    val deeplinkAnalytics: DeepLinkAnalytics by inject()

}
