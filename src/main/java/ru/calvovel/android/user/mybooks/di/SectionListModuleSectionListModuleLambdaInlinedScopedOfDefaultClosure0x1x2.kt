/*
 * Supplies the instance for the scoped ArtListPaginationFoundationRepositoryImpl, so Koin runs it
 * once per section scope and reuses the result. It resolves nine dependencies by type from the
 * scope, each with no qualifier and no parameters. They cover remote and local data sources, the
 * network checker, the dispatcher provider, the model-version source, the response filter and the
 * event holders for not-recommended books, read progress and preorder subscriptions. They are
 * passed to the constructor positionally, so the argument order here must keep matching its
 * parameter order. If any one of them has no definition reachable from the scope, the whole lookup
 * fails and no repository is created.
 */
package ru.calvovel.android.user.mybooks.di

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

class SectionListModuleSectionListModuleLambdaInlinedScopedOfDefaultClosure0x1x2 : Function2<Scope, ParametersHolder, ArtListPaginationFoundationRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtListPaginationFoundationRepositoryImpl {
        val artFoundationDataSource = scope.get<RemoteArtFoundationDataSource>(null, null)
        val networkChecker = scope.get<NetworkChecker>(null, null)
        val localBookFoundationDataSource = scope.get<LocalBookFoundationDataSource>(null, null)
        val coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
        val mlModelVersionLocalDataSource = scope.get<MLModelVersionLocalDataSource>(null, null)
        val artListResponseFilter = scope.get<ArtListResponseFilter>(null, null)
        val bookEventHolder = scope.get<DoNotRecommendBookEventHolder>(null, null)
        val progressDelegatesWrapper = scope.get<ReadProgressDelegatesWrapper>(null, null)
        val subscribingToPreorderBookEventHolder = scope.get<SubscribingToPreorderBookEventHolder>(null, null)
        // The arguments go in by position, so reordering them would silently swap any two
        // parameters that share a type.
        return ArtListPaginationFoundationRepositoryImpl(
            artFoundationDataSource,
            networkChecker,
            localBookFoundationDataSource,
            coroutineDispatcherProvider,
            mlModelVersionLocalDataSource,
            artListResponseFilter,
            bookEventHolder,
            progressDelegatesWrapper,
            subscribingToPreorderBookEventHolder
        )
    }
}
