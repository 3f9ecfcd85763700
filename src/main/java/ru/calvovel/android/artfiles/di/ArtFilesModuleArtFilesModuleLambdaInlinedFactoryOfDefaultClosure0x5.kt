/*
 * Builds the webtoon chapter response mapper from four dependencies resolved from the scope. These
 * are the type converter, a use case that fetches webtoon chapter files by art files id, the link
 * repository and a manifest use case.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.webtoon.ArtFilesResponseWebtoonChapterMapper
import ru.calvovel.android.artfiles.domain.link.ArtFilesLinkRepository
import ru.calvovel.android.artfiles.domain.link.GetArtFilesManifestUseCase
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.webtoon.domain.usecase.GetWebtoonChapterFilesByArtFilesIdUseCase

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, ArtFilesResponseWebtoonChapterMapper> {
    /**
     * The parameter named getWebtoonManifestUseCase is filled with a GetArtFilesManifestUseCase.
     * The repository is requested by the domain type ArtFilesLinkRepository. Lookups run top to
     * bottom and stop with an exception at the first missing definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesResponseWebtoonChapterMapper =
        ArtFilesResponseWebtoonChapterMapper(
            artFileTypeConverter = scope.get<ArtFileTypeConverter>(),
            getWebtoonChapterFilesByArtFilesIdUseCase = scope.get<GetWebtoonChapterFilesByArtFilesIdUseCase>(),
            artFilesLinkRepository = scope.get<ArtFilesLinkRepository>(),
            getWebtoonManifestUseCase = scope.get<GetArtFilesManifestUseCase>(),
        )
}
