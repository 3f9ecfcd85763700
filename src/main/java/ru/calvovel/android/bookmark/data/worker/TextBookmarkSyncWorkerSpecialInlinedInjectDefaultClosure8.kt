package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.GetTextBookmarksUseCase

/**
 * Lazily resolves [GetTextBookmarksUseCase] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure8(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> GetTextBookmarksUseCase {

    /**
     * The lookup runs on each invocation. A failure to find the definition is thrown from here,
     * not from the constructor.
     */
    override fun invoke(): GetTextBookmarksUseCase {
        // KoinScopeComponent instances use their own scope. Any other component falls back to the
        // scope from the Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier, function)
    }
}
