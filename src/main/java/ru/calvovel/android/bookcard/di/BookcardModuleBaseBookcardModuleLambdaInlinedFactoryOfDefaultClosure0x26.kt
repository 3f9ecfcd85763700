/*
 * Builds a WebtoonChaptersBlockCreator for Koin, looking up each of its four constructor arguments
 * in the scope by its declared parameter type.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.WebtoonChaptersBlockCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x26: Function2<Scope, ParametersHolder, Any> {
    /**
     * Each get() infers its type from the parameter at that position.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        WebtoonChaptersBlockCreator(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
