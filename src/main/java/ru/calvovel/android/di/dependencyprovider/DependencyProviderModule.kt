package ru.calvovel.android.di.dependencyprovider

import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.di.ReaderSettingsDependencyProvider
import ru.calvovel.android.advertising.AdsDependencyProvider
import ru.calvovel.android.book.options.di.BookOptionsProvider
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.currency.CurrencyNotifyProvider
import ru.calvovel.android.data.notifications.NotificationSubscriptionRepositoryImpl
import ru.calvovel.android.di.pdf.PdfReaderDependencyProviderImpl
import ru.calvovel.android.di.provider.AccountDependencyProviderImpl
import ru.calvovel.android.di.provider.AdsDependencyProviderImpl
import ru.calvovel.android.di.provider.BookListManagerImpl
import ru.calvovel.android.di.provider.BookViewHolderProviderImpl
import ru.calvovel.android.di.provider.LegacyBookViewHolderProviderImpl
import ru.calvovel.android.di.provider.LegacyPurchaseDependencyProviderImpl
import ru.calvovel.android.di.provider.DownloaderDependencyProviderImpl
import ru.calvovel.android.di.provider.EbookDependencyProviderImpl
import ru.calvovel.android.di.provider.EditorialDetailsDependencyProviderImpl
import ru.calvovel.android.di.provider.GenreDependencyProviderImpl
import ru.calvovel.android.di.provider.IxreNiaDependencyProviderImpl
import ru.calvovel.android.di.provider.LibraryDependencyProviderImpl
import ru.calvovel.android.di.provider.LoginDependencyProviderImpl
import ru.calvovel.android.di.provider.ManagersDependencyProviderImpl
import ru.calvovel.android.di.provider.NewsDependencyProviderImpl
import ru.calvovel.android.di.provider.OtsidDialogDependencyProviderImpl
import ru.calvovel.android.di.provider.ProfileDependencyProviderImpl
import ru.calvovel.android.di.provider.PurchaseDependencyProviderImpl
import ru.calvovel.android.di.provider.SearchDependencyProviderImpl
import ru.calvovel.android.di.provider.SliderDependencyProviderImpl
import ru.calvovel.android.di.provider.StoreDependencyProviderImpl
import ru.calvovel.android.di.provider.UpsellDependencyProviderImpl
import ru.calvovel.android.di.provider.book.options.BookOptionsProviderImpl
import ru.calvovel.android.di.provider.foundation.NetworkFoundationDependencyImpl
import ru.calvovel.android.di.provider.ralvifen.CurrencyNotifyProviderImpl
import ru.calvovel.android.di.provider.reader.ReaderSettingsDependencyProviderImpl
import ru.calvovel.android.di.provider.splash.BookProviderImpl
import ru.calvovel.android.di.provider.splash.SplashActivityProviderImpl
import ru.calvovel.android.di.purchase.PurchaseUtilsDependencyImpl
import ru.calvovel.android.downloader.di.DownloadDependencyProvider
import ru.calvovel.android.editorial.detail.di.EditorialDetailsDependencyProvider
import ru.calvovel.android.feature.pdfreader.di.provider.PdfReaderDependencyProvider
import ru.calvovel.android.feedback.di.IxreNiaDependencyProvider
import ru.calvovel.android.genres.GenresDependencyProvider
import ru.calvovel.android.managers.di.ManagersDependencyProvider
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency
import ru.calvovel.android.news.di.NewsDependencyProvider
import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository
import ru.calvovel.android.otsiddialog.domain.OtsidDialogDependencyProvider
import ru.calvovel.android.profile.di.ProfileDependencyProvider
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider
import ru.calvovel.android.redirect.domain.RedirectDependencyProvider
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider
import ru.calvovel.android.shared.library.di.LibraryDependencyProvider
import ru.calvovel.android.shared.reader.EbookDependencyProvider
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.splash.providers.BookProvider
import ru.calvovel.android.splash.providers.SplashDependencyProvider
import ru.calvovel.android.utils.redirect.RedirectDependencyProviderImpl
import ru.calvovel.search.di.SearchDependencyProvider

