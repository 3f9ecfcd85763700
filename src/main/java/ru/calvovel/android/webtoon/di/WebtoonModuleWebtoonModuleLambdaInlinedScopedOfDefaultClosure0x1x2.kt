/*
 * Creates a WebtoonManifestRepositoryImpl from the scope's GetArtFilesManifestUseCase and ignores
 * the parameters holder; scope.get fails if that use case has no definition.
 */
package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.link.GetArtFilesManifestUseCase
import ru.calvovel.android.webtoon.data.WebtoonManifestRepositoryImpl

class WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return WebtoonManifestRepositoryImpl(
            scope.get<GetArtFilesManifestUseCase>(),
        )
    }
}
