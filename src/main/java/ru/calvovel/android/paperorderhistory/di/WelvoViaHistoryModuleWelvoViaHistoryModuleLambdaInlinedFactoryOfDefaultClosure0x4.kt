/*
 * Builds a GetPaperOrdersUseCase on each call, with one dependency resolved from the Koin scope by
 * type.
 */
package ru.calvovel.android.paperorderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.paperorderhistory.domain.usecase.GetPaperOrdersUseCase

/** Koin factory definition for [GetPaperOrdersUseCase]. */
class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> GetPaperOrdersUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetPaperOrdersUseCase {
        // The holder is unused, so runtime parameters passed to this factory have no effect.
        return GetPaperOrdersUseCase(scope.get())
    }
}
