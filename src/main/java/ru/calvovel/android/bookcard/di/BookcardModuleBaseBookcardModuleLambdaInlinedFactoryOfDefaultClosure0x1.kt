/*
 * Koin definition body that builds an OnUserClickTrialUseCase, resolving its single constructor
 * dependency from the scope by that parameter's type; the parameters holder is never read.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.domain.usecase.OnUserClickTrialUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return OnUserClickTrialUseCase(scope.get())
    }
}
