/*
 * Declares the Koin bindings for the audio serial episode upsell screen. Each of the two scenario
 * bindings passes its scope and parameters to a new object of the matching ...0x1 or ...0x2 class,
 * then casts the returned Any to the scenario type. The view model combines values from the caller
 * with dependencies taken from the container.
 */
package ru.calvovel.android.audioserialupsell.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.audioserialupsell.domain.GetAudioSerialEpisodeUpsellOfferScenario
import ru.calvovel.android.audioserialupsell.domain.IsChapterActiveInPlayerScenario
import ru.calvovel.android.audioserialupsell.presentation.AudioSerialEpisodeUpsellViewModel

// The two scenarios are factories; the view model takes the art id, the chapter it starts from and
// the direction as positional parameters, in that order.
val audioSerialEpisodeUpsellModule: Module = module {
    // A new function object and scenario are built on every request, and a different returned type
    // would fail at the cast.
    factory {
        AudioSerialEpisodeUpsellModuleAudioSerialEpisodeUpsellModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            .invoke(this, it) as IsChapterActiveInPlayerScenario
    }
    factory {
        AudioSerialEpisodeUpsellModuleAudioSerialEpisodeUpsellModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            .invoke(this, it) as GetAudioSerialEpisodeUpsellOfferScenario
    }
    // The six dependencies after the parameters come from get(), so each one needs a binding in a
    // loaded module.
    viewModel { params ->
        AudioSerialEpisodeUpsellViewModel(
            artId = params.get(),
            fromChapterId = params.get(),
            direction = params.get(),
            playChapterByIdUseCase = get(),
            getArtFilesWithUnavailableUseCase = get(),
            isChapterActiveInPlayerScenario = get(),
            getAudioSerialEpisodeUpsellOfferScenario = get(),
            applicationScopeProvider = get(),
            coroutineDispatcherProvider = get(),
        )
    }
}
