package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.dialogmanager.DialogManagerActivityHelperImpl

/**
 * Koin factory for DialogManagerActivityHelperImpl, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> DialogManagerActivityHelperImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): DialogManagerActivityHelperImpl =
        DialogManagerActivityHelperImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
