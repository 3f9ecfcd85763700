/*
 * Assembles ArtListPaginationFoundationRepositoryImpl from nine collaborators, each resolved by
 * type from the scope passed to invoke, in the order the constructor takes them. Its parameters
 * holder is never read, so the repository cannot be configured per lookup.
 */
package ru.calvovel.android.di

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

internal class EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedScopedOfDefaultClosure0x0x1 : (Scope, ParametersHolder) -> Any {

    /**
     * Kotlin evaluates these arguments left to right. If, say, the fourth lookup has no
     * definition, Koin throws after the first three are resolved and no repository is returned;
     * any singletons those first lookups created stay cached in their scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any = ArtListPaginationFoundationRepositoryImpl(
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
