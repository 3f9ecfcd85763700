/*
 * Koin definition callback that assembles ArtListPaginationFoundationRepositoryImpl from nine
 * collaborators resolved out of the scope. These are remote and local book data sources, a network
 * checker, a dispatcher provider, an ML model version store, a response filter, and three event or
 * progress holders. The ParametersHolder is not used.
 */
package ru.calvovel.android.editorial.detail.di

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

class EditorialDetailModuleEditorialDetailModuleLambdaInlinedScopedOfDefaultClosure0x0x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Each get call resolves by type alone, so a reordering that mismatches a constructor
        // parameter fails to compile. A new constructor parameter needs its own get call, and any
        // binding absent from the scope throws when this runs.
        return ArtListPaginationFoundationRepositoryImpl(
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
}
