/*
 * Backs lazy injection of the local bookmark list use case. Nothing is cached here, so each invoke
 * does a new scope choice and lookup.
 */
package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.GetBookmarkListFromLocalUseCase

/**
 * Lazily resolves [GetBookmarkListFromLocalUseCase] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> GetBookmarkListFromLocalUseCase {

    override fun invoke(): GetBookmarkListFromLocalUseCase {
        // A KoinScopeComponent reads its own scope; any other component reads the root scope of
        // its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier, function)
    }
}
