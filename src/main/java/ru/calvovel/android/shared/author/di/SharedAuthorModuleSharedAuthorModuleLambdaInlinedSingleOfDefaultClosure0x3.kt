/*
 * Koin single definition that builds one PersonFollowAnalytics around the AnalyticManager from the
 * Scope. Every SendPersonFollowClickEventUseCase instance from the factory shares this one
 * analytics object.
 */
package ru.calvovel.android.shared.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.shared.author.analytics.PersonFollowAnalytics

internal class SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, PersonFollowAnalytics> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PersonFollowAnalytics {
        return PersonFollowAnalytics(analyticManager = p1.get<AnalyticManager>())
    }
}
