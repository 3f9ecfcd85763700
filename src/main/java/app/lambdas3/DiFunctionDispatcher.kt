/*
 * Picks one of seventeen two-argument bodies by a selector fixed at construction, so one Function2
 * class can serve as many different callbacks. Most branches are Koin-style factories: they cast
 * p1 to Scope and p2 to ParametersHolder, resolve dependencies from the scope and return a new
 * object. Branches 1, 7 and 10 are composable bodies that take a Composer and an Int of changed
 * flags and return Unit. Branch 4 is a navigation callback taking BaseNavigation and Context. Each
 * branch casts without checking, so the caller must pair the selector with the argument types that
 * branch expects, or the cast throws.
 */
package app.lambdas3

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.work.WorkManager
import app.di.callComposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.LitresApp
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelFlowFragment
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalDravaZoPriceUseCase
import ru.calvovel.android.dravazo.presentation.DravaZoMiniSaleBlockPriceCreator
import ru.calvovel.android.bookcard.domain.creator.MiniSaleBlockCreator
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.domain.usecases.GetDownloadedBooksUseCase
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.di.javaAppKoinModule
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.feature.pdfreader.di.pdfReaderModule
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.network.foundation.di.NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedInjectDefaultClosure0x30x1
import ru.calvovel.android.network.foundation.di.networkRequestsJson
import ru.calvovel.android.network.foundation.interceptors.DefaultQueryParameterInterceptor
import ru.calvovel.android.partner.repository.property.SystemPropertyRepositoryImpl
import ru.calvovel.android.playerx.di.createDownloadStateDataSource
import ru.calvovel.android.reader.readernew.additional.search.ui.components.EmptyStub
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.SlotIcon
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingRepositoryImpl
import ru.calvovel.android.reader.upsale.compose.UpsellViewModel
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleClosure1x23x1
import ru.calvovel.android.tiles.di.featureTilesModule

/**
 * The selector is read on every call and never changes, so each instance always runs the same
 * branch; for example, DiFunctionDispatcher(6) always builds a ReaderPdfSettingRepositoryImpl.
 */
