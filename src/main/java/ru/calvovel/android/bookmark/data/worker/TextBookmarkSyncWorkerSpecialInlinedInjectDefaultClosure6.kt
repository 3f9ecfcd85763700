package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.DeleteTextBookmarksAndReturnThemUseCase

/**
 * Lazily resolves [DeleteTextBookmarksAndReturnThemUseCase] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure6(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> DeleteTextBookmarksAndReturnThemUseCase {

    /**
     * Resolution runs on every call rather than once. Scoped or factory definitions may yield
     * different instances across calls.
     */
    override fun invoke(): DeleteTextBookmarksAndReturnThemUseCase {
        // The type check picks the component's own scope when available. Otherwise the Koin root scope supplies
        // the scope used for the lookup.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier, function)
    }
}
