/*
 * Constructs an ArtListPaginationFoundationRepositoryImpl from nine dependencies taken from the
 * Koin scope. The body is the same as
 * ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x10x1: the remote
 * art source, network checker, local book source, dispatcher provider, ML model version source,
 * response filter and three event or progress holders are resolved in that order.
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
 * Typed as a plain (Scope, ParametersHolder) -> Any function, so it gives callers no compile-time
 * hint of the concrete repository type.
 */
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x18x1 :
    (Scope, ParametersHolder) -> Any {
    /**
     * The arguments are positional and must track the constructor's parameter order. A lookup that
     * throws stops construction before the later dependencies are resolved.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        ArtListPaginationFoundationRepositoryImpl(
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
