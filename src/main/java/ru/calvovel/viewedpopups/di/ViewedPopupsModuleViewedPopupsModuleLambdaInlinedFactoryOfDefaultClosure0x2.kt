/*
 * Builds an IsUserViewedPopupUseCase from a ViewedPopupsRepository and an AbTestEnabledUseCase,
 * both resolved from the Koin scope passed to invoke.
 */
package ru.calvovel.viewedpopups.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.viewedpopups.data.ViewedPopupsRepository
import ru.calvovel.viewedpopups.domain.IsUserViewedPopupUseCase

/**
 * Koin factory definition for [IsUserViewedPopupUseCase].
 */
class ViewedPopupsModuleViewedPopupsModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> IsUserViewedPopupUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsUserViewedPopupUseCase {
        // The repository is resolved first, so a missing repository definition fails before the
        // AbTestEnabledUseCase is looked up.
        val repository = scope.get<ViewedPopupsRepository>()
        val abTestEnabledUseCase = scope.get<AbTestEnabledUseCase>()
        // Arguments are passed by position, so their order must match the use case constructor.
        return IsUserViewedPopupUseCase(repository, abTestEnabledUseCase)
    }
}
