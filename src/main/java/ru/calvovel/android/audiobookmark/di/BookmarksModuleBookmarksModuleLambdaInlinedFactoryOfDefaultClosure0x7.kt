package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.domain.usecase.SaveLocalAutoBookmarkUseCase

/**
 * Koin factory for SaveLocalAutoBookmarkUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> SaveLocalAutoBookmarkUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SaveLocalAutoBookmarkUseCase =
        SaveLocalAutoBookmarkUseCase(scope.get())
}
