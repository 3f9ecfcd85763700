/*
 * Resolves a BookmarkApi from Koin whenever it is invoked, looking in the component's scope if it
 * is a KoinScopeComponent and in the root scope otherwise.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.foundation.api.BookmarkApi

internal class AutoBookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> BookmarkApi {
    override fun invoke(): BookmarkApi {
        // Non-scope components have no scope of their own, so resolution falls back to the root
        // scope of their Koin instance.
        val _scope_ = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // The optional qualifier and parameter supplier are forwarded as given, and no instance is
        // retained between calls.
        return _scope_.get<BookmarkApi>(qualifier, function)
    }
}
