/*
 * Builds a SetUserViewedPopupUseCase whose only dependency, a ViewedPopupsRepository, is resolved
 * from the Koin scope.
 */
package ru.calvovel.viewedpopups.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.viewedpopups.data.ViewedPopupsRepository
import ru.calvovel.viewedpopups.domain.SetUserViewedPopupUseCase

/**
 * Koin factory definition for [SetUserViewedPopupUseCase].
 */
class ViewedPopupsModuleViewedPopupsModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SetUserViewedPopupUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetUserViewedPopupUseCase {
        // The repository is requested by the ViewedPopupsRepository type, so the use case gets
        // whatever the scope binds to that type, not a named implementation.
        val repository = scope.get<ViewedPopupsRepository>()
        return SetUserViewedPopupUseCase(repository)
    }
}
