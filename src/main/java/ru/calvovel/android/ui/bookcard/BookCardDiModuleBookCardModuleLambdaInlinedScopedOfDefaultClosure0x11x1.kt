/*
 * Assembles an ArtListPaginationFoundationRepositoryImpl from nine dependencies, each fetched from
 * the Koin scope passed to invoke. The class keeps no state of its own. Every call resolves all
 * nine dependencies again and runs the constructor once, so how long the result lives is decided
 * by the definition that uses this function.
 */
package ru.calvovel.android.ui.bookcard

import androidx.compose.foundation.layout.CapturedArgumentFunction1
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
import ru.calvovel.android.network.foundation.art.FoundationRequestApi
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

class BookCardDiModuleBookCardModuleLambdaInlinedScopedOfDefaultClosure0x11x1 : Function2<Scope, ParametersHolder, Any?> {
	/**
	 * Returns a non-null repository or throws. The declared Any is narrower than the Any? that
	 * Function2 allows.
	 */
	override fun invoke(scope: Scope, holder: ParametersHolder): Any {
		// Only the first argument's type key comes from CapturedArgumentFunction1.e, which
		// receives the scope, the holder and FoundationRequestApi's Java class. The other eight
		// use plain class literals. All nine pass a null qualifier and null parameters. Arguments
		// are evaluated in order, so a failing lookup skips the remaining ones and the
		// constructor.
		return ArtListPaginationFoundationRepositoryImpl(scope.get<FoundationRequestApi>(CapturedArgumentFunction1.e(scope, "\$this\$scoped", holder, "it", FoundationRequestApi::class.java), null, null), scope.get<NetworkChecker>(NetworkChecker::class, null, null), scope.get<LocalBookFoundationDataSource>(LocalBookFoundationDataSource::class, null, null), scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null), scope.get<MLModelVersionLocalDataSource>(MLModelVersionLocalDataSource::class, null, null), scope.get<ArtListResponseFilter>(ArtListResponseFilter::class, null, null), scope.get<DoNotRecommendBookEventHolder>(DoNotRecommendBookEventHolder::class, null, null), scope.get<ReadProgressDelegatesWrapper>(ReadProgressDelegatesWrapper::class, null, null), scope.get<SubscribingToPreorderBookEventHolder>(SubscribingToPreorderBookEventHolder::class, null, null))
	}
}
