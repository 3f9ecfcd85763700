/*
 * Creates an ArtListFoundationRepositoryImpl from four dependencies resolved from the Koin scope.
 * The local book source, ML model version source and response filter are looked up before the
 * remote source.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.foundation.booklist.data.ArtListFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x12x1 :
    (Scope, ParametersHolder) -> Any {
    /**
     * The result is typed as Any, so a caller of invoke must cast it before using it as a
     * repository.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = ArtListFoundationRepositoryImpl(
        scope.get<LocalBookFoundationDataSource>(),
        scope.get<MLModelVersionLocalDataSource>(),
        scope.get<ArtListResponseFilter>(),
        scope.get<RemoteArtFoundationDataSource>(),
    )
}
