/*
 * Assembles an ArtListPaginationFoundationRepositoryImpl by resolving nine collaborators from the
 * Koin scope and passing them straight to its constructor. The collaborators are remote and local
 * data sources, a network checker, a dispatcher provider, a response filter and several event
 * holders. Like the factory lambdas beside it, it ignores the parameters holder and relies only on
 * default unqualified bindings.
 */
package ru.calvovel.android.abonementexclusives.di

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

// Scoped definition that builds an ArtListPaginationFoundationRepositoryImpl from the scope
class BelverexExclusivesModuleBelverexExclusivesModuleLambdaInlinedScopedOfDefaultClosure0x0x1 :
    (Scope, ParametersHolder) -> ArtListPaginationFoundationRepositoryImpl {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ArtListPaginationFoundationRepositoryImpl {
        // Every lookup here uses a null qualifier and no parameters. If any of the nine types has
        // no binding visible from this scope, resolution throws before the repository is created,
        // and none of the lookups made so far are passed on.
        val remoteArtDataSource: RemoteArtFoundationDataSource =
            scope.get(RemoteArtFoundationDataSource::class, null, null)
        val networkChecker: NetworkChecker = scope.get(NetworkChecker::class, null, null)
        val localBookDataSource: LocalBookFoundationDataSource =
            scope.get(LocalBookFoundationDataSource::class, null, null)
        val dispatcherProvider: CoroutineDispatcherProvider =
            scope.get(CoroutineDispatcherProvider::class, null, null)
        val localMLDataSource: MLModelVersionLocalDataSource =
            scope.get(MLModelVersionLocalDataSource::class, null, null)
        val artListResponseFilter: ArtListResponseFilter =
            scope.get(ArtListResponseFilter::class, null, null)
        // The event holders and the read progress wrapper are resolved once, at build time, and
        // handed in as constructor arguments, so the repository keeps those instances for its
        // lifetime instead of querying the scope again.
        val doNotRecommendBookEventHolder: DoNotRecommendBookEventHolder =
            scope.get(DoNotRecommendBookEventHolder::class, null, null)
        val readProgressDelegatesWrapper: ReadProgressDelegatesWrapper =
            scope.get(ReadProgressDelegatesWrapper::class, null, null)
        val subscribingToPreorderBookEventHolder: SubscribingToPreorderBookEventHolder =
            scope.get(SubscribingToPreorderBookEventHolder::class, null, null)
        // Arguments are positional and follow the constructor's declared order. Every argument has
        // a distinct type, so a reordering here fails to compile rather than silently swapping
        // dependencies.
        return ArtListPaginationFoundationRepositoryImpl(
            remoteArtDataSource,
            networkChecker,
            localBookDataSource,
            dispatcherProvider,
            localMLDataSource,
            artListResponseFilter,
            doNotRecommendBookEventHolder,
            readProgressDelegatesWrapper,
            subscribingToPreorderBookEventHolder
        )
    }
}
