/*
 * Registers the player data layer with Koin: long-lived data sources and repositories as
 * singletons, use cases as factories, and a named scope "PLAYER_DATA_SCOPE_NAME" holding the
 * pagination repositories plus a scoped PodcastPlayerXRepository. Definitions are only resolved on
 * first lookup, so the order in which they are declared here does not matter. The root
 * PodcastPlayerXRepository singleton reaches into that scope through getOrCreateScope, so it
 * shares the scope's episodes repository. The helper factory functions receive the injection
 * parameters but none of them read them.
 */
package ru.calvovel.android.playerx.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.EpisodesListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.foundation.booklist.domain.EpisodesListPaginationFoundationRepository
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder
import ru.calvovel.android.player.shared.data.ChapterMetadataRepositoryImpl
import ru.calvovel.android.player.shared.data.PodcastPlayerXRepository
import ru.calvovel.android.player.shared.data.datasource.MetadataDataSource
import ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ChapterMetadataRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository
import ru.calvovel.android.player.shared.domain.usecase.ExecuteMediaControllerUseCase
import ru.calvovel.android.player.shared.domain.usecase.GetPlayerXDataUseCase
import ru.calvovel.android.player.shared.domain.usecase.RefreshCurrentDraftInPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.playerx.data.repository.BookPlayerXRepositoryImpl
import ru.calvovel.android.playerx.data.repository.FallbackMediaItemsForAndroidAuto
import ru.calvovel.android.playerx.data.repository.PlayerXDataRepositoryImpl
import ru.calvovel.android.playerx.domain.usecase.SubscribeToBookIdPlayingLastChapterInPlayerChangedScenario

/**
 * Wraps the definitions in a Koin module; the definitions themselves live in an internal extension
 * so another module can register the same set.
 */
val playerXDataModule = module { registerPlayerXDataDefinitions() }

internal fun Module.registerPlayerXDataDefinitions() {

    // single means one PlayBookDatasource for the whole Koin application, built on first request.
    single { createPlayBookDatasource(this, it) }

    single {
        // Thirteen positional get() calls, each resolved by the constructor parameter's type, so
        // adding or reordering constructor parameters only needs the count here to match. bind
        // exposes this singleton as BookPlayerXRepository, which is how the two use cases below
        // receive this same instance.
        BookPlayerXRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }.bind<BookPlayerXRepository>()

    // factory builds a new FallbackMediaItemsForAndroidAuto on every request.
    factory { createFallbackMediaItems(this, it) }
    // Root-level singleton; it is a separate instance from the scoped PodcastPlayerXRepository
    // declared inside the named scope.
    single { createPodcastPlayerXRepository(this, it) }
    // Both scope blocks in this function use the same qualifier, so their definitions belong to
    // one scope type.
    scope(named("PLAYER_DATA_SCOPE_NAME")) {
        registerPodcastPlayerXScope()
    }

    single {
        createPlayerXDataRepository(this, it)
    }

    factory {
        createGetPlayerXDataUseCase(this, it)
    }

    single {
        createMetadataDataSource(this, it)
    }

    single {
        createChapterMetadataRepository(this, it)
    }

    scope(named("PLAYER_DATA_SCOPE_NAME")) {
        registerPaginationRepositories()
    }

    factory {
        // A new use case per request, but both its dependencies resolve to shared instances, e.g.
        // the BookPlayerXRepositoryImpl singleton through its binding.
        RefreshCurrentDraftInPlayerUseCase(get<BookPlayerXRepository>(), get<AudioArtFilesSyncer>())
    }

    factory {
        SubscribeToBookIdPlayingLastChapterInPlayerChangedScenario(
            get<BookPlayerXRepository>(),
            get<SubscribeOnChapterChangeInPlayerUseCase>(),
            get<ExecuteMediaControllerUseCase>()
        )
    }
}

private fun createPlayBookDatasource(
    scope: Scope,
    parameters: ParametersHolder
): PlayBookDatasource {
    return PlayBookDatasource(
        scope.get(),
        scope.get(),
        scope.get()
    )
}

internal fun createFallbackMediaItems(
    scope: Scope,
    parameters: ParametersHolder
): FallbackMediaItemsForAndroidAuto {
    // androidContext() throws if the Koin application was started without an Android context.
    return FallbackMediaItemsForAndroidAuto(
        scope.androidContext()
    )
}

private fun createPodcastPlayerXRepository(
    scope: Scope,
    parameters: ParametersHolder
): PodcastPlayerXRepository {
    // The scope id and the qualifier are the same string, so the first call creates the scope and
    // every later call returns that same instance, and with it the same scoped episodes
    // repository.
    return PodcastPlayerXRepository(
        // The episodes repository lives in the shared player data scope
        scope.getKoin()
            .getOrCreateScope("PLAYER_DATA_SCOPE_NAME", named("PLAYER_DATA_SCOPE_NAME"))
            .get<EpisodesListPaginationFoundationRepository>(),
        scope.get()
    )
}

private fun ScopeDSL.registerPodcastPlayerXScope() {
    // scoped keeps one instance per scope instance; its dependencies are looked up in the scope
    // before the root.
    scoped {
        PodcastPlayerXRepository(
            get<EpisodesListPaginationFoundationRepository>(),
            get(),
        )
    }
}

private fun createPlayerXDataRepository(
    scope: Scope,
    parameters: ParametersHolder
): PlayerXDataRepository {
    // Four dependencies, resolved by constructor parameter type.
    return PlayerXDataRepositoryImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}

private fun createGetPlayerXDataUseCase(
    scope: Scope,
    parameters: ParametersHolder
): GetPlayerXDataUseCase {
    // New use case on every injection; its one dependency is resolved by type.
    return GetPlayerXDataUseCase(
        scope.get()
    )
}

private fun createMetadataDataSource(
    scope: Scope,
    parameter: ParametersHolder
): MetadataDataSource {
    // The first dependency must be registered under the qualifier "metadata_media_source_factory";
    // an unqualified definition of the same type will not match, and resolution fails with an
    // exception on first use.
    return MetadataDataSource(
        scope.get(named("metadata_media_source_factory")),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}

private fun createChapterMetadataRepository(
    scope: Scope,
    parameter: ParametersHolder
): ChapterMetadataRepository {
    return ChapterMetadataRepositoryImpl(
        scope.get(),
        scope.get(),
        scope.get()
    )
}

private fun ScopeDSL.registerPaginationRepositories() {
    scoped {
        // The first argument's type comes from the constructor; bind makes it reachable as the
        // interface the podcast repository asks for.
        EpisodesListPaginationFoundationRepositoryImpl(get(), get<BookRepository>())
    }.bind<EpisodesListPaginationFoundationRepository>()
    scoped {
        // binds maps both interfaces to this one scoped instance, so
        // ArtListPaginationFoundationRepository and BookFlowFoundationRepository lookups within a
        // scope share state.
        ArtListPaginationFoundationRepositoryImpl(
            get<RemoteArtFoundationDataSource>(),
            get<NetworkChecker>(),
            get<LocalBookFoundationDataSource>(),
            get<CoroutineDispatcherProvider>(),
            get<MLModelVersionLocalDataSource>(),
            get<ArtListResponseFilter>(),
            get<DoNotRecommendBookEventHolder>(),
            get<ReadProgressDelegatesWrapper>(),
            get<SubscribingToPreorderBookEventHolder>(),
        )
    }.binds(
        arrayOf(
            ArtListPaginationFoundationRepository::class,
            BookFlowFoundationRepository::class
        )
    )
}
