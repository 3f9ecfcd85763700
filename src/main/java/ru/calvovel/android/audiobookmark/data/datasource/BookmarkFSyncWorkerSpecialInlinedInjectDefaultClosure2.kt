/*
 * Resolves an AudioBookmarkRepository from Koin whenever it is invoked, choosing between the
 * component's own scope and the root scope, so it works as a deferred lookup.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository

internal class BookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> AudioBookmarkRepository {
    override fun invoke(): AudioBookmarkRepository {
        // A scoped component keeps resolution inside its scope, while others fall back to the root
        // scope.
        val _scope_ = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier or function means the default definition with no parameters, and no
        // resolved repository is kept between calls.
        return _scope_.get<AudioBookmarkRepository>(qualifier, function)
    }
}
