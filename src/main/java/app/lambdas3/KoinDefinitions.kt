/*
 * Implements one two-argument function whose behaviour is chosen by the integer index fixed at
 * construction, so each instance always runs the same branch. Most branches treat the first
 * argument as a Koin Scope, resolve constructor arguments with scope.get, and return a newly built
 * object. Branches 12 and 15 also read positional values from a ParametersHolder passed as the
 * second argument. Branches 1 and 2 read layout or app-bar values, and branches 8 and 11 run
 * composable content with the caller's Composer. Each caller must pass argument types that match
 * its branch, because every branch casts its inputs directly.
 */
package app.lambdas3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.res.stringResource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytic.manager.AnalyticManagerImpl
import ru.calvovel.android.analytic.manager.domain.usecase.DeleteCachedEventUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.GetAllCachedEventByAnalyticUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.SaveCachedEventUseCase
import ru.calvovel.android.analytic.manager.provider.GlobalEventListProvider
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentReducer
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentStateHandlerImpl
import ru.calvovel.android.checkout.parts.payments.googleplay.saveStateHandler
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.data.sequence.SequenceRepositoryImpl
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.di.provider.splash.ShortcutsProviderImpl
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.editorial.detail.di.EditorialDetailsDependencyProvider
import ru.calvovel.android.editorial.detail.domain.models.blocks.usecase.GetMineBookSignUseCase
import ru.calvovel.android.editorial.detail.ui.EditorialDetailViewModel
import ru.calvovel.android.editorial.domain.usecase.GetEditorialDetailByIdUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.inappupdate.domain.InAppUpdateSettingsRepository
import ru.calvovel.android.inappupdate.domain.ResetInAppUpdateSettingsUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AuthorApi
import ru.calvovel.android.network.foundation.api.SequenceApi
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.playerx.di.buildUpstreamCacheDataSourceFactory
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.usecase.GetReviewsForUserUseCase
import ru.calvovel.android.sequence.ui.sequence.SaleSequenceButton
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.useCase.UserOperatorSubscriptionsUseCase
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.data.repository.MyBookDownloadRepositoryImpl
import ru.calvovel.android.user.mybooks.domain.usecase.UpdateMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.launcher.RenameBookListLauncher
import ru.calvovel.android.user.mybooks.presentation.ui.menu.viewmodel.BookListActionMenuViewModel
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * The index never changes after construction, and the when block below dispatches on it on every
 * invoke call.
 */
