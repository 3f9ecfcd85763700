/*
 * Assembles GetArtFilesLinkUseCase from a link repository and an MD5-with-timestamp hashing use
 * case, both pulled from the Koin scope.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.link.ArtFilesLinkRepository
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase
import ru.calvovel.android.hashing.domain.GetMd5WithTimestampUseCase

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x13 :
    Function2<Scope, ParametersHolder, GetArtFilesLinkUseCase> {
    /**
     * The repository is requested by the domain type ArtFilesLinkRepository, so the use case
     * receives whatever definition is registered for that type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetArtFilesLinkUseCase = GetArtFilesLinkUseCase(
        artFilesLinkRepository = scope.get<ArtFilesLinkRepository>(),
        getMd5WithTimestampUseCase = scope.get<GetMd5WithTimestampUseCase>()
    )
}
