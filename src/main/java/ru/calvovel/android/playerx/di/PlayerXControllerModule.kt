/*
 * Registers the player-control dependencies in a Koin module so that screens and services can
 * resolve playback use cases and scenarios by type. All of these objects are built lazily from the
 * Koin graph when first requested, and their constructor arguments come from each get() call.
 * ControlPlayerRepository and ShowMiniPlayerEventHolder are singletons, so one instance of each is
 * shared by everyone who asks for that type. Every other definition is a factory, which builds a
 * new object on each request. Dependencies that are not declared here must be registered in
 * another module loaded into the same Koin container.
 */
package ru.calvovel.android.playerx.di

import androidx.media3.common.util.UnstableApi
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl
import ru.calvovel.android.player.shared.data.ShowMiniPlayerEventHolder
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.domain.scenario.ChangePodcastEpisodeScenario
import ru.calvovel.android.player.shared.domain.scenario.ChangeTrackScenario
import ru.calvovel.android.player.shared.domain.scenario.InitPlayerByLastBookScenario
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.player.shared.domain.scenario.ProcessAvailableBookForDownloadScenario
import ru.calvovel.android.player.shared.domain.usecase.ExecuteMediaControllerUseCase
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentPlayingMediaIdUseScenario
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentReasonToStopPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.GetPlaybackSpeedUseCase
import ru.calvovel.android.player.shared.domain.usecase.HasBookInPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.IsAvailableByLibraryAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.IsAvailableBySubscriptionAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.IsPlayingAudioBookOrPodcastUseCase
import ru.calvovel.android.player.shared.domain.usecase.IsPlayingUseCase
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.PlayAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterByIdUseCase
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase
import ru.calvovel.android.player.shared.domain.usecase.ReleaseMediaControllerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekBackIncrementUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekForwardIncrementUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekNextChapterUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekPrevChapterUseCase
import ru.calvovel.android.player.shared.domain.usecase.SeekToUseCase
import ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedUseCase
import ru.calvovel.android.player.shared.domain.usecase.ShootShowMiniPlayerEventUseCase
import ru.calvovel.android.player.shared.domain.usecase.StopAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.StopAudiobookAndCleanPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnAlbumTitleUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnBufferedPositionUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnMetadataTitleUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlaybackParametersUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingErrorUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnProgressChangeUseCase
import ru.calvovel.android.player.shared.domain.usecase.TakePodcastEpisodeUseCase

/**
 * The Media3 opt-in annotation is carried to the module value because the repository
 * implementation it builds relies on unstable Media3 APIs; callers that include this module must
 * also opt in.
 */
@UnstableApi
val playerXControllerModule = module {

    // The repository is bound to its interface type, so get() calls that ask for
    // ControlPlayerRepository resolve to this one instance rather than to
    // ControlPlayerRepositoryImpl.
    single<ControlPlayerRepository> {
        // androidApplication() needs the Android context to be supplied when Koin is started, and
        // resolution fails without it. Each get() is matched by the parameter type at its
        // position, so reordering the implementation's constructor must be mirrored here.
        ControlPlayerRepositoryImpl(
            androidApplication(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // A new scenario is built on each injection, so it keeps no state between separate consumers.
    // Only the shared repository and other singletons hold state across uses.
    factory {
        PlayAudioBookScenario(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("download_book_file_info_time_tracker")),
            get(named("download_book_file_info_time_tracker")),
            get(),
            get(),
            get(named("change_book_time_tracker")),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { PlayOrPauseAudioBookScenario(get(), get(), get()) }

    factory { PlayAudioBookUseCase(get()) }

    factory { PauseAudioBookUseCase(get()) }

    factory { SeekToUseCase(get()) }

    factory { HasBookInPlayerUseCase(get()) }

    factory { InitPlayerByLastBookScenario(get(), get()) }

    factory { SeekForwardIncrementUseCase(get()) }

    factory { SeekBackIncrementUseCase(get()) }

    factory { SeekNextChapterUseCase(get()) }

    factory { SeekPrevChapterUseCase(get()) }

    factory { SetPlaybackSpeedUseCase(get()) }

    factory { GetPlaybackSpeedUseCase(get()) }

    factory { PlayChapterUseCase(get()) }

    factory {
        PlayChapterByIdUseCase(
            get()
        )
    }

    factory { StopAudioBookUseCase(get(), get(), get()) }

    // The trailing comma after the last get() is valid Kotlin syntax and does not add an argument.
    factory {
        IsAvailableBySubscriptionAudioBookUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory {
        IsAvailableByLibraryAudioBookUseCase(
            get()
        )
    }
    // This scenario has ten arguments, all resolved by type, so two parameters of the same type
    // would receive whatever single definition Koin holds for that type.
    factory {
        ProcessAvailableBookForDownloadScenario(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        IsPlayingAudioBookOrPodcastUseCase(get(), get())
    }

    factory {
        SubscribeOnProgressChangeUseCase(
            get(),
            get()
        )
    }

    factory {
        ChangePodcastEpisodeScenario(
            get(),
            get(),
            get()
        )
    }

    factory {
        ChangeTrackScenario(
            get(),
            get()
        )
    }
    factory { TakePodcastEpisodeUseCase(get()) }

    factory { StopAudiobookAndCleanPlayerUseCase(get(), get()) }

    factory {
        ReleaseMediaControllerUseCase(get())
    }

    factory { SubscribeOnPlayingStateChangeUseCase(get(), get()) }

    factory { SubscribeOnPlayingErrorUseCase(get()) }

    factory { IsPlayingUseCase(get()) }

    factory { SubscribeOnBufferedPositionUseCase(get()) }

    factory { SubscribeOnPlaybackParametersUseCase(get(), get()) }

    factory { SubscribeOnMetadataTitleUseCase(get()) }

    factory { SubscribeOnAlbumTitleUseCase(get()) }

    factory { ExecuteMediaControllerUseCase(get(), get()) }

    factory { GetCurrentPlayingMediaIdUseScenario(get(), get(), get()) }

    factory { GetCurrentReasonToStopPlayerUseCase(get()) }

    // Declared as a single so that every consumer of ShowMiniPlayerEventHolder shares the state it
    // keeps. A factory here would give each consumer its own separate holder, and events sent
    // through one holder would not reach observers of another.
    single { ShowMiniPlayerEventHolder() }

    // The use case is a factory, so it is cheap to create on each request. Whatever it resolves
    // through get() comes from the graph as it is registered, and the holder above is always the
    // same shared instance.
    factory { ShootShowMiniPlayerEventUseCase(get()) }
}
