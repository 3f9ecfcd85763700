package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.provider.BannerActionListenerImpl

/**
 * Koin scoped definition for BannerActionListenerImpl, one instance per open scope: each
 * constructor argument is resolved from the scope by type.
 */
class SupportHomepageModuleSupportHomepageModuleLambdaInlinedScopedOfDefaultClosure0x16x1 :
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
