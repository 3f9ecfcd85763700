@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.di.callComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.belverex.cancel.analytics.BelverexCancelFlowAnalyticsImpl
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.abonementexclusives.presentation.BelverexBookListViewModel
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.bonusannounce.presentation.score.BonusAvailableLayout
import ru.calvovel.android.book.sync.position.api.external.launcher.TextAndAudioSyncOnboardingLauncher
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.IsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.SyncTextAndAudioBookPositionsScenario
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextPositionViewModel
import ru.calvovel.android.bookinfo.data.book.RightOwnersLocalDataSource
import ru.calvovel.android.bookinfo.data.rightowners.RightOwnersRepositoryImpl
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.commons.compose.navigation.DynamicFeaturesNavGraphProvider
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.activity.result.ActivityResultKeys
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.customdebug.bigreports.R
import ru.calvovel.android.datasource.AppFlagsDataStore
import ru.calvovel.android.design.compose.components.BonusGainLabel
import ru.calvovel.android.di.activity.result.ActivityResultLaunchersProviderImpl
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadPromoBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.RemoveBookUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AuthApi
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_TIMER_TRACKER
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StopTimeTrackerUseCase
import ru.calvovel.android.proto.proto.AppFlagsPreferences
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.BookmarkCard
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.BookmarkUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.previewItem
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.DraftInfoBlock
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.sampleDraftInfo
import ru.calvovel.android.reader.readernew.additional.search.ui.components.EmptyStub
import ru.calvovel.android.reader.readernew.ui.components.tts.ReaderListenButton
import ru.calvovel.android.reader.settings.task.UserAuthGetReaderSettingsTask
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.serializer.appFlagsPreferencesDataStore
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalytics
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.usecase.GetQuizDataUseCase
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanLoading
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator
import ru.calvovel.android.ui.navigation.FeatureGraphsProviderImpl
import ru.calvovel.android.user.mybooks.domain.usecase.DeleteUserArtFromMyBooksScenario
import ru.calvovel.android.user.mybooks.domain.usecase.UpdateMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.presentation.observer.UserEventsHandlerWrapper

