/*
 * Resolves NetworkAnalytics from Koin on every call rather than caching it, with the optional
 * qualifier and parameter factory forwarded as given.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.di.analytics.NetworkAnalytics

class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure10(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> NetworkAnalytics {
    override fun invoke(): NetworkAnalytics {
        // Components that are a KoinScopeComponent use their own scope, and all others read from
        // the Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(NetworkAnalytics::class, qualifier, function)
    }
}
