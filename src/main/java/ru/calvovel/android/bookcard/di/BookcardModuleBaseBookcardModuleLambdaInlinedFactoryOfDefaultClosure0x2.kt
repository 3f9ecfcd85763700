/*
 * Koin definition body returning a BookHeaderCoverCreator built around one dependency resolved
 * from the scope by its parameter type; the parameters holder is left untouched.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.domain.creator.BookHeaderCoverCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        BookHeaderCoverCreator(scope.get())
}
