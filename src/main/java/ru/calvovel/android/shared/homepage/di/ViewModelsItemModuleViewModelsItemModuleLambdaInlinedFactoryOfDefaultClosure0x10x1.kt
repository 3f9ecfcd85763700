/*
 * Builds an ArtListPaginationFoundationRepositoryImpl by pulling each of its nine constructor
 * dependencies out of the Koin scope it receives. Control goes from the caller into invoke, which
 * resolves the dependencies left to right in argument order and hands them straight to the
 * constructor. The new repository comes back typed only as Any.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

/**
 * Implements the two-argument function type directly, so an instance can be passed wherever a
 * (Scope, ParametersHolder) -> Any function is expected.
 */
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x10x1 :
    (Scope, ParametersHolder) -> Any {
    /**
     * Each call constructs a new repository. If any scope.get throws because its type has no
     * definition, the later lookups never run and nothing is built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = ArtListPaginationFoundationRepositoryImpl(
        scope.get<RemoteArtFoundationDataSource>(),
        scope.get<NetworkChecker>(),
        scope.get<LocalBookFoundationDataSource>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<MLModelVersionLocalDataSource>(),
        scope.get<ArtListResponseFilter>(),
        scope.get<DoNotRecommendBookEventHolder>(),
        scope.get<ReadProgressDelegatesWrapper>(),
        scope.get<SubscribingToPreorderBookEventHolder>(),
    )
}
