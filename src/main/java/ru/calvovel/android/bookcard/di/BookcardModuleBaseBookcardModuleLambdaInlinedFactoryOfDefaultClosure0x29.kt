/*
 * Builds a MoreWebtoonChaptersButtonCreator for Koin, with its single dependency resolved from the
 * scope by type.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.MoreWebtoonChaptersButtonCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x29: Function2<Scope, ParametersHolder, Any> {
    /**
     * Each invocation constructs a fresh creator.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        MoreWebtoonChaptersButtonCreator(scope.get())
}
