package ru.calvovel.android.shared.homepage.di

import androidx.compose.foundation.layout.x4_2
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

/**
 * The module body comes from x4_2 with the argument 12, so the factories registered here are only
 * those that function declares.
 */
val viewModelsItemModule = module(moduleDeclaration = x4_2(12))

// Registers the paginated art list repository as a factory in the receiver's scope.
fun ScopeDSL.setArtHolderCommonDependencies() {
    // Each resolution builds a new repository, so callers never share pagination state. A missing
    // binding for any of the nine dependencies fails only when the repository is first requested,
    // not when the scope is declared.
    factory { ArtListPaginationFoundationRepositoryImpl(get<RemoteArtFoundationDataSource>(), get<NetworkChecker>(), get<LocalBookFoundationDataSource>(), get<CoroutineDispatcherProvider>(), get<MLModelVersionLocalDataSource>(), get<ArtListResponseFilter>(), get<DoNotRecommendBookEventHolder>(), get<ReadProgressDelegatesWrapper>(), get<SubscribingToPreorderBookEventHolder>()) }.bind<ArtListPaginationFoundationRepository>()
}
