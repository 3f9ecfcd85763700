/*
 * Builds a WebtoonChaptersTitleCreator for Koin from one dependency fetched out of the scope by
 * type.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.WebtoonChaptersTitleCreator

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x27: Function2<Scope, ParametersHolder, Any> {
    /**
     * A new creator is constructed on every invocation.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =
        WebtoonChaptersTitleCreator(scope.get())
}
