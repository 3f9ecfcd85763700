/*
 * Resolves a BookmarkApi from Koin on every invocation, using the component's scope when it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.foundation.api.BookmarkApi

internal class BookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> BookmarkApi {
    override fun invoke(): BookmarkApi {
        // The scope is picked per call from the component's runtime type, so scoped and plain
        // components share this path.
        val _scope_ = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameters are forwarded unchanged, and the instance is fetched afresh
        // each time rather than stored.
        return _scope_.get<BookmarkApi>(qualifier, function)
    }
}
