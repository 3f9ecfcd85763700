/*
 * Koin definition body returning a new FactoidsCreator with no dependencies, so neither the scope
 * nor the parameters holder is consulted and each invocation makes a fresh instance.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.domain.creator.FactoidsCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = FactoidsCreator()
}
