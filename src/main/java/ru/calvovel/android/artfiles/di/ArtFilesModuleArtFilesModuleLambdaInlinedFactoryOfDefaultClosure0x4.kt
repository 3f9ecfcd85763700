/*
 * Builds the PDF response mapper from a PDF filtrator and a CommonArtFileMapper, each resolved by
 * type from the Koin scope.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.CommonArtFileMapper
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfFiltrator
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfMapper

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, ArtFilesResponsePdfMapper> {
    /**
     * The scope must hold definitions for both ArtFilesResponsePdfFiltrator and
     * CommonArtFileMapper, or the lookup throws before any mapper is created.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesResponsePdfMapper =
        ArtFilesResponsePdfMapper(
            artFilesResponsePdfFiltrator = scope.get<ArtFilesResponsePdfFiltrator>(),
            commonArtFileMapper = scope.get<CommonArtFileMapper>(),
        )
}
