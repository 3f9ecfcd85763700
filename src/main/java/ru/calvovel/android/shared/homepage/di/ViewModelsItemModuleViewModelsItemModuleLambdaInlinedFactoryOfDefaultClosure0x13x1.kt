/*
 * Resolves the same four dependencies in the same order as
 * ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x12x1 and builds an
 * ArtListFoundationRepositoryImpl from them. Each call yields a fresh instance wired to whatever
 * the scope provides at that moment.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.foundation.booklist.data.ArtListFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x13x1 :
    (Scope, ParametersHolder) -> Any {
    /**
     * This body shares no code with the 0x12x1 class, so a change to the constructor signature has
     * to be made in both.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = ArtListFoundationRepositoryImpl(
        scope.get<LocalBookFoundationDataSource>(),
        scope.get<MLModelVersionLocalDataSource>(),
        scope.get<ArtListResponseFilter>(),
        scope.get<RemoteArtFoundationDataSource>(),
    )
}
