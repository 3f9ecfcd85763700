package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.booklist.FoundationBookListLauncherImpl

/**
 * Koin single for FoundationBookListLauncherImpl: built once per container, from its no-argument
 * constructor.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> FoundationBookListLauncherImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): FoundationBookListLauncherImpl =
        FoundationBookListLauncherImpl()
}
