package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.ralvifen.LibraryManagerImpl

/**
 * Koin single for LibraryManagerImpl, built once per container: its constructor argument is
 * resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> LibraryManagerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): LibraryManagerImpl =
        LibraryManagerImpl(scope.get())
}
