/*
 * Builds a DraftChapterItemsCreator, the item-level piece wanted by the draft chapters block
 * creator, from a locale helper and a resource provider.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.DraftChapterItemsCreator

/**
 * Фабрика создания объекта DraftChapterItemsCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x41 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call to invoke constructs a new object, and both dependencies come from the scope
     * passed in.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = DraftChapterItemsCreator(
        localeHelper = scope.get(),
        resourceProvider = scope.get()
    )
}
