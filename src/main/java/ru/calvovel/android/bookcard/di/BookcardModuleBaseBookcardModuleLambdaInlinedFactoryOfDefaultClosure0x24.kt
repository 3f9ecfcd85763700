/*
 * Builds a GetWebtoonChaptersUseCase for Koin, taking its single constructor argument from the
 * scope by type.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetWebtoonChaptersUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x24: Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call returns a new instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        GetWebtoonChaptersUseCase(scope.get())
}
