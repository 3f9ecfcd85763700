package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.BannerActionListenerImpl

/**
 * Koin single for BannerActionListenerImpl, built once per container: each constructor argument is
 * resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> BannerActionListenerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): BannerActionListenerImpl =
        BannerActionListenerImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
