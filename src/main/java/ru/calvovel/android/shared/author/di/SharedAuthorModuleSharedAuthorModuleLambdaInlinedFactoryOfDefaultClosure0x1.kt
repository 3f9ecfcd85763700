/*
 * Koin factory definition that builds a new SendPersonFollowClickEventUseCase on every request and
 * never reads the ParametersHolder.
 */
package ru.calvovel.android.shared.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.author.analytics.PersonFollowAnalytics
import ru.calvovel.android.shared.author.domain.usecase.SendPersonFollowClickEventUseCase

internal class SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, SendPersonFollowClickEventUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SendPersonFollowClickEventUseCase {
        // PersonFollowAnalytics is a single in sharedAuthorModule, so every use case built here
        // reports through the same analytics object.
        return SendPersonFollowClickEventUseCase(personFollowAnalytics = p1.get<PersonFollowAnalytics>())
    }
}
