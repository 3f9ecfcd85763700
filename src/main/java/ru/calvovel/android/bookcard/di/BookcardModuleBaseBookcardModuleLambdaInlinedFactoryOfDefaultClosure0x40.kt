/*
 * Builds a DraftChaptersBlockCreator around the DraftChapterItemsCreator type that the 0x41
 * factory constructs.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.DraftChaptersBlockCreator

/**
 * Фабрика создания объекта DraftChaptersBlockCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x40: Function2<Scope, ParametersHolder, Any> {
    /**
     * The declared result is Any to match Function2<Scope, ParametersHolder, Any>, so callers
     * reach the concrete creator only through a cast or a typed Koin lookup.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  = DraftChaptersBlockCreator(
        resourceProvider = scope.get(),
        draftChapterItemsCreator = scope.get()
    )
}
