/*
 * Builds a DropWebtoonChaptersCacheUseCase for Koin, resolving its one constructor argument from
 * the scope by its declared type.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.DropWebtoonChaptersCacheUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x25: Function2<Scope, ParametersHolder, Any> {
    /**
     * Fails if that type has no definition.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        DropWebtoonChaptersCacheUseCase(scope.get())
}