class KoinDefinitions(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both parameters are untyped, so a wrong argument type for the chosen branch fails at its
     * cast with ClassCastException rather than at compile time.
     */
    public override operator fun invoke(first: Any?, second: Any?): Any? {
        // Indices 0 to 15 have their own branches. Every other value, negatives included, falls to
        // the else branch, which builds the upstream cache data source factory from a Scope and a
        // ParametersHolder.
        return when (index) {
            0 -> {
                val scope = first as Scope
                // The repository is looked up only by its generic type with MiniBookDomain as the
                // argument. Index 9 builds the same use case but passes an extra argument to the
                // lookup.
                LoadMoreArtListByUrlUseCase(scope.get<BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>>())
            }
            // Returns the largest intrinsic height the measurable reports for the width given as
            // the second argument, boxed as an Int.
            1 -> (first as IntrinsicMeasurable).maxIntrinsicHeight(second as Int)
            2 -> {
                val state = second as TopAppBarState
                // The first argument is ignored here, so it may be null. The result is a
                // three-element list: height offset limit, height offset and content offset, in
                // that order.
                listOf(state.heightOffsetLimit, state.heightOffset, state.contentOffset)
            }
            3 -> {
                val scope = first as Scope
                // This qualifier selects which StateHandlerScope binding is resolved, in case more
                // than one exists.
                val qualifier: StringQualifier = StringQualifier("GOOGLE_PLAY_STATE_HANDLER_SCOPE")
                // The scope is resolved once and kept in a local, so the handler's constructor and
                // saveStateHandler receive the same object.
                val stateHandlerScope = scope.get<StateHandlerScope>(qualifier)
                // The branch returns the value of saveStateHandler, not the freshly built handler
                // itself. The four constructor arguments are positional, so their order must match
                // the constructor.
                GooglePlayPaymentStateHandlerImpl(
                    scope.get<GooglePlayPaymentEffectHandler>(),
                    scope.get<StateHandlerLogger>(),
                    stateHandlerScope,
                    scope.get<GooglePlayPaymentReducer>()
                ).saveStateHandler(
                    stateHandlerScope,
                    scope.get<SavePaymentStateRepository>()
                )
            }
            4 -> {
                val scope = first as Scope
                // Resolves the review repository from the scope and wraps it in a new use case on
                // each call.
                GetReviewsForUserUseCase(scope.get<ReviewRepository>())
            }
            5 -> {
                // The scope is bound to this odd name but is used like the scope in the other
                // branches.
                val `$this$single` = first as Scope
                // All six dependencies are passed positionally, so reordering these lines would
                // hand the constructor the wrong types.
                SequenceRepositoryImpl(
                    `$this$single`.get<DatabaseHelper>(),
                    `$this$single`.get<Logger>(),
                    `$this$single`.get<SequenceApi>(),
                    `$this$single`.get<AuthorApi>(),
                    `$this$single`.get<CoroutineDispatcherProvider>(),
                    `$this$single`.get<SequenceSubscriptionsRepository>()
                )
            }
            6 -> {
                val scope = first as Scope
                // Builds a new use case around the account manager resolved from the scope.
                UserOperatorSubscriptionsUseCase(scope.get<AccountManager>())
            }
            7 -> {
                val scope = first as Scope
                // Builds a new reset use case over the in-app update settings repository.
                ResetInAppUpdateSettingsUseCase(scope.get<InAppUpdateSettingsRepository>())
            }
            8 -> {
                // Shows the filled close icon, tinted with the theme's primary content colour and
                // labelled with the localized close description.
                val content: @Composable () -> Unit = {
                    val close = Icons.Filled.Close
                    val contentPrimary = MaterialTheme.colorScheme.getContentPrimary()
                    Icon(close, stringResource(R.string.close_description), tint = contentPrimary)
                }
                // A composable lambda compiles to (Composer, Int) -> Unit; run it with the caller's composer.
                @Suppress("UNCHECKED_CAST")
                val composable = content as (Composer, Int) -> Unit
                // The first argument must be the active Composer, and the Int is passed through
                // unchanged.
                composable(first as Composer, second as Int)
                // Returns Unit explicitly, so callers of this branch always get Unit back.
                Unit
            }
            9 -> {
                val scope = first as Scope
                // This lookup differs from index 0 only by the
                // ArtListPaginationFoundationRepository::class argument.
                LoadMoreArtListByUrlUseCase(
                    scope.get<BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>>(ArtListPaginationFoundationRepository::class)
                )
            }
            10 -> {
                val scope = first as Scope
                // The first scope.get has no explicit type, so its type is inferred from the first
                // constructor parameter. The other eleven are typed and passed in constructor
                // order.
                AnalyticManagerImpl(
                    scope.get(),
                    scope.get<GlobalEventListProvider>(),
                    scope.get<GetAllCachedEventByAnalyticUseCase>(),
                    scope.get<DeleteCachedEventUseCase>(),
                    scope.get<SaveCachedEventUseCase>(),
                    scope.get<CurrentTimeProvider>(),
                    scope.get<AppConfigurationProvider>(),
                    scope.get<FirebaseCrashlytics>(),
                    scope.get<BaseLTPreferences>(),
                    scope.get<ApplicationScopeProvider>(),
                    scope.get<CoroutineDispatcherProvider>(),
                    scope.get<Logger>()
                )
            }
            11 -> {
                val content: @Composable () -> Unit = {
                    val onlyAudioTypeStub = SaleButtonUiState.OnlyAudioType.onlyAudioTypeStub
                    // The preview's click does nothing.
                    val onClick: () -> Unit = {}
                    SaleSequenceButton(onlyAudioTypeStub, onClick)
                }
                // A composable lambda compiles to (Composer, Int) -> Unit; run it with the caller's composer.
                @Suppress("UNCHECKED_CAST")
                val composable = content as (Composer, Int) -> Unit
                composable(first as Composer, second as Int)
                Unit
            }
            12 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The first positional parameter is read as any Number and then widened. An Int 42
                // becomes 42L, and a Double 3.9 would become 3 because toLong truncates.
                val longValue = holder.elementAt<Number>(
                    0,
                    PackageInfoOrParametersCallbacks.d(scope, "\$this\$viewModel", holder, "<destruct>", Long::class.javaObjectType)
                ).toLong()
                // All dependencies are resolved into locals first and only then passed to the
                // constructor.
                val getEditorialDetailById = scope.get<GetEditorialDetailByIdUseCase>()
                val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
                val loadArtListByUrlData = scope.get<LoadArtListByUrlDataScenario>()
                val subscribeBooksArtList = scope.get<SubscribeBooksArtListUseCase>()
                val appNavigator = scope.get<AppNavigator>()
                val customTabsOpen = scope.get<CustomTabsOpen>()
                val hasMoreArtListByUrl = scope.get<HasMoreArtListByUrlUseCase>()
                val loadMoreArtListByUrl = scope.get<LoadMoreArtListByUrlUseCase>()
                val dependencyProvider = scope.get<EditorialDetailsDependencyProvider>()
                val subscribeStateArtList = scope.get<SubscribeStateArtListUseCase>()
                val snackbarDependencyProvider = scope.get<SnackbarDependencyProvider>()
                val analytics = scope.get<HomepageEditorshipAnalytics>()
                val appConfigurationProvider = scope.get<AppConfigurationProvider>()
                val bookInfoMapper = scope.get<BookInfoMapper>()
                val userEventsHandler = scope.get<UserEventsHandler>()
                val globalListenersHolder = scope.get<GlobalListenersHolder>()
                val globalEventsHandler = scope.get<GlobalEventsHandler>()
                val getMineBookSign = scope.get<GetMineBookSignUseCase>()
                val loadSyncedBookLauncher = scope.get<LoadSyncedBookLauncher>()
                val getIsSafeModeUnspecifiedOrEnabled = scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>()
                val playOrPauseAudioBook = scope.get<PlayOrPauseAudioBookScenario>()
                val isDraftRebrandingEnabled = scope.get<IsDraftRebrandingEnabledUseCase>()
                // The locals go in constructor order, which is not the order in which they were
                // resolved. For example, dispatcherProvider is resolved second but passed fifth,
                // and the editorial id comes first.
                EditorialDetailViewModel(
                    longValue, getEditorialDetailById, loadArtListByUrlData, subscribeBooksArtList,
                    dispatcherProvider, appNavigator, customTabsOpen, hasMoreArtListByUrl, loadMoreArtListByUrl,
                    dependencyProvider, subscribeStateArtList, snackbarDependencyProvider, analytics,
                    appConfigurationProvider, bookInfoMapper, userEventsHandler, globalListenersHolder,
                    globalEventsHandler, getMineBookSign, loadSyncedBookLauncher, getIsSafeModeUnspecifiedOrEnabled,
                    playOrPauseAudioBook, isDraftRebrandingEnabled
                )
            }
            // Neither argument is used, and each call returns a new instance.
            13 -> ShortcutsProviderImpl()
            14 -> {
                val scope = first as Scope
                // Combines the book download manager with the my-books router in a new repository.
                MyBookDownloadRepositoryImpl(scope.get<LTBookDownloadManager>(), scope.get<MyBooksScreenRouter>())
            }
            15 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val longValue = holder.elementAt<Number>(
                    0,
                    PackageInfoOrParametersCallbacks.d(scope, "\$this\$viewModel", holder, "<destruct>", Long::class.javaObjectType)
                ).toLong()
                // The second positional parameter must be a String.
                val stringValue = holder.elementAt<String>(1, String::class)
                // The third parameter is narrowed from any Number with toInt. A Long of
                // 5,000,000,000 passed here would wrap to 705,032,704 (5,000,000,000 minus
                // 4,294,967,296).
                val intValue = holder.elementAt<Number>(2, Int::class).toInt()
                // BookShelvesManager is passed directly as a value, not looked up in the scope,
                // while the remaining four dependencies come from scope.get.
                BookListActionMenuViewModel(
                    longValue,
                    stringValue,
                    intValue,
                    BookShelvesManager,
                    scope.get<RenameBookListLauncher>(),
                    scope.get<CoroutineDispatcherProvider>(),
                    scope.get<MyBooksAnalytic>(),
                    scope.get<UpdateMyBooksCountUseCase>()
                )
            }
            else -> buildUpstreamCacheDataSourceFactory(first as Scope, second as ParametersHolder)
        }
    }
}
