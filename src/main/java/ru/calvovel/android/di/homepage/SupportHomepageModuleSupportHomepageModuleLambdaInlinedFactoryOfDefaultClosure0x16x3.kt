package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.authors.SendAuthorBlockPersonClickEventUseCase

/**
 * Koin factory for SendAuthorBlockPersonClickEventUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x3 :
    (Scope, ParametersHolder) -> SendAuthorBlockPersonClickEventUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendAuthorBlockPersonClickEventUseCase =
        SendAuthorBlockPersonClickEventUseCase(scope.get())
}
