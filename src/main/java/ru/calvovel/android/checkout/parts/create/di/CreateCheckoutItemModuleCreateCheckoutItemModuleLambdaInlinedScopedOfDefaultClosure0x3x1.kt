/*
 * Constructs an ArtListPaginationFoundationRepositoryImpl from nine collaborators resolved through
 * the Koin scope handed to invoke: a remote data source, a network checker, local book and
 * model-version data sources, a dispatcher provider, a response filter, two event holders and a
 * read-progress wrapper. A new repository results from each call; whether it is reused depends on
 * the definition that calls this.
 */
package ru.calvovel.android.checkout.parts.create.di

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

class CreateCheckoutItemModuleCreateCheckoutItemModuleLambdaInlinedScopedOfDefaultClosure0x3x1 :
    (Scope, ParametersHolder) -> ArtListPaginationFoundationRepositoryImpl {

    /**
     * Each type is resolved in this scope, falling back to its linked scopes, and any missing
     * definition aborts construction before the constructor runs.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtListPaginationFoundationRepositoryImpl {
        val api = scope.get<RemoteArtFoundationDataSource>()
        val networkChecker = scope.get<NetworkChecker>()
        val bookLocalDataSource = scope.get<LocalBookFoundationDataSource>()
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        val mlModelVersionLocalDataSource = scope.get<MLModelVersionLocalDataSource>()
        val filter = scope.get<ArtListResponseFilter>()
        val doNotRecommendBookEventHolder = scope.get<DoNotRecommendBookEventHolder>()
        val readProgressDelegatesWrapper = scope.get<ReadProgressDelegatesWrapper>()
        val subscribingToPreorderBookEventHolder = scope.get<SubscribingToPreorderBookEventHolder>()

        // Nine arguments go positionally in the constructor's order; reordering the lookups above
        // is harmless, but this list must match.
        return ArtListPaginationFoundationRepositoryImpl(
            api, networkChecker, bookLocalDataSource, dispatcherProvider, mlModelVersionLocalDataSource,
            filter, doNotRecommendBookEventHolder, readProgressDelegatesWrapper, subscribingToPreorderBookEventHolder
        )
    }

}
