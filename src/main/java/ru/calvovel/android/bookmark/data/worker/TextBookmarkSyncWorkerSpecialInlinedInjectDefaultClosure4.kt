package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.InsertBookmarksUseCase

/**
 * Lazily resolves [InsertBookmarksUseCase] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> InsertBookmarksUseCase {

    /**
     * Each invocation repeats the scope choice and lookup. No resolved instance is stored in this
     * object.
     */
    override fun invoke(): InsertBookmarksUseCase {
        // Scope components resolve from their own scope. All others use the Koin root scope, so the two paths
        // can see different definitions.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier, function)
    }
}
