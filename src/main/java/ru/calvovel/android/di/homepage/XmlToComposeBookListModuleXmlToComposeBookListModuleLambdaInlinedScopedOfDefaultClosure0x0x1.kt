/*
 * Assembles the paginated art list repository from nine collaborators: remote and local book data
 * sources, a network checker, dispatchers, MLModelVersionLocalDataSource, a response filter, and
 * holders for do-not-recommend events, read progress delegates and preorder subscription events.
 */
package ru.calvovel.android.di.homepage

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

// Koin scoped definition for the paginated art list repository.
class XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedScopedOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, ArtListPaginationFoundationRepositoryImpl> {
    /**
     * When registered as scoped, this runs once per scope, and later lookups in that scope get the
     * same repository, so every consumer in one scope shares it. If any of the nine definitions is
     * missing, the Koin get throws and the repository is not built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArtListPaginationFoundationRepositoryImpl {
        return ArtListPaginationFoundationRepositoryImpl(
            scope.get<RemoteArtFoundationDataSource>(),
            scope.get<NetworkChecker>(),
            scope.get<LocalBookFoundationDataSource>(),
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<MLModelVersionLocalDataSource>(),
            scope.get<ArtListResponseFilter>(),
            scope.get<DoNotRecommendBookEventHolder>(),
            scope.get<ReadProgressDelegatesWrapper>(),
            scope.get<SubscribingToPreorderBookEventHolder>()
        )
    }
}
