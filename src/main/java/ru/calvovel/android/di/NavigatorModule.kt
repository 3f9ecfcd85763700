package ru.calvovel.android.di

import kotlin.reflect.KClass
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.AppNavigatorImpl
import ru.calvovel.android.belverex.cancel.navigator.BelverexCancelFlowNavigator
import ru.calvovel.android.checkout.core.domain.usecase.IsNewCheckoutEnabledUseCase
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigator
import ru.calvovel.android.di.bookbutton.BookButtonNavigatorImpl
import ru.calvovel.android.di.booklist.FoundationBookListLauncherImpl
import ru.calvovel.android.di.dialogmanager.DialogManagerActivityHelperImpl
import ru.calvovel.android.di.navigator.FiltersNavigatorImpl
import ru.calvovel.android.di.navigator.IsComposeBooksListEnabledUseCase
import ru.calvovel.android.di.navigator.LitresSubscriptionNavigatorImpl
import ru.calvovel.android.di.navigator.NavigationSelveNixBannerImpl
import ru.calvovel.android.di.navigator.PdfReaderNavigatorImpl
import ru.calvovel.android.di.navigator.ProfileNavigatorImpl
import ru.calvovel.android.di.provider.CurrentActivityProviderImpl
import ru.calvovel.android.di.provider.FragmentAdapterListFactory
import ru.calvovel.android.di.provider.NavigatorProviderImpl
import ru.calvovel.android.di.provider.book.options.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.di.talleza.TalleZaNavigatorImpl
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper
import ru.calvovel.android.feature.booklist.MyBooksScreenRouterImpl
import ru.calvovel.android.feature.pdfreader.navigator.PdfReaderNavigator
import ru.calvovel.android.feature.selvenix.SelveNixNavigatorImpl
import ru.calvovel.android.features.talleza.navigator.TalleZaNavigator
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.profile.ProfileNavigator
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.readerbutton.navigation.BookButtonNavigator
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.solnovio.navigation.SolnoVioNavigator
import ru.calvovel.android.solnovio.navigation.SolnoVioNavigatorImpl
import ru.calvovel.android.user.mybooks.launcher.AddBookToBookListLauncher
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter
import ru.calvovel.android.reviews.navigation.ReviewNavigator
import ru.calvovel.android.sequence.navigation.SequenceNavigator
import ru.calvovel.android.shared.readgoalbanner.navigation.NavigationSelveNixBanner
import ru.calvovel.android.subscription.di.LitresSubscriptionNavigator
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.ReviewNavigatorImpl
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceNavigatorImpl

/** The navigators that the features use to open each other's screens. */
// The declarations of LambdaDispatcher index 6: singletons for long-lived navigators and
// providers, factories for per-use navigators.
@Suppress("UNCHECKED_CAST")
fun navigatorModule(): Module = module {
    single<LitresSubscriptionNavigatorImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<LitresSubscriptionNavigatorImpl>) bind LitresSubscriptionNavigator::class
    factory<PdfReaderNavigatorImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<PdfReaderNavigatorImpl>) bind PdfReaderNavigator::class
    factory<BookButtonNavigatorImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<BookButtonNavigatorImpl>) bind BookButtonNavigator::class
    factory<TalleZaNavigatorImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x3() as Definition<TalleZaNavigatorImpl>) bind TalleZaNavigator::class
    single { NavigationSelveNixBannerImpl(get(), get()) } binds arrayOf(NavigationSelveNixBanner::class)
    single {
        SelveNixNavigatorImpl(
            navigatorProvider = get(),
            appNavigator = get(),
            eBookLauncher = get(),
            loadSyncedBookLauncher = get(),
            coroutineDispatcherProvider = get(),
            playAudioBookScenario = get(),
            getSelveNixConditionUseCase = get(),
            appConfigurationProvider = get(),
        )
    } binds arrayOf(SelveNixNavigator::class)
    factory<IsNewCheckoutEnabledUseCase>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x4() as Definition<IsNewCheckoutEnabledUseCase>)
    // One singleton is bound to three types, so AppNavigator, BelverexCancelFlowNavigator and
    // BaseNavigator all resolve to the same object.
    single<AppNavigatorImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x2() as Definition<AppNavigatorImpl>) binds arrayOf<KClass<*>>(AppNavigator::class, BelverexCancelFlowNavigator::class, BaseNavigator::class)
    factory<IsComposeBooksListEnabledUseCase>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x5() as Definition<IsComposeBooksListEnabledUseCase>)
    factory<ProfileNavigator> { ProfileNavigatorImpl(get()) }
    factory<FragmentAdapterListFactory>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x6() as Definition<FragmentAdapterListFactory>)
    single {
        MyBooksScreenRouterImpl(
            get(), get(), get(), get(), get(), get(),
            openBookOptionsDialogLauncherProvider = get(),
            accountDependencyProvider = get(),
            selveNixNavigator = get(),
            selveNixAnalytics = get(),
            showYearReviewScenario = get(),
            accountProvider = get(),
            abTestService = get(),
            startCampaignUseCase = get()
        )
    } binds arrayOf(MyBooksScreenRouter::class)
    single { NavigatorProviderImpl() } binds arrayOf(NavigatorProvider::class)
    single<FoundationBookListLauncherImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x3() as Definition<FoundationBookListLauncherImpl>) bind FoundationBookListLauncher::class
    factory<FiltersNavigatorImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x7() as Definition<FiltersNavigatorImpl>) bind FiltersNavigator::class
    factory { OpenBookOptionsDialogLauncherProvider(get<NavigatorProvider>()) }
    factory { AddBookToBookListLauncher(get<NavigatorProvider>()) }
    factory<DialogManagerActivityHelperImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x8() as Definition<DialogManagerActivityHelperImpl>) bind DialogManagerActivityHelper::class
    // A singleton, so all callers observe the same tracked activity.
    single<CurrentActivityProviderImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x4() as Definition<CurrentActivityProviderImpl>) bind CurrentActivityProvider::class
    factory<SequenceNavigatorImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x9() as Definition<SequenceNavigatorImpl>) bind SequenceNavigator::class
    factory<ReviewNavigatorImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x10() as Definition<ReviewNavigatorImpl>) bind ReviewNavigator::class
    factory<SolnoVioNavigatorImpl>(definition = NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x11() as Definition<SolnoVioNavigatorImpl>) bind SolnoVioNavigator::class
}
