package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.authors.SendAuthorBlockPersonFollowClickEventUseCase

/**
 * Koin factory for SendAuthorBlockPersonFollowClickEventUseCase, a new instance per request: its
 * constructor argument is resolved from the scope by type.
 */
class SupportHomepageModuleSupportHomepageModuleLambdaInlinedFactoryOfDefaultClosure0x16x4 :
    (Scope, ParametersHolder) -> SendAuthorBlockPersonFollowClickEventUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SendAuthorBlockPersonFollowClickEventUseCase =
        SendAuthorBlockPersonFollowClickEventUseCase(scope.get())
}
