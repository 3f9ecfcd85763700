/*
 * Builds an AudioSerialEpisodeItemsCreator from a locale helper, a resource provider and a price
 * formatter taken from the scope.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.AudioSerialEpisodeItemsCreator

/**
 * Фабрика создания объекта AudioSerialEpisodeItemsCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x39 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Named arguments run in the order written, so the three lookups resolve top to bottom, and a
     * missing definition throws before the constructor is called.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  =
        AudioSerialEpisodeItemsCreator(
            localeHelper = scope.get(),
            resourceProvider = scope.get(),
            priceFormatter = scope.get()
        )
}
