/*
 * Registers in a Koin module how to build the art-files mappers, filtrators, use cases,
 * repositories and data sources. Most entries are factories, so each resolution builds a fresh
 * object. The two repository implementations and both data sources are singles, shared by every
 * consumer within one Koin container. Constructor arguments are filled by get() from their
 * declared types, so each requested type must be registered somewhere in the loaded modules.
 */
package ru.calvovel.android.artfiles.di

import app.di.DefinitionDispatcher2
import app.di.DefinitionDispatcher3
import app.di.DispatchingFunction2
import app.di.LambdaDispatcher2
import app.di.LambdaDispatcher3
import app.di.definitions.DiDefinitionLambda
import lambdas.LambdaDispatcher
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.artfiles.data.ArtFilesLocalDataSource
import ru.calvovel.android.artfiles.data.ArtFilesRemoteDataSource
import ru.calvovel.android.artfiles.data.ArtFilesRepositoryImpl
import ru.calvovel.android.artfiles.data.link.ArtFilesLinkRepositoryImpl
import ru.calvovel.android.artfiles.data.CommonArtFileMapper
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubMapper
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Mapper
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerTypeFactory
import ru.calvovel.android.artfiles.domain.GetAdditionMaterialsUseCase
import ru.calvovel.android.artfiles.domain.GetArtFileFromLocalStorageUseCase
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.artfiles.data.ArtFilesMapper
import ru.calvovel.android.artfiles.data.audio.ArtFilesResponseAudioFiltrator
import ru.calvovel.android.artfiles.data.audio.ArtFilesResponseAudioMapper
import ru.calvovel.android.artfiles.data.audioserial.ArtFilesResponseAudioSerialFiltrator
import ru.calvovel.android.artfiles.data.audioserial.ArtFilesResponseAudioSerialMapper
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubFiltrator
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Filtrator
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfFiltrator
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfMapper
import ru.calvovel.android.artfiles.data.podcast.ArtFilesResponsePodcastCollectionMapper
import ru.calvovel.android.artfiles.data.webtoon.ArtFilesResponseWebtoonChapterMapper
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.artfiles.domain.GetArtFilesWithUnavailableUseCase
import ru.calvovel.android.artfiles.domain.GetBookIdWithNewArtFilesUseCase
import ru.calvovel.android.artfiles.domain.link.ArtFilesLinkRepository
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase
import ru.calvovel.android.artfiles.domain.link.GetArtFilesManifestUseCase
import ru.calvovel.android.artfiles.domain.link.IsNeedToUseArtFileLinkForAudioUseCase

/**
 * Several definitions below are prebuilt objects cast to Definition<T>, and this suppression
 * silences the unchecked-cast warnings those generic casts raise. Because of erasure, the casts
 * check only the raw Definition type, so a wrong result type would surface only when the instance
 * is resolved.
 */
@Suppress("UNCHECKED_CAST")
fun artFilesModule() = module {
    // ArtFilesMapper takes seven dependencies, each resolved by get() from the type of its
    // constructor parameter, and the whole graph is rebuilt on every request for the mapper.
    factory {
        ArtFilesMapper(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { ArtFilesResponseAudioMapper(get(), get()) }
    factory { ArtFilesResponseAudioSerialMapper(get()) }
    factory { ArtFilesResponsePodcastCollectionMapper(get()) }
    factory { ArtFilesResponsePdfMapper(get(), get()) }
    factory { ArtFilesResponseWebtoonChapterMapper(get(), get(), get(), get()) }
    // These three mappers and the type converter use definition objects instead of inline lambdas.
    // Because they are registered as factories, Koin invokes each object again on every
    // resolution.
    factory<ArtFilesResponseEpubMapper>(definition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x7() as Definition<ArtFilesResponseEpubMapper>)
    factory<ArtFilesResponseFb3Mapper>(definition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x8() as Definition<ArtFilesResponseFb3Mapper>)
    factory<CommonArtFileMapper>(definition = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x9() as Definition<CommonArtFileMapper>)
    factory<ArtFileTypeConverter>(definition = DispatchingFunction2(1) as Definition<ArtFileTypeConverter>)

    // Each filtrator takes one dependency resolved by type and is rebuilt on every request.
    factory { ArtFilesResponseAudioFiltrator(get()) }
    factory { ArtFilesResponseAudioSerialFiltrator(get()) }
    factory { ArtFilesResponsePdfFiltrator(get()) }
    factory { ArtFilesResponseEpubFiltrator(get()) }
    factory { ArtFilesResponseFb3Filtrator(get()) }

    // The link and manifest use cases each take two dependencies resolved by type.
    factory { GetArtFilesLinkUseCase(get(), get()) }
    factory { GetArtFilesManifestUseCase(get(), get()) }

    // The explicit type argument asks for ArtFilesRepository, which resolves through the bind on
    // the ArtFilesRepositoryImpl single below, so these use cases share one repository instance.
    factory { GetBookIdWithNewArtFilesUseCase(get<ArtFilesRepository>()) }
    factory { GetArtFilesWithUnavailableUseCase(get<ArtFilesRepository>()) }
    // Likewise, this resolves ArtFilesLinkRepository through the bind on the
    // ArtFilesLinkRepositoryImpl single below.
    factory { IsNeedToUseArtFileLinkForAudioUseCase(get<ArtFilesLinkRepository>()) }

    // The owner type factory, the files use cases and the repository with its data sources.
    factory<ArtFilesOwnerTypeFactory>(definition = LambdaDispatcher(0) as Definition<ArtFilesOwnerTypeFactory>)
    factory<GetArtFilesUseCase>(definition = DefinitionDispatcher2(1) as Definition<GetArtFilesUseCase>)
    factory<GetArtFileFromLocalStorageUseCase>(definition = DiDefinitionLambda(2) as Definition<GetArtFileFromLocalStorageUseCase>)
    factory<GetAdditionMaterialsUseCase>(definition = DefinitionDispatcher3(2) as Definition<GetAdditionMaterialsUseCase>)
    // A single keeps one ArtFilesRepositoryImpl per Koin container, and bind also registers it
    // under ArtFilesRepository, so get<ArtFilesRepository>() returns that same object.
    single<ArtFilesRepositoryImpl>(definition = LambdaDispatcher2(1) as Definition<ArtFilesRepositoryImpl>) bind ArtFilesRepository::class
    // The remote and local data sources are singles as well, so every consumer injecting them
    // receives the same instance.
    single<ArtFilesRemoteDataSource>(definition = ArtFilesModuleArtFilesModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<ArtFilesRemoteDataSource>)
    single<ArtFilesLocalDataSource>(definition = LambdaDispatcher3(2) as Definition<ArtFilesLocalDataSource>)
    // Unlike the other definition objects, this one is passed without a cast. The bind exposes the
    // single as ArtFilesLinkRepository, which IsNeedToUseArtFileLinkForAudioUseCase requests.
    single<ArtFilesLinkRepositoryImpl>(definition = ArtFilesModuleArtFilesModuleLambdaInlinedSingleOfDefaultClosure0x3()) bind ArtFilesLinkRepository::class
}
