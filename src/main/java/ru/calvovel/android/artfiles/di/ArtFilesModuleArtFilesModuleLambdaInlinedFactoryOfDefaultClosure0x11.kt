/*
 * Creates an ArtFilesResponseEpubFiltrator whose one constructor argument, an
 * ArtFileTypeConverter, is looked up in the supplied Koin scope.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubFiltrator
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x11 :
    Function2<Scope, ParametersHolder, ArtFilesResponseEpubFiltrator> {
    /**
     * A new filtrator is built on each call, and a missing converter definition makes the lookup
     * throw.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesResponseEpubFiltrator =
        ArtFilesResponseEpubFiltrator(
            artFileTypeConverter = scope.get<ArtFileTypeConverter>(),
        )
}
