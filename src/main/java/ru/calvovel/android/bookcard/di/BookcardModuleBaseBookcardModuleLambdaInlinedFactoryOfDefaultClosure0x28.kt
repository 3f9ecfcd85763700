/*
 * Builds a WebtoonChapterItemsCreator for Koin, filling all seven constructor arguments from the
 * scope by their declared parameter types.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.WebtoonChapterItemsCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x28: Function2<Scope, ParametersHolder, Any> {
    /**
     * If the constructor's arity changes, the get() calls here must change to match, and each type
     * must be registered in the scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        WebtoonChapterItemsCreator(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
