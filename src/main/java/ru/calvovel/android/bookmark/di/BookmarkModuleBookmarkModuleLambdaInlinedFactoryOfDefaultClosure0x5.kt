/*
 * Builds an OverridePdfBookmarkListInLocalStorageUseCase from a Koin scope, taking its only
 * constructor argument from that scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.usecase.OverridePdfBookmarkListInLocalStorageUseCase

internal class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x5 : (Scope, ParametersHolder) -> OverridePdfBookmarkListInLocalStorageUseCase {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): OverridePdfBookmarkListInLocalStorageUseCase {
        // Because get() is generic, each new constructor parameter needs another get() here, and
        // each one is resolved by its own type.
        return OverridePdfBookmarkListInLocalStorageUseCase(
            scope.get(),
        )
    }
}
