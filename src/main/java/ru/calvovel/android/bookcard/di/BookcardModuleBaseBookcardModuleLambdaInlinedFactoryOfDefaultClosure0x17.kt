/*
 * Koin definition body building a BookCardSecondaryActionUiStateCreator from two dependencies,
 * each resolved from the scope by the type its constructor position expects; the parameters holder
 * plays no part.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiStateCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x17 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {

        return BookCardSecondaryActionUiStateCreator(
            scope.get(),
            scope.get()
        )
    }
}
