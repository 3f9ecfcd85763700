/*
 * Constructs an ArtListPaginationFoundationRepositoryImpl by resolving its nine collaborators from
 * the given Koin scope and passing them positionally. They span remote and local book sources, a
 * network checker, coroutine dispatchers, a local model-version source, a response filter, a
 * read-progress wrapper and two event holders. Each invoke builds a new repository; how long that
 * repository lives depends on how this function is registered.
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

class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedScopedOfDefaultClosure0x1x1() :
    Function2<Scope, ParametersHolder, ArtListPaginationFoundationRepositoryImpl> {
    override operator fun invoke(
        `$this$scoped`: Scope,
        it: ParametersHolder
    ): ArtListPaginationFoundationRepositoryImpl {
        // Kotlin evaluates these arguments left to right, so dependencies resolve in the listed
        // order, and the first unbound one throws before the constructor runs.
        return ArtListPaginationFoundationRepositoryImpl(
            `$this$scoped`.get<RemoteArtFoundationDataSource>(
                RemoteArtFoundationDataSource::class,
                null,
                null
            ),
            `$this$scoped`.get<NetworkChecker>(
                NetworkChecker::class,
                null,
                null
            ),
            `$this$scoped`.get<LocalBookFoundationDataSource>(
                LocalBookFoundationDataSource::class,
                null,
                null
            ),
            `$this$scoped`.get<CoroutineDispatcherProvider>(
                CoroutineDispatcherProvider::class,
                null,
                null
            ),
            `$this$scoped`.get<MLModelVersionLocalDataSource>(
                MLModelVersionLocalDataSource::class,
                null,
                null
            ),
            `$this$scoped`.get<ArtListResponseFilter>(
                ArtListResponseFilter::class,
                null,
                null
            ),
            `$this$scoped`.get<DoNotRecommendBookEventHolder>(
                DoNotRecommendBookEventHolder::class,
                null,
                null
            ),
            `$this$scoped`.get<ReadProgressDelegatesWrapper>(
                ReadProgressDelegatesWrapper::class,
                null,
                null
            ),
            `$this$scoped`.get<SubscribingToPreorderBookEventHolder>(
                SubscribingToPreorderBookEventHolder::class,
                null,
                null
            )
        )
    }
}
