/*
 * Constructs the pagination repository for one homepage list scope from nine collaborators: the
 * remote source, a network checker, the local book and ML-model-version sources, a dispatcher
 * provider, a response filter, two event holders and a read-progress wrapper. The module registers
 * it as scoped, so invoke runs once per list scope and every use case in that scope shares the
 * result.
 */
package ru.calvovel.android.homepage.di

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
 * Returns the concrete implementation, but the module registers it under the
 * ArtListPaginationFoundationRepository interface, so consumers resolve and see only that type.
 */
class HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedScopedOfDefaultClosure0x0x1 : (Scope, ParametersHolder) -> ArtListPaginationFoundationRepositoryImpl {
    /**
     * Each collaborator is fetched by type with no qualifier or parameters. If any of them lacks a
     * definition, Koin throws, and neither the repository nor any list use case of that scope can
     * be created.
     */
    override fun invoke(_scope: Scope, holder: ParametersHolder): ArtListPaginationFoundationRepositoryImpl = ArtListPaginationFoundationRepositoryImpl(
        remoteArtFoundationDataSource = _scope.get<RemoteArtFoundationDataSource>(
            qualifier = null,
            parameters = null
        ),
        networkChecker = _scope.get<NetworkChecker>(
            qualifier = null,
            parameters = null
        ),
        localDataSource = _scope.get<LocalBookFoundationDataSource>(
            qualifier = null,
            parameters = null
        ),
        coroutineDispatcherProvider = _scope.get<CoroutineDispatcherProvider>(
            qualifier = null,
            parameters = null
        ),
        mlModelVersionLocalDataSourceImpl = _scope.get<MLModelVersionLocalDataSource>(
            qualifier = null,
            parameters = null
        ),
        artListResponseFilter = _scope.get<ArtListResponseFilter>(
            qualifier = null,
            parameters = null
        ),
        doNotRecommendBookEventHolder = _scope.get<DoNotRecommendBookEventHolder>(
            qualifier = null,
            parameters = null
        ),
        readProgressDelegatesWrapper = _scope.get<ReadProgressDelegatesWrapper>(
            qualifier = null,
            parameters = null
        ),
        subscribingToPreorderBookEventHolder = _scope.get<SubscribingToPreorderBookEventHolder>(
            qualifier = null,
            parameters = null
        )
    )
}
