/*
 * Creates an ArtFilesResponsePdfFiltrator, taking its sole dependency, an ArtFileTypeConverter,
 * from the Koin scope it is invoked with.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfFiltrator
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    Function2<Scope, ParametersHolder, ArtFilesResponsePdfFiltrator> {
    /**
     * Each call constructs a fresh filtrator, and the lookup throws if the scope has no converter
     * defined.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesResponsePdfFiltrator =
        ArtFilesResponsePdfFiltrator(
            artFileTypeConverter = scope.get<ArtFileTypeConverter>(),
        )
}
