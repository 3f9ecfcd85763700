/*
 * Creates an ArtFilesResponseFb3Filtrator, resolving the ArtFileTypeConverter it needs from the
 * Koin scope passed to invoke.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Filtrator
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x12 :
    Function2<Scope, ParametersHolder, ArtFilesResponseFb3Filtrator> {
    /**
     * Each invocation returns a new filtrator; if the scope cannot supply the converter, Koin
     * throws instead.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesResponseFb3Filtrator =
        ArtFilesResponseFb3Filtrator(
            artFileTypeConverter = scope.get<ArtFileTypeConverter>(),
        )
}
