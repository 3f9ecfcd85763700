/*
 * Builds the EPUB response mapper and passes it an EPUB filtrator and a CommonArtFileMapper taken
 * from the Koin scope.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.CommonArtFileMapper
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubFiltrator
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubMapper

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, ArtFilesResponseEpubMapper> {
    /**
     * The filtrator goes into the parameter named responseFiltrator, and a new mapper is produced
     * each time this runs.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesResponseEpubMapper =
        ArtFilesResponseEpubMapper(
            responseFiltrator = scope.get<ArtFilesResponseEpubFiltrator>(),
            commonArtFileMapper = scope.get<CommonArtFileMapper>(),
        )
}