// Shared two-argument lambda body; caseIndex selects which definition or composable preview runs.
class WindowInsetsBottomCaseFunction2(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * caseIndex is fixed at construction, and each call runs exactly one branch. Any index outside
     * 0..21, negative ones included, falls to the else branch, which casts p1 to Scope, so pairing
     * an index with the wrong arguments throws ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val insets = p1 as WindowInsets
                val density = p2 as Density
                // The result is the bottom inset in pixels for the given density.
                return insets.getBottom(density)
            }
            1 -> {
                val scope = p1 as SaverScope
                val state = p2 as SwipeToDismissBoxState
                // Only currentValue is saved and scope is unused, so no other part of the
                // SwipeToDismissBoxState survives save and restore.
                return state.currentValue
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body may be skipped only when the low two bits of changed equal 2, and bit 0
                // is forwarded as the flags argument. On skip, skipToGroupEnd keeps what this
                // group emitted before.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(763786208, changed, -1, "ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons\$ReaderListenButtonKt.lambda\$763786208.<anonymous> (ReaderListenButton.kt:139)")
                    }
                    // The callback is created only on first composition, when the slot still holds
                    // Composer.Empty, and the stored one is reused afterwards. ReaderListenButton
                    // therefore gets the same instance on every recomposition instead of a fresh
                    // lambda.
                    callComposable(composer, 438) { ReaderListenButton(false, false, remember { {} }) }
                    // This must stay paired with the traceEventStart call above.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // Parameters are read by position: index 0 must be the ArtListUrlData and index 1
                // the BelverexNavigator. Callers of this definition must pass them in that order.
                val artListUrlData: ArtListUrlData = holder.elementAt(0, ArtListUrlData::class)
                val abonemntNavigator: BelverexNavigator = holder.elementAt(1, BelverexNavigator::class)
                val loadArtListByUrlDataScenario: LoadArtListByUrlDataScenario = scope.get(LoadArtListByUrlDataScenario::class, null, null)
                val loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase = scope.get(LoadMoreArtListByUrlUseCase::class, null, null)
                val subscribeStateArtListUseCase: SubscribeStateArtListUseCase = scope.get(SubscribeStateArtListUseCase::class, null, null)
                val subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase = scope.get(SubscribeBooksArtListUseCase::class, null, null)
                val refreshArtListByUrlUseCase: RefreshArtListByUrlUseCase = scope.get(RefreshArtListByUrlUseCase::class, null, null)
                val hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase = scope.get(HasMoreArtListByUrlUseCase::class, null, null)
                val refreshCurrentPageArtListFromCacheUseCase: RefreshCurrentPageArtListFromCacheUseCase = scope.get(RefreshCurrentPageArtListFromCacheUseCase::class, null, null)
                val artListPaginationRepository: ArtListPaginationFoundationRepository = scope.get(ArtListPaginationFoundationRepository::class, null, null)
                val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase = scope.get(GetRecommendationsModelVersionUseCase::class, null, null)
                val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase = scope.get(GetIsSafeModeUnspecifiedOrEnabledUseCase::class, null, null)
                val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase = scope.get(IsDraftRebrandingEnabledUseCase::class, null, null)
                val getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase = scope.get(GetStringUrlFromArtListUrlDataUseCase::class, null, null)
                val belverexService: BelverexService = scope.get(BelverexService::class, null, null)
                val dispatcherProvider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
                val appNavigator: AppNavigator = scope.get(AppNavigator::class, null, null)
                val remoteConfig: RemoteConfig = scope.get(RemoteConfig::class, null, null)
                val subscriptionAnalytics: SubscriptionAnalytics = scope.get(SubscriptionAnalytics::class, null, null)
                val currentTimeProvider: CurrentTimeProvider = scope.get(CurrentTimeProvider::class, null, null)
                val artListViewAnalyticsHandler: ArtListViewAnalyticsHandler = scope.get(ArtListViewAnalyticsHandler::class, null, null)
                val purchaseDependencyProvider: PurchaseDependencyProvider = scope.get(PurchaseDependencyProvider::class, null, null)
                val savedStateHandle: SavedStateHandle = scope.get(SavedStateHandle::class, null, null)
                val sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase = scope.get(SendLoadedBooksInListAnalyticsUseCase::class, null, null)
                val applicationScopeProvider: ApplicationScopeProvider = scope.get(ApplicationScopeProvider::class, null, null)
                // This second lookup of the same type feeds the second dispatcher parameter.
                // Whether it is the same instance as dispatcherProvider depends on how that
                // definition is declared.
                val secondDispatcherProvider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
                val tilesCreator: ListWithExtraItemsInBetweenTilesCreator = scope.get(ListWithExtraItemsInBetweenTilesCreator::class, null, null)
                // Constructor arguments are positional and differ from the lookup order above:
                // abonemntNavigator goes after subscriptionAnalytics, and currentTimeProvider goes
                // after purchaseDependencyProvider. The two CoroutineDispatcherProvider values
                // share a type, so swapping them still compiles.
                return BelverexBookListViewModel(
                    artListUrlData,
                    loadArtListByUrlDataScenario,
                    loadMoreArtListByUrlUseCase,
                    subscribeStateArtListUseCase,
                    subscribeBooksArtListUseCase,
                    refreshArtListByUrlUseCase,
                    hasMoreArtListByUrlUseCase,
                    refreshCurrentPageArtListFromCacheUseCase,
                    artListPaginationRepository,
                    getRecommendationsModelVersionUseCase,
                    getIsSafeModeUnspecifiedOrEnabledUseCase,
                    isDraftRebrandingEnabledUseCase,
                    getStringUrlFromArtListUrlDataUseCase,
                    belverexService,
                    dispatcherProvider,
                    appNavigator,
                    remoteConfig,
                    subscriptionAnalytics,
                    abonemntNavigator,
                    purchaseDependencyProvider,
                    currentTimeProvider,
                    artListViewAnalyticsHandler,
                    savedStateHandle,
                    sendLoadedBooksInListAnalyticsUseCase,
                    applicationScopeProvider,
                    secondDispatcherProvider,
                    tilesCreator
                )
            }
            4 -> {
                val scope = p1 as SaverScope
                val motion = p2 as TextMotion
                // The saved form is a two-element list with linearity first and
                // subpixelTextPositioning second. Any restore of this list must read the entries
                // in the same order.
                return arrayListOf<Any?>(
                    // ui-text's private LinearitySaver saves the linearity's Int value.
                    motion.linearity.value,
                    save(motion.subpixelTextPositioning)
                )
            }
            5 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // All three arguments have the same type and differ only by qualifier. Their order
                // (Google, Yandex, Mail.ru) is not checked by the compiler, so a swap still
                // compiles and hands each generator to another slot.
                return ActivityResultLaunchersProviderImpl(
                    scope.get(ActivityResultLauncherGenerator::class, named(ActivityResultKeys.SOCNET_GOOGLE.value), null),
                    scope.get(ActivityResultLauncherGenerator::class, named(ActivityResultKeys.SOCNET_YANDEX.value), null),
                    scope.get(ActivityResultLauncherGenerator::class, named(ActivityResultKeys.SOCNET_MAILRU.value), null)
                )
            }
            6 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // androidApplication() needs the Koin application to have been started with an
                // Android context. Without it, resolving this definition fails.
                val appFlagsPreferencesDataStore: DataStore<AppFlagsPreferences> = scope.androidApplication().appFlagsPreferencesDataStore
                val logger: Logger = scope.get(Logger::class, null, null)
                return AppFlagsDataStore(appFlagsPreferencesDataStore, logger)
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-449427032, changed, -1, "ru.calvovel.android.bonusannounce.presentation.score.ComposableSingletons\$LoyaltyStatusLayoutsKt.lambda\$-449427032.<anonymous> (LoyaltyStatusLayouts.kt:261)")
                    }
                    callComposable(composer, 6) { BonusAvailableLayout(150) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                return RightOwnersRepositoryImpl(
                    scope.get(RightOwnersLocalDataSource::class, null, null)
                )
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1134983747, changed, -1, "ru.calvovel.android.customdebug.bigreport.ComposableSingletons\$CreateBigReadReportsScreenKt.lambda\$1134983747.<anonymous> (CreateBigReadReportsScreen.kt:90)")
                    }
                    // Only the text is supplied; every other parameter of Text takes its declared
                    // default.
                    callComposable(composer, 0) { Text(
                        stringResource(R.string.insert_book_id)
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1701778939, changed, -1, "ru.calvovel.android.design.compose.components.ComposableSingletons\$BonusesGainLabelKt.lambda\$-1701778939.<anonymous> (BonusesGainLabel.kt:66)")
                    }
                    // The trailing 2 sets default bit 1, so the null second argument takes its
                    // declared default.
                    callComposable(composer, 0b110) { BonusGainLabel(37) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                return FeatureGraphsProviderImpl(
                    scope.getKoin(),
                    scope.get(DynamicFeaturesNavGraphProvider::class, null, null)
                )
            }
            12 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                return UserAuthGetReaderSettingsTask(
                    // A background scope: a supervisor job on the IO dispatcher.
                    CoroutineScope(SupervisorJob() + Dispatchers.IO),
                    scope.get(GetReaderSettingsUseCase::class, null, null),
                    scope.get(Logger::class, null, null)
                )
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1237441096, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ComposableSingletons\$ReaderBookmarksTabKt.lambda\$1237441096.<anonymous> (ReaderBookmarksTab.kt:215)")
                    }
                    val item: BookmarkUiModel = previewItem(
                        "1",
                        "Глава 7. Фарроу",
                        "42",
                        "Длинный preview-текст закладки в одну-две строки максимум"
                    )
                    // Remembered slots are read by position, so onClick must be read before
                    // onRemoveClick on every pass. If the order were swapped, each would get the
                    // other's stored callback after the first composition.
                    // (Both remembered callbacks are the preview's no-ops.)
                    callComposable(composer, 0b110110000) { BookmarkCard(
                        item,
                        remember { {} },
                        remember { {} }
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(908776594, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ComposableSingletons\$DraftInfoBlockKt.lambda\$908776594.<anonymous> (DraftInfoBlock.kt:189)")
                    }
                    // The second parameter, the title, keeps its declared default.
                    callComposable(composer, 0b110) { DraftInfoBlock(sampleDraftInfo) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2059316747, changed, -1, "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchContentKt.lambda\$2059316747.<anonymous> (ReaderSearchContent.kt:138)")
                    }
                    // The trailing 1 sets default bit 0, so the null first argument takes its
                    // declared default.
                    callComposable(composer, 0) { EmptyStub() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1321544285, changed, -1, "ru.calvovel.android.subscription.changeplan.presentation.ComposableSingletons\$ChangeSubscriptionPlanLayoutKt.lambda\$1321544285.<anonymous> (ChangeSubscriptionPlanLayout.kt:408)")
                    }
                    // The remembered back callback is the preview's no-op.
                    callComposable(composer, 0b110) { ChangeSubscriptionPlanLoading(remember { {} }) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // Parameter handling is left entirely to provideDownloadBookStopUseCase, which
                // receives the holder unchanged.
                return StopTimeTrackerUseCase(scope.get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)))
            }
            18 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The postponed repository is looked up by its named qualifier, and an unqualified
                // lookup would not match that definition.
                return UserEventsHandlerWrapper(
                    scope.get(UserEventsHandler::class, null, null),
                    scope.get(RemoveBookUseCase::class, null, null),
                    scope.get(PostponedBookListFoundationRepository::class, named("POSTPONED_REPOSITORY_SCOPE_NAME"), null),
                    scope.get(DeleteUserArtFromMyBooksScenario::class, null, null),
                    scope.get(BookShelvesManager::class, null, null),
                    scope.get(LibraryManagerDependency::class, null, null),
                    scope.get(UpdateMyBooksCountUseCase::class, null, null)
                )
            }
            19 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The first parameter is read as a Number and converted with toLong(), so the
                // constructor always receives a primitive Long. For example, a boxed 42 becomes
                // 42L.
                val bookId = holder.elementAt<Number>(0, Long::class).toLong()
                return ReaderSyncTextPositionViewModel(
                    scope.get(GetConnectedMySyncedBookScenario::class, null, null),
                    scope.get(SyncTextAndAudioBookPositionsScenario::class, null, null),
                    scope.get(GetDetailedCardBookInfoUseCase::class, null, null),
                    bookId,
                    scope.get(PurchaseDependencyProvider::class, null, null),
                    scope.get(TextAndAudioSyncOnboardingLauncher::class, null, null),
                    scope.get(IsShownSyncOnboardingUseCase::class, null, null),
                    scope.get(TextAudioSyncAnalytics::class, null, null),
                    scope.get(CoroutineDispatcherProvider::class, null, null),
                    scope.get(Logger::class, null, null),
                    scope.get(AppConfigurationProvider::class, null, null)
                )
            }
            20 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                return BelverexCancelFlowAnalyticsImpl(
                    scope.get(AppAnalytics::class, null, null),
                    scope.get(AnalyticManager::class, null, null)
                )
            }
            21 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // Index 0 is the quiz block and index 1 is the HomeTab, so callers must pass them
                // in this order.
                val quiz: ContentBlockBookFinderQuiz = holder.elementAt(0, ContentBlockBookFinderQuiz::class)
                val homeTabType: HomeTab = holder.elementAt(1, HomeTab::class)
                val dispatcherProvider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
                val togglePostponedStatusScenario: TogglePostponedStatusForArtSliderItemScenario = scope.get(TogglePostponedStatusForArtSliderItemScenario::class, null, null)
                val subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase = scope.get(SubscribeToBookPostponedStatusUpdateUseCase::class, null, null)
                val artSliderItemMapper: ArtSliderItemMapper = scope.get(ArtSliderItemMapper::class, null, null)
                val homepageAnalytic: HomepageAnalytic = scope.get(HomepageAnalytic::class, null, null)
                val bookListListeners: BookListListeners = scope.get(BookListListeners::class, null, null)
                val getQuizDataUseCase: GetQuizDataUseCase = scope.get(GetQuizDataUseCase::class, null, null)
                val savedStateHandle: SavedStateHandle = scope.get(SavedStateHandle::class, null, null)
                val resourceProvider: ResourceProvider = scope.get(ResourceProvider::class, null, null)
                val loadPromoBooksUseCase: LoadPromoBooksUseCase = scope.get(LoadPromoBooksUseCase::class, null, null)
                val adultContentManager: AdultContentManager = scope.get(AdultContentManager::class, null, null)
                val openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider = scope.get(OpenBookOptionsDialogLauncherProvider::class, null, null)
                val bookFinderQuizSliderAnalytics: BookFinderQuizSliderAnalytics = scope.get(BookFinderQuizSliderAnalytics::class, null, null)
                val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase = scope.get(GetRecommendationsModelVersionUseCase::class, null, null)
                val startAppPerformanceTrace: StartAppPerformanceTrace = scope.get(StartAppPerformanceTrace::class, null, null)
                // Constructor order differs from lookup order: homepageAnalytic comes first, quiz
                // second, and homeTabType fifteenth. Arguments are positional.
                return BookFinderQuizViewHolderViewModel(
                    homepageAnalytic,
                    quiz,
                    dispatcherProvider,
                    togglePostponedStatusScenario,
                    subscribeToBookPostponedStatusUpdateUseCase,
                    loadPromoBooksUseCase,
                    artSliderItemMapper,
                    bookListListeners,
                    getQuizDataUseCase,
                    savedStateHandle,
                    resourceProvider,
                    adultContentManager,
                    openBookOptionsDialogLauncherProvider,
                    bookFinderQuizSliderAnalytics,
                    homeTabType,
                    getRecommendationsModelVersionUseCase,
                    startAppPerformanceTrace
                )
            }
            else -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The qualifier is built from the "default_retrofit" name, so only the Retrofit
                // registered under that name is used.
                val qualifier = named("default_retrofit")
                // Retrofit.create builds a new AuthApi proxy each time this factory runs.
                return scope.get<Retrofit>(Retrofit::class, qualifier, null).create(AuthApi::class.java)
            }
        }
    }
}
