/*
 * Builds a BookHeaderCreator for Koin, resolving its three constructor arguments from the scope,
 * each by the type of its parameter.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.BookHeaderCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x3: Function2<Scope, ParametersHolder, Any> {
    /**
     * Returns a new instance per call.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        BookHeaderCreator(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
