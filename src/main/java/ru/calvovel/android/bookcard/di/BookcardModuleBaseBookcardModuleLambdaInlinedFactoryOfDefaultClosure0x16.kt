/*
 * Koin definition body assembling a BookCardMainActionUiStateCreator from seven dependencies, each
 * pulled from the scope by the type of its constructor slot, so a missing binding for any one of
 * them makes this whole creation fail; the holder is unused.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.dravazo.presentation.BookCardMainActionUiStateCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {

        return BookCardMainActionUiStateCreator(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
