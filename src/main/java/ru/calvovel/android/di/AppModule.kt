package ru.calvovel.android.di

import androidx.work.WorkManager
import app.lambdas3.ComposeDispatchLambda
import app.lambdas3.DefinitionDispatcher12
import app.lambdas3.DefinitionDispatcher13
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher19
import app.lambdas3.SwitchFunction22
import org.koin.core.definition.Definition
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.analytics.di.AnalyticsDependencyProvider
import ru.calvovel.android.book.url.generator.ResourceUrlGeneratorDependencyProvider
import ru.calvovel.android.booklist.di.BookListHolderDependencyProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.push.common.NotificationChannelManagerWrapper
import ru.calvovel.android.core.AppIdProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.di.managers.BookManager
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.currency.OnInterfaceLanguageResetCallback
import ru.calvovel.android.darkmode.di.ActivityUiModeDependencyProvider
import ru.calvovel.android.di.common.SnackbarDependencyProviderImpl
import ru.calvovel.android.di.common.SubscriptionHelperWrapperImpl
import ru.calvovel.android.di.common.UiLangProviderImpl
import ru.calvovel.android.di.provider.AccountProviderImpl
import ru.calvovel.android.di.provider.AnalyticsDependencyProviderImpl
import ru.calvovel.android.di.provider.ActivityUiModeDependencyProviderImpl
import ru.calvovel.android.di.provider.AppIdProviderImpl
import ru.calvovel.android.di.provider.BookCoverUrlProviderImpl
import ru.calvovel.android.di.provider.BookListHolderDependencyProviderImpl
import ru.calvovel.android.di.provider.BookListUpsaleListenersImpl
import ru.calvovel.android.di.provider.BookManagerImpl
import ru.calvovel.android.di.provider.CurrentTimeProviderImpl
import ru.calvovel.android.di.provider.DeleteBookFileProviderImpl
import ru.calvovel.android.di.provider.NetworkDependencyProviderImpl
import ru.calvovel.android.di.provider.OnboardingProviderImpl
import ru.calvovel.android.di.provider.PlayerDependencyProviderImpl
import ru.calvovel.android.di.provider.RemoteConfigDependencyProviderImpl
import ru.calvovel.android.di.provider.ResourceUrlGeneratorDependencyProviderImpl
import ru.calvovel.android.di.provider.SelveNixDepsProviderImpl
import ru.calvovel.android.di.provider.WebtoonDependencyProviderImpl
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.genres.data.GenreCacheTimeDataSource
import ru.calvovel.android.network.di.NetworkDependencyProvider
import ru.calvovel.android.network.foundation.utils.UiLangProvider
import ru.calvovel.android.onboarding.OnboardingProvider
import ru.calvovel.android.player.AudioPlayerInteractor
import ru.calvovel.android.player.PlayerDependencyProvider
import ru.calvovel.android.downloader.di.AudioPlayerInteractor as DownloaderAudioPlayerInteractor
import ru.calvovel.android.player.shared.SharedPlayerDependencyProvider
import ru.calvovel.android.playerx.interaction.dependency.PlayerSelveNixDependencyProvider
import ru.calvovel.android.providers.BookCoverUrlProvider
import ru.calvovel.android.remoteconfig.interaction.RemoteConfigDependencyProvider
import ru.calvovel.android.store.listeners.StoreBookListListeners
import ru.calvovel.android.store.listeners.UpsellBookListListeners
import ru.calvovel.android.user.mybooks.domain.provider.DeleteBookFileProvider
import ru.calvovel.android.user.mybooks.domain.provider.MyBooksDependencyProvider
import ru.calvovel.android.webtoon.di.WebtoonDependencyProvider

/**
 * The app's implementations of the providers through which the feature modules reach app-level
 * code: the account, the app id, book covers and files, the network and remote config, onboarding
 * and the reading goals.
 */
val appModule: Module = module {
    single<AccountProvider> { AccountProviderImpl(get(), get(), get()) }
    single<ActivityUiModeDependencyProvider> { ActivityUiModeDependencyProviderImpl(ActivityShownObserver) }
    single<AppIdProvider> { AppIdProviderImpl(get()) }
    single<BookCoverUrlProvider> { BookCoverUrlProviderImpl(get()) }
    single<BookListHolderDependencyProvider> { BookListHolderDependencyProviderImpl(get(), get()) }
    factory { BookListUpsaleListenersImpl(appNavigator = get(), readerUpsaleAnalytics = get()) } binds
        arrayOf(UpsellBookListListeners::class, StoreBookListListeners::class)
    single<BookManager> { BookManagerImpl(get(), get(), get(), get()) }
    @Suppress("UNCHECKED_CAST")
    single<BookDownloadManager>(definition = LambdaDispatcher16(18) as Definition<BookDownloadManager>)
    single<CurrentTimeProvider> { CurrentTimeProviderImpl() }
    single<DeleteBookFileProvider> { DeleteBookFileProviderImpl(get(), LTBookDownloadManager) }
    single<NetworkDependencyProvider> { NetworkDependencyProviderImpl() }
    single<OnboardingProvider> { OnboardingProviderImpl }
    single<RemoteConfigDependencyProvider> { RemoteConfigDependencyProviderImpl(get()) }
    single<ResourceUrlGeneratorDependencyProvider> { ResourceUrlGeneratorDependencyProviderImpl(get()) }
    single<SnackbarDependencyProvider> { SnackbarDependencyProviderImpl() }
    single { SelveNixDepsProviderImpl(get(), get(), get(), get(), get()) } binds
        arrayOf(MyBooksDependencyProvider::class, PlayerSelveNixDependencyProvider::class)
    single<WebtoonDependencyProvider> { WebtoonDependencyProviderImpl(get()) }
    // The process-wide locale helper, and the genre cache times it drops when the interface
    // language is reset.
    single { LTLocaleHelper.getInstance() }
    single { AudioPlayerInteractor.getInstance() } bind DownloaderAudioPlayerInteractor::class
    single<UiLangProvider> { UiLangProviderImpl(get()) }
    // The process-wide WorkManager the background syncs enqueue on.
    single { WorkManager.getInstance(androidApplication()) }
    single { GenreCacheTimeDataSource(get(), get()) } bind OnInterfaceLanguageResetCallback::class
    // The analytics, player and subscription providers and the shown-activity observer, from their
    // merged definition bodies.
    @Suppress("UNCHECKED_CAST")
    single<AnalyticsDependencyProviderImpl>(definition = SwitchFunction22(12) as Definition<AnalyticsDependencyProviderImpl>) bind AnalyticsDependencyProvider::class
    @Suppress("UNCHECKED_CAST")
    single<PlayerDependencyProviderImpl>(definition = LambdaDispatcher19(13) as Definition<PlayerDependencyProviderImpl>) binds arrayOf(SharedPlayerDependencyProvider::class, PlayerDependencyProvider::class)
    @Suppress("UNCHECKED_CAST")
    single<SubscriptionHelperWrapperImpl>(definition = DefinitionDispatcher12(13) as Definition<SubscriptionHelperWrapperImpl>) bind SubscriptionHelperWrapper::class
    @Suppress("UNCHECKED_CAST")
    single<NotificationChannelManagerWrapper>(definition = DefinitionDispatcher13(10) as Definition<NotificationChannelManagerWrapper>)
    @Suppress("UNCHECKED_CAST")
    single<ActivityShownObserver>(definition = ComposeDispatchLambda(17) as Definition<ActivityShownObserver>)
}
