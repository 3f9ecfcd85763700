/*
 * Supplies the mapper that turns SelectionNote values into bookmark domain objects, resolving it
 * from Koin each time invoke runs.
 */
package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.mapper.TextBookmarkDomainMapper

/**
 * Lazily resolves [TextBookmarkDomainMapper] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure9(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> TextBookmarkDomainMapper {

    override fun invoke(): TextBookmarkDomainMapper {
        // Scope components are served from their own scope; every other component is served from
        // the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier, function)
    }
}
