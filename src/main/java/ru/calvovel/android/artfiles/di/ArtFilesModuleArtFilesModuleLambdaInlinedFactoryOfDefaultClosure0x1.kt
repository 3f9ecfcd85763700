package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.ArtFilesMapper
import ru.calvovel.android.artfiles.data.audio.ArtFilesResponseAudioMapper
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubMapper
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Mapper
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfMapper
import ru.calvovel.android.artfiles.data.podcast.ArtFilesResponsePodcastCollectionMapper
import ru.calvovel.android.artfiles.data.webtoon.ArtFilesResponseWebtoonChapterMapper

/**
 * Builds the ArtFilesMapper from the six format mappers. Each scope.get here is a factory lookup,
 * so every call yields new mappers. The holder is ignored, so no runtime parameters reach the
 * mapper.
 */
class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, ArtFilesMapper> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesMapper = ArtFilesMapper(
        audioMapper = scope.get<ArtFilesResponseAudioMapper>(),
        pdfMapper = scope.get<ArtFilesResponsePdfMapper>(),
        podcastMapper = scope.get<ArtFilesResponsePodcastCollectionMapper>(),
        webtoonChapterMapper = scope.get<ArtFilesResponseWebtoonChapterMapper>(),
        epubMapper = scope.get<ArtFilesResponseEpubMapper>(),
        fb3Mapper = scope.get<ArtFilesResponseFb3Mapper>(),
    )
}