/** The app's implementations of the dependency providers that the feature modules ask for. */
// The declarations of DispatchingFunction1's else branch: most providers are singletons bound to
// their interfaces; the news, redirect, UX feedback, PDF reader and OTSID dialog providers are
// factories, so each lookup creates a new instance.
@Suppress("UNCHECKED_CAST")
fun dependencyProviderModule(): Module = module {
    single<NotificationSubscriptionRepositoryImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<NotificationSubscriptionRepositoryImpl>) bind NotificationSubscriptionRepository::class
    factory<NewsDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<NewsDependencyProviderImpl>) binds arrayOf(NewsDependencyProvider::class)
    single {
        StoreDependencyProviderImpl(
            context = androidApplication(),
            operatorSubscriptionsDialogSelector = get(),
            eBookLauncher = get(),
            playAudioBookScenario = get(),
            downloadBookScenario = get(),
            coroutineDispatcherProvider = get(),
            postponeBookScenario = get()
        )
    } binds arrayOf(StoreDependencyProvider::class)
    single<SliderDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x2() as Definition<SliderDependencyProviderImpl>) bind SliderDependencyProvider::class
    single<AdsDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x3() as Definition<AdsDependencyProviderImpl>) bind AdsDependencyProvider::class
    single<AccountDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x4() as Definition<AccountDependencyProviderImpl>) bind AccountDependencyProvider::class
    single<LoginDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x5() as Definition<LoginDependencyProviderImpl>) bind LoginDependencyProvider::class
    single<ManagersDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x6() as Definition<ManagersDependencyProviderImpl>) bind ManagersDependencyProvider::class
    single<ProfileDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x7() as Definition<ProfileDependencyProviderImpl>) bind ProfileDependencyProvider::class
    single<DownloaderDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x8() as Definition<DownloaderDependencyProviderImpl>) bind DownloadDependencyProvider::class
    single<EbookDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x9() as Definition<EbookDependencyProviderImpl>) bind EbookDependencyProvider::class
    single<SearchDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x10() as Definition<SearchDependencyProviderImpl>) bind SearchDependencyProvider::class
    single<GenreDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x11() as Definition<GenreDependencyProviderImpl>) bind GenresDependencyProvider::class
    single<CurrencyNotifyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x12() as Definition<CurrencyNotifyProviderImpl>) bind CurrencyNotifyProvider::class
    single<UpsellDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x13() as Definition<UpsellDependencyProviderImpl>) bind UpsellDependencyProvider::class
    single<LibraryDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x14() as Definition<LibraryDependencyProviderImpl>) bind LibraryDependencyProvider::class
    single<PurchaseDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x15() as Definition<PurchaseDependencyProviderImpl>) bind PurchaseDependencyProvider::class
    single<ReaderSettingsDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x16() as Definition<ReaderSettingsDependencyProviderImpl>) bind ReaderSettingsDependencyProvider::class
    single<EditorialDetailsDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x17() as Definition<EditorialDetailsDependencyProviderImpl>) bind EditorialDetailsDependencyProvider::class
    factory<RedirectDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<RedirectDependencyProviderImpl>) bind RedirectDependencyProvider::class
    factory<IxreNiaDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x3() as Definition<IxreNiaDependencyProviderImpl>) binds arrayOf(IxreNiaDependencyProvider::class)
    factory<PdfReaderDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x4() as Definition<PdfReaderDependencyProviderImpl>) bind PdfReaderDependencyProvider::class
    single<PurchaseUtilsDependencyImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x18() as Definition<PurchaseUtilsDependencyImpl>) bind PurchaseUtilsDependency::class
    // The first seven arguments are positional, in the constructor's parameter order.
    single {
        BookViewHolderProviderImpl(
            get(), get(), get(), get(), get(), get(), get(),
            addBookToBookListLauncher = get(),
            searchDependencyProvider = get(),
            abTestService = get(),
            getUserUseCase = get(),
            accountDependencyProvider = get(),
            bookShelvesManager = get(),
            putArtToArchiveScenario = get(),
            postponeBookScenario = get()
        )
    } binds arrayOf(BookViewHolderProvider::class)
    // The legacy list holders' providers (my books' shelf and search rows).
    single {
        LegacyBookViewHolderProviderImpl(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    } bind ru.calvovel.android.book.ui.holders.BookViewHolderProvider::class
    single { LegacyPurchaseDependencyProviderImpl(get(), get(), get()) } bind ru.calvovel.android.core.observers.purchase.PurchaseDependencyProvider::class
    single { BookOptionsProviderImpl(get<ShareManager>()) } bind BookOptionsProvider::class
    single<BookListManagerImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x19() as Definition<BookListManagerImpl>) bind BookListManager::class
    single<BookProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x20() as Definition<BookProviderImpl>) bind BookProvider::class
    single<SplashActivityProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x21() as Definition<SplashActivityProviderImpl>) bind SplashDependencyProvider::class
    // Every dependency but the account provider is resolved lazily, on first use.
    single {
        NetworkFoundationDependencyImpl(
            accountProvider = get(),
            authProvider = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
            remoteConfig = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
            getAbTestVarioqubeHeaderDataUseCase = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
            okHttpClient = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
            appAbTestService = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
            appConfigurationProvidere = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
            createOrGetSuperSidUseCase = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
        )
    } binds arrayOf(NetworkFoundationDependency::class)
    factory<OtsidDialogDependencyProviderImpl>(definition = DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x5() as Definition<OtsidDialogDependencyProviderImpl>) bind OtsidDialogDependencyProvider::class
}
