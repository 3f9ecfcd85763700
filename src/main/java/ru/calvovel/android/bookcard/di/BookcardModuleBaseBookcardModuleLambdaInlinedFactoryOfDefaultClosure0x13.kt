/*
 * Koin definition body creating a TrackBookCardTrialOpenUseCase from one dependency looked up in
 * the scope by its constructor parameter type; invoke ignores the parameters holder entirely.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.domain.usecase.TrackBookCardTrialOpenUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return TrackBookCardTrialOpenUseCase(scope.get())
    }
}
