/*
 * Koin definition body creating an AuthorItemsCreator whose one dependency is resolved from the
 * scope according to its constructor parameter type; any values in the holder are ignored.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.domain.creator.AuthorItemsCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x22 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return AuthorItemsCreator(scope.get())
    }
}
