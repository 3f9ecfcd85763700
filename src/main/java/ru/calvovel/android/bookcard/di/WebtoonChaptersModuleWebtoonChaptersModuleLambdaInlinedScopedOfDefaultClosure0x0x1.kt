/*
 * Builds the concrete ArtListPaginationFoundationRepositoryImpl from a Koin scope, wiring in nine
 * collaborators. These are the remote and local data sources, a network checker, the dispatcher
 * provider, the ML model version source, a response filter, two event holders and the
 * read-progress wrapper.
 */
package ru.calvovel.android.bookcard.di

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

internal class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedScopedOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, ArtListPaginationFoundationRepositoryImpl> {
    /**
     * The declared result is the implementation class itself, not the
     * ArtListPaginationFoundationRepository interface that other factories here request. Each call
     * constructs a new repository, and its nine lookups are resolved in argument order. If any of
     * them fails, get throws before the constructor runs. The MLModelVersionLocalDataSource is
     * passed to the parameter named mlModelVersionLocalDataSourceImpl.
     */
    override fun invoke(scopeInvoke: Scope, parameters: ParametersHolder): ArtListPaginationFoundationRepositoryImpl =
        ArtListPaginationFoundationRepositoryImpl(
            remoteArtFoundationDataSource = scopeInvoke.get<RemoteArtFoundationDataSource>(),
            networkChecker = scopeInvoke.get<NetworkChecker>(),
            localDataSource = scopeInvoke.get<LocalBookFoundationDataSource>(),
            coroutineDispatcherProvider = scopeInvoke.get<CoroutineDispatcherProvider>(),
            mlModelVersionLocalDataSourceImpl = scopeInvoke.get<MLModelVersionLocalDataSource>(),
            artListResponseFilter = scopeInvoke.get<ArtListResponseFilter>(),
            doNotRecommendBookEventHolder = scopeInvoke.get<DoNotRecommendBookEventHolder>(),
            readProgressDelegatesWrapper = scopeInvoke.get<ReadProgressDelegatesWrapper>(),
            subscribingToPreorderBookEventHolder = scopeInvoke.get<SubscribingToPreorderBookEventHolder>(),
        )
}
