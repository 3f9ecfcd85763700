package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.navigator.LitresSubscriptionNavigatorImpl

/**
 * Koin single for LitresSubscriptionNavigatorImpl, built once per container: its constructor
 * argument is resolved from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> LitresSubscriptionNavigatorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): LitresSubscriptionNavigatorImpl =
        LitresSubscriptionNavigatorImpl(scope.get())
}
