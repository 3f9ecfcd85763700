/*
 * Builds a GetAttachContactTypeScenario from six dependencies resolved by type from the Koin
 * scope: A/B testing sources, the attach-contact-type and session repositories, a viewed-popup
 * check and app configuration. The ParametersHolder is not read.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.authorization.domain.AttachContactTypeRepository
import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.authorization.domain.scenario.GetAttachContactTypeScenario
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.viewedpopups.domain.IsUserViewedPopupUseCase

internal class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> GetAttachContactTypeScenario {
    override fun invoke(scope: Scope, ph: ParametersHolder): GetAttachContactTypeScenario {
        // AbTestService and AbTestEnabledUseCase are separate lookups, so each needs its own
        // definition in the scope. Koin throws at whichever lookup finds none.
        return GetAttachContactTypeScenario(
            abTestService = scope.get<AbTestService>(),
            attachContactTypeRepository = scope.get<AttachContactTypeRepository>(),
            sessionRepository = scope.get<SessionRepository>(),
            isUserViewedPopupUseCase = scope.get<IsUserViewedPopupUseCase>(),
            abTestEnabledUseCase = scope.get<AbTestEnabledUseCase>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>()
        )
    }
}
