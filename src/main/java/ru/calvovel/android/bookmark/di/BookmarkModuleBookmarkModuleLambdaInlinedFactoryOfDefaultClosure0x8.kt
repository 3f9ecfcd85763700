/*
 * Supplies Koin with a FlowActualBookmarkForArtUseCase built from a single dependency resolved in
 * the given scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.usecase.FlowActualBookmarkForArtUseCase

internal class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> FlowActualBookmarkForArtUseCase {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): FlowActualBookmarkForArtUseCase {
        // The lookup type follows the constructor parameter, and the dependency is resolved again
        // on each invocation.
        return FlowActualBookmarkForArtUseCase(
            scope.get(),
        )
    }
}
