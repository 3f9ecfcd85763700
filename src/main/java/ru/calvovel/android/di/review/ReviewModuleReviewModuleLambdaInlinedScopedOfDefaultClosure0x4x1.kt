/*
 * Builds the ArtListPaginationFoundationRepositoryImpl that ReviewModule registers as scoped in
 * the ReviewsListFragment scope. Each of the nine constructor arguments is looked up by type from
 * the Scope it is invoked on, so that scope, its linked scopes or the root must provide them. The
 * ParametersHolder is never read, so parameters passed at injection have no effect.
 */
package ru.calvovel.android.di.review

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

class ReviewModuleReviewModuleLambdaInlinedScopedOfDefaultClosure0x4x1 :
    (Scope, ParametersHolder) -> ArtListPaginationFoundationRepositoryImpl {
    /**
     * Arguments are positional and must follow the constructor order. The sequence header scope's
     * repository builder performs the same nine lookups.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtListPaginationFoundationRepositoryImpl =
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
