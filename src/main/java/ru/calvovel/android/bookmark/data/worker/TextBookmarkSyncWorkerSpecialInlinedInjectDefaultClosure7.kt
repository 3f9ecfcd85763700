/*
 * Lazily provides the use case that posts bookmarks and returns them. invoke picks the scope from
 * the captured component and then asks Koin for the definition.
 */
package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.PostTextBookmarksAndReturnThemUseCase

/**
 * Lazily resolves [PostTextBookmarksAndReturnThemUseCase] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure7(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> PostTextBookmarksAndReturnThemUseCase {

    override fun invoke(): PostTextBookmarksAndReturnThemUseCase {
        // A null qualifier or parameter factory is passed to the lookup as is.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier, function)
    }
}