class DiFunctionDispatcher(val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result type depends on the branch: a newly built dependency for factory branches, and
     * Unit for the composable and navigation branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Selectors 0 to 15 each have their own branch; any other value, including negatives,
        // falls through to the interceptor built in else.
        return when (selector) {
            0 -> {
                val scope = p1 as Scope
                // The result of this cast is discarded, but the cast still runs as a type check.
                // Passing anything other than a ParametersHolder, null included, throws here even
                // though the holder is never used.
                p2 as ParametersHolder
                // Each get passes a null qualifier and null parameters, so it resolves the plain
                // unqualified definition for that class in this scope.
                MiniSaleBlockCreator(
                    scope.get<DravaZoMiniSaleBlockPriceCreator>(DravaZoMiniSaleBlockPriceCreator::class, null, null),
                    scope.get<ResourceProvider>(ResourceProvider::class, null, null),
                    scope.get<FindMinimalDravaZoPriceUseCase>(FindMinimalDravaZoPriceUseCase::class, null, null),
                )
            }
            1 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The low two bits of the flags decide the first argument. With intValue = 2, (2
                // and 3) = 2 gives false and (2 and 1) = 0, which lets the composer skip the body.
                // With intValue = 3, (3 and 3) = 3 gives true.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Tracing calls are made only while a trace is running, and each start is
                    // paired with the end below so the trace events stay balanced.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1406416085, intValue, -1,
                            "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$-1406416085.<anonymous> (Scaffold.kt:183)",
                        )
                    }
                    // Between the start and the end this group emits nothing, so when it executes,
                    // only the trace events happen.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On the skip path the composer jumps to the end of this group instead of
                    // re-running it.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // touches the module's file so that it is initialized
                pdfReaderModule
                // The Android application is taken from the Koin scope rather than from an
                // argument, so this branch only needs the scope.
                WorkManager.getInstance(scope.androidApplication())
            }
            3 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The lookup key is ArtListPaginationFoundationRepository, and the resolved
                // instance is then typed as a BookFlowFoundationRepository of MiniBookDomain for
                // the constructor.
                LoadMoreArtListByUrlUseCase(
                    scope.get<BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>>(ArtListPaginationFoundationRepository::class, null, null),
                )
            }
            4 -> {
                val navigation = p1 as BaseNavigation
                val context = p2 as Context
                // The title is read from the passed Context each time the callback runs, so it
                // follows the Context's current resources.
                val string = context.getString(ru.calvovel.android.audio.R.string.belverex_litres_title)
                // The screen is wrapped in a full-screen placeholder fragment built around
                // BelverexCancelFlowFragment, with the two middle arguments left null. It is then
                // pushed onto the given navigation stack.
                navigation.pushFragment(FullScreenPlaceholderFragment.newInstance(BelverexCancelFlowFragment::class.java, null, null, string))
                Unit
            }
            5 -> {
                p1 as Scope
                p2 as ParametersHolder
                // touches the module's file so that it is initialized
                javaAppKoinModule
                // No scope lookups are needed; the repository is built with no arguments.
                SystemPropertyRepositoryImpl()
            }
            6 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The only dependency is the shared LTPreferences from the scope.
                ReaderPdfSettingRepositoryImpl(
                    scope.get<LTPreferences>(LTPreferences::class, null, null),
                )
            }
            7 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1774514466, intValue, -1,
                            "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchContentKt.lambda\$1774514466.<anonymous> (ReaderSearchContent.kt:122)",
                        )
                    }
                    callComposable(composer, 0) { EmptyStub() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The Boolean is read from index 0 of the holder, so the caller must supply at
                // least one parameter of that type. It becomes the seventh constructor argument
                // below.
                val booleanValue = holder.elementAt<Boolean>(
                    0,
                    androidx.compose.runtime.PackageInfoOrParametersCallbacks.d(scope, "\$this\$viewModel", holder, "<destruct>", Boolean::class.javaObjectType),
                )
                // Seven of the eight arguments come from the scope; only the Boolean comes from
                // the call-site parameters.
                UpsellViewModel(
                    scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
                    scope.get<GetDetailedCardBookInfoUseCase>(GetDetailedCardBookInfoUseCase::class, null, null),
                    scope.get<DynamicUpsellDataManager>(DynamicUpsellDataManager::class, null, null),
                    scope.get<HomepageAnalytic>(HomepageAnalytic::class, null, null),
                    scope.get<GetDownloadedBooksUseCase>(GetDownloadedBooksUseCase::class, null, null),
                    scope.get<AppNavigator>(AppNavigator::class, null, null),
                    booleanValue,
                    scope.get<LTPreferences>(LTPreferences::class, null, null),
                )
            }
            // Unlike the other factories, this branch resolves its dependency by the named
            // qualifier CHANGE_BOOK_TIMER_TRACKER instead of by class alone. p2 is never cast
            // here.
            9 -> (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.ResetTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.CHANGE_BOOK_TIMER_TRACKER))) }
            10 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2127032363, intValue, -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$SlotIconKt.lambda\$-2127032363.<anonymous> (SlotIcon.kt:52)",
                        )
                    }
                    // The brightness icon comes from a vector drawable resource and is drawn at
                    // 24.dp through callComposable with this composer.
                    callComposable(composer, 48) { SlotIcon(
                        ImageVector.vectorResource(ru.calvovel.android.audio.R.drawable.ic_reader_settings_brightness),
                        24.dp,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                RefreshCurrentPageArtListFromCacheUseCase(
                    scope.get<ArtListPaginationFoundationRepository>(ArtListPaginationFoundationRepository::class, null, null),
                )
            }
            // Both casts happen before the call, so a wrong argument type fails here and not
            // inside createDownloadStateDataSource.
            12 -> createDownloadStateDataSource(
                p1 as Scope, p2 as ParametersHolder,
            )
            // The single constructor argument comes from get() with its type inferred from the
            // constructor parameter. p2 is not checked in this branch.
            13 -> (p1 as Scope).run { ru.calvovel.android.playerx.domain.usecase.timer.SetTimeInSecUntilEndUseCase(get()) }
            14 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // touches the module's file so that it is initialized
                supportHomepageModule
                // The first argument is a static value from the app class and is not resolved from
                // the scope. The other three come from the scope.
                BookListListenersImpl(
                    LitresApp.getATypeForApp(),
                    scope.get<AppNavigator>(AppNavigator::class, null, null),
                    scope.get<FoundationBookListLauncher>(FoundationBookListLauncher::class, null, null),
                    scope.get<ReaderUpsaleAnalytics>(ReaderUpsaleAnalytics::class, null, null),
                )
            }
            15 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // touches the module's file so that it is initialized
                featureTilesModule
                // The scope itself is handed to the closure object, so any lookups it needs happen
                // later against this same scope.
                FeatureTilesModuleFeatureTilesModuleClosure1x23x1(
                    scope,
                )
            }
            else -> {
                // Every selector not matched above ends up here, so an out-of-range selector
                // quietly builds this interceptor instead of failing.
                val scope = p1 as Scope
                p2 as ParametersHolder
                // touches the module's file so that it is initialized (NetworkFoundationModule.kt's top-level value)
                networkRequestsJson
                // The closure serves as the lazy initializer. With SYNCHRONIZED it runs at most
                // once, on first access, even under concurrent use, so the interceptor's
                // dependency is not resolved at construction.
                DefaultQueryParameterInterceptor(
                    lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED,
                        NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedInjectDefaultClosure0x30x1(scope, null, null),
                    ),
                )
            }
        }
    }
}
