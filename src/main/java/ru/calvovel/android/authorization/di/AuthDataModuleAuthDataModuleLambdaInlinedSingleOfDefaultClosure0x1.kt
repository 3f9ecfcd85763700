/*
 * Builds the AuthFeedbackHelper singleton by wrapping the StartCampaignUseCase resolved from the
 * calling scope.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.analytics.AuthFeedbackHelper
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase

class AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, AuthFeedbackHelper> {
    /**
     * Any parameters passed at lookup are ignored.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AuthFeedbackHelper =
        AuthFeedbackHelper(scope.get<StartCampaignUseCase>())
}
