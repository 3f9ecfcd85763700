/*
 * Constructs ArtListPaginationFoundationRepositoryImpl by pulling nine collaborators from the Koin
 * scope and passing each one by name. The collaborators span remote and local book sources, a
 * network check, coroutine dispatchers, a model-version source, a response filter, and holders for
 * book events and read progress. Nothing is taken from the parameters holder, so the scope alone
 * decides what the repository is wired with.
 */
package ru.calvovel.android.di.sequence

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
 * Matches Koin's definition function type. The concrete repository comes back as Any, and the
 * caller narrows it to the type it requested.
 */
class SequenceModuleSequenceModuleLambdaInlinedScopedOfDefaultClosure0x3x1 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Lookups run in argument order, so any dependency that is built lazily is created in that
     * sequence. Each call passes the same type twice, once reified and once as a KClass.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // A missing binding for any of the nine dependencies makes creation throw.
        return ArtListPaginationFoundationRepositoryImpl(
            remoteArtFoundationDataSource = scope.get<RemoteArtFoundationDataSource>(RemoteArtFoundationDataSource::class),
            networkChecker = scope.get<NetworkChecker>(NetworkChecker::class),
            localDataSource = scope.get<LocalBookFoundationDataSource>(LocalBookFoundationDataSource::class),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class),
            mlModelVersionLocalDataSourceImpl = scope.get<MLModelVersionLocalDataSource>(MLModelVersionLocalDataSource::class),
            artListResponseFilter = scope.get<ArtListResponseFilter>(ArtListResponseFilter::class),
            doNotRecommendBookEventHolder = scope.get<DoNotRecommendBookEventHolder>(DoNotRecommendBookEventHolder::class),
            readProgressDelegatesWrapper = scope.get<ReadProgressDelegatesWrapper>(ReadProgressDelegatesWrapper::class),
            subscribingToPreorderBookEventHolder = scope.get<SubscribingToPreorderBookEventHolder>(
                SubscribingToPreorderBookEventHolder::class)
        )
    }
}
