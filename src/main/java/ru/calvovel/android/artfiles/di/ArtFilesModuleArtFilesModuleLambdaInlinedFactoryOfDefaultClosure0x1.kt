/*
 * Builds an ArtFilesMapper by resolving seven format-specific response mappers from the Koin
 * scope: audio, PDF, podcast collection, webtoon chapter, EPUB, FB3 and audio serial. Each one is
 * passed to the constructor by parameter name.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.ArtFilesMapper
import ru.calvovel.android.artfiles.data.audio.ArtFilesResponseAudioMapper
import ru.calvovel.android.artfiles.data.audioserial.ArtFilesResponseAudioSerialMapper
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubMapper
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Mapper
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfMapper
import ru.calvovel.android.artfiles.data.podcast.ArtFilesResponsePodcastCollectionMapper
import ru.calvovel.android.artfiles.data.webtoon.ArtFilesResponseWebtoonChapterMapper

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, ArtFilesMapper> {
    /**
     * Arguments are evaluated in the order written, so the scope is queried for the audio mapper
     * first and the audio serial mapper last. If any definition is missing, Koin throws at that
     * lookup and no mapper is returned. Every call builds a new ArtFilesMapper.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesMapper = ArtFilesMapper(
        artFilesResponseAudioMapper = scope.get<ArtFilesResponseAudioMapper>(),
        artFilesResponsePdfMapper = scope.get<ArtFilesResponsePdfMapper>(),
        artFilesResponsePodcastCollectionMapper = scope.get<ArtFilesResponsePodcastCollectionMapper>(),
        artFilesResponseWebtoonChapterMapper = scope.get<ArtFilesResponseWebtoonChapterMapper>(),
        artFileResponseEpubMapper = scope.get<ArtFilesResponseEpubMapper>(),
        artFileResponseFb3Mapper = scope.get<ArtFilesResponseFb3Mapper>(),
        artFilesResponseAudioSerialMapper = scope.get<ArtFilesResponseAudioSerialMapper>(),
    )
}
