/*
 * Koin definition that builds ArtListPaginationFoundationRepositoryImpl from nine dependencies
 * fetched without a qualifier from the scope passed to invoke: remote and local data sources, a
 * network checker, a dispatcher provider, a response filter and event holders. Whether one
 * instance is shared depends on how it is registered: as scoped, Koin keeps one per scope
 * instance, and as a factory the constructor runs on every resolution.
 */
package ru.calvovel.android.ui.bookcard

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

@Suppress("FunctionName")
class BookCardDiModuleBookCardModuleLambdaInlinedScopedOfDefaultClosure0x5x1 : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		// Each get looks in this scope first and then in its linked parent scopes; a missing
		// definition makes Koin throw before the repository is built.
		return ArtListPaginationFoundationRepositoryImpl(
			scope.get<RemoteArtFoundationDataSource>(null),
			scope.get<NetworkChecker>(null),
			scope.get<LocalBookFoundationDataSource>(null),
			scope.get<CoroutineDispatcherProvider>(null),
			scope.get<MLModelVersionLocalDataSource>(null),
			scope.get<ArtListResponseFilter>(null),
			scope.get<DoNotRecommendBookEventHolder>(null),
			scope.get<ReadProgressDelegatesWrapper>(null),
			scope.get<SubscribingToPreorderBookEventHolder>(null),
		)
	}
}
