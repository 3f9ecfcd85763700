/*
 * Provides the use case that removes locally flagged bookmarks. The captured component decides
 * which scope is searched, and the captured qualifier and parameter factory are passed into the
 * lookup unchanged.
 */
package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase

/**
 * Lazily resolves [RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase] from the component's scope,
 * or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase {

    /**
     * Called by the lazy delegate on first access; a failed lookup surfaces there as a Koin
     * exception.
     */
    override fun invoke(): RemoveMarkedToDeleteBookmarkListFromLocalStorageUseCase {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier, function)
    }
}
