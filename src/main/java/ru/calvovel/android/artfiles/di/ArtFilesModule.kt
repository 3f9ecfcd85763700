package ru.calvovel.android.artfiles.di

import org.koin.dsl.module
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
 * Koin module for art-file mapping, filtering and link use cases. Every binding is a factory, so
 * each injection builds a new instance and nothing here is shared or cached between callers.
 */
fun artFilesModule() = module {
    // The seven constructor arguments are resolved by type from the Koin graph, so each parameter
    // type must have exactly one binding reachable when this module is loaded.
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

    // Filtrators are registered apart from mappers; a missing dependency for either fails only
    // when the instance is first requested, not when the module loads.
    factory { ArtFilesResponseAudioFiltrator(get()) }
    factory { ArtFilesResponseAudioSerialFiltrator(get()) }
    factory { ArtFilesResponsePdfFiltrator(get()) }
    factory { ArtFilesResponseEpubFiltrator(get()) }
    factory { ArtFilesResponseFb3Filtrator(get()) }

    factory { GetArtFilesLinkUseCase(get(), get()) }
    factory { GetArtFilesManifestUseCase(get(), get()) }

    // The explicit type argument pins resolution to the ArtFilesRepository binding, which must be
    // declared in another loaded module.
    factory { GetBookIdWithNewArtFilesUseCase(get<ArtFilesRepository>()) }
    factory { GetArtFilesWithUnavailableUseCase(get<ArtFilesRepository>()) }
    factory { IsNeedToUseArtFileLinkForAudioUseCase(get<ArtFilesLinkRepository>()) }
}
