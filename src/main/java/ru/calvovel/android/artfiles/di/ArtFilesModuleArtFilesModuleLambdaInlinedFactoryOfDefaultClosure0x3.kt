/*
 * Supplies an ArtFilesResponsePodcastCollectionMapper built from the ArtFileTypeConverter found in
 * the given Koin scope.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.podcast.ArtFilesResponsePodcastCollectionMapper
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, ArtFilesResponsePodcastCollectionMapper> {
    /**
     * The PDF, EPUB and audio mappers each receive a filtrator, but this one receives only the
     * converter. A new instance is made on every call.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesResponsePodcastCollectionMapper =
        ArtFilesResponsePodcastCollectionMapper(
            artFileTypeConverter = scope.get<ArtFileTypeConverter>(),
        )
}
