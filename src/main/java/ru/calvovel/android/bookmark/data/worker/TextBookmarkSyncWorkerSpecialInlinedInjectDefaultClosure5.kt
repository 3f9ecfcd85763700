/*
 * Resolves the not-synced bookmark use case on demand, repeating the scope choice and lookup on
 * every invoke.
 */
package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.GetNotSyncedBookmarksUseCase

/**
 * Lazily resolves [GetNotSyncedBookmarksUseCase] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> GetNotSyncedBookmarksUseCase {

    override fun invoke(): GetNotSyncedBookmarksUseCase {
        // The type check decides the scope: a scope component's own scope, or else the Koin root
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier, function)
    }
}
