/*
 * Builds an AudioSerialEpisodesBlockCreator from a resource provider and an episode items creator,
 * both looked up in the Koin scope it is given.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.AudioSerialEpisodesBlockCreator

/**
 * Фабрика создания объекта AudioSerialEpisodesBlockCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x38 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each scope.get() takes its type from the constructor parameter, so the second lookup wants
     * the same AudioSerialEpisodeItemsCreator type that the 0x39 factory builds.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  =
        AudioSerialEpisodesBlockCreator(
            resourceProvider = scope.get(),
            audioSerialEpisodeItemsCreator = scope.get()
        )
}
