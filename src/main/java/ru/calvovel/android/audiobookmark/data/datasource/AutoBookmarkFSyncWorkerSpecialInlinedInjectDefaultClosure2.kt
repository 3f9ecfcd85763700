/*
 * Resolves an AudioAutoBookmarkRepository from Koin on each invocation, choosing between the
 * component's own scope and the root scope, so it can serve as a deferred provider.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository

internal class AutoBookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> AudioAutoBookmarkRepository {
    override fun invoke(): AudioAutoBookmarkRepository {
        // The scope choice follows the component's type, so the same class serves both scoped and
        // unscoped components.
        val _scope_ = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameters pass through unchanged, and each call goes back to the scope
        // instead of keeping the earlier result.
        return _scope_.get<AudioAutoBookmarkRepository>(qualifier, function)
    }
}
