/*
 * Builds an UpdateViewedPopupsScenario with the same two dependencies as the
 * IsUserViewedPopupUseCase definition: a ViewedPopupsRepository and an AbTestEnabledUseCase from
 * the Koin scope.
 */
package ru.calvovel.viewedpopups.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.viewedpopups.data.ViewedPopupsRepository
import ru.calvovel.viewedpopups.domain.UpdateViewedPopupsScenario

/**
 * Koin factory definition for [UpdateViewedPopupsScenario].
 */
class ViewedPopupsModuleViewedPopupsModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> UpdateViewedPopupsScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateViewedPopupsScenario {
        // Each get throws if its type has no definition in the scope, so the scenario is never
        // built with a missing dependency.
        val repository = scope.get<ViewedPopupsRepository>()
        val abTestEnabledUseCase = scope.get<AbTestEnabledUseCase>()
        return UpdateViewedPopupsScenario(repository, abTestEnabledUseCase)
    }
}
