/*
 * Packs many unrelated dependency factories and composable bodies into one two-argument function
 * object, whose constructor index picks the branch that invoke runs. Factory branches treat the
 * first argument as a Koin Scope, and some treat the second as a ParametersHolder, then build a
 * view model, use case, storage, router or API from scope lookups. Composable branches treat the
 * arguments as a Composer and a changed bit mask, wrap a fixed call with optional trace events,
 * and skip the group when nothing needs to run. Each instance's index never changes, so it must
 * only receive arguments of the types its branch casts to. The private insets lambda at the end is
 * used by one branch.
 */
package app.lambdas3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.datastore.core.DataStore

import app.di.callComposable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.calvovel.android.belverex.cancel.presentation.router.BelverexCancelFlowRouterImpl
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.account.socnet.SocNetMailRu
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyPagerItem
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyItem
import ru.calvovel.android.book.sync.position.domain.GetSyncedAudioPositionForTextUseCase
import ru.calvovel.android.book.sync.position.domain.RestoreBookFromArchiveUseCase
import ru.calvovel.android.book.sync.position.domain.SyncTextAndAudioBookPositionsScenario
import ru.calvovel.android.book.sync.position.domain.UpdateLocalAudioBookmarkUseCase
import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.creator.WebtoonChapterItemsCreator
import ru.calvovel.android.bookcard.presentation.WebtoonChaptersViewModel
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoWithDataOriginFoundationScenario
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.datasource.ProtoDataStore
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.follows.ui.components.FollowsContentCard
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowLastUpdate
import ru.calvovel.android.follows.ui.model.FollowsContentType
import ru.calvovel.android.follows.ui.model.PersonUiShortModel
import ru.calvovel.android.follows.ui.model.SubscribedItemType
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.model.UpdateReason
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.DropCacheByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetFirstPageOfWebtoonChapters
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BannersApi
import ru.calvovel.android.news.domain.GetCountUnreadNewsUseCase
import ru.calvovel.android.news.domain.NewsRepository
import ru.calvovel.android.playerx.di.createGetDownloadedStateForChapterUseCase
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import ru.calvovel.android.proto.proto.DataStorePreferences
import ru.calvovel.android.reader.readernew.additional.search.ui.components.EmptyStub
import ru.calvovel.android.reader.readernew.ads.FreePagesBadge
import ru.calvovel.android.reader.readernew.ui.components.tts.ReaderListenButton
import ru.calvovel.android.reader.settings.data.storage.ReaderBookSettingsStorageImpl
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.serializer.dataStorePreferences
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolderViewModel
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanUiState
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanContent
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.webtoon.domain.usecase.SubscribeToWebtoonReadProgress

/**
 * The index is stored once and read on every call. Callers must pair an instance with matching
 * arguments: a Koin definition passes (Scope, ParametersHolder), and a composable slot passes
 * (Composer, Int). A mismatch fails with ClassCastException at the first cast, before any lookup
 * or composition happens.
 */
class LambdaSwitch(@JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * The casts of the untyped arguments, and of remembered values back to function types, cannot
     * be checked, so the warning is silenced for the whole method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Indices 0 through 20 each have their own branch. Any other value, including negative
        // ones, falls through to the else branch and yields the banners API.
        when (caseIndex) {
            0 -> {
                // Lookups below resolve in this scope, and each uses whatever definition kind
                // (single or factory) the module registered for that type.
                val scope = first as Scope
                val holder = second as ParametersHolder
                // Argument order must match the view model's constructor. The first value comes
                // from the call-site parameters and the rest from the scope. A missing definition
                // makes scope.get throw while the view model is being built.
                return WebtoonChaptersViewModel(
                    // PackageInfoOrParametersCallbacks.d checks the receivers and resolves the class of the destructured parameter
                    holder.elementAt<Number>(
                        0,
                        PackageInfoOrParametersCallbacks.d(scope, "\$this\$viewModel", holder, "<destruct>", Long::class.javaObjectType),
                    ).toLong(),
                    scope.get(LoadMoreArtListByUrlUseCase::class),
                    scope.get(HasMoreArtListByUrlUseCase::class),
                    scope.get(SubscribeStateArtListUseCase::class),
                    scope.get(SubscribeBooksArtListUseCase::class),
                    scope.get(WebtoonChapterItemsCreator::class),
                    scope.get(GetFirstPageOfWebtoonChapters::class),
                    scope.get(GetDetailedCardBookInfoFoundationScenario::class),
                    scope.get(CoroutineDispatcherProvider::class),
                    scope.get(BookCardDependencyProvider::class),
                    scope.get(TakeBookScenario::class),
                    scope.get(GlobalListenersHolder::class),
                    scope.get(ResourceProvider::class),
                    scope.get(RefreshArtListByUrlUseCase::class),
                    scope.get(AccountManager::class),
                    scope.get(LTBookDownloadManager::class),
                    scope.get(Logger::class),
                    scope.get(AppNavigator::class),
                    scope.get(SubscribeToWebtoonReadProgress::class),
                    scope.get(DropCacheByUrlUseCase::class),
                )
            }

            // Gives the top inset in whole pixels for the given density. The same insets object
            // can return different values under different densities.
            1 -> {
                return (first as WindowInsets).getTop(second as Density)
            }

            // The same pattern repeats in every composable branch. shouldExecute receives whether
            // the low two bits of the mask differ from 2, plus the low bit. When it returns false,
            // skipToGroupEnd keeps what the previous composition emitted for this group.
            2 -> {
                // The Composer is the one currently composing this group, so the call below emits
                // its nodes into it.
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events are recorded only while a trace is being captured. The end
                    // check mirrors the start check, so start and end events stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -222041980, changed, -1,
                            "androidx.compose.material.ComposableSingletons\$TabRowKt.lambda\$-222041980.<anonymous> (TabRow.kt:234)",
                        )
                    }
                    // All three arguments keep their defaults.
                    callComposable(composer, 3072) { TabRowDefaults.Divider() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // Composable branches return Unit because the caller uses only their side effect
                // on the composition.
                return Unit
            }

            3 -> {
                // Same skip and trace wrapping as the divider branch, around a listen button with
                // fixed flags.
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -479447051, changed, -1,
                            "ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons\$ReaderListenButtonKt.lambda\$-479447051.<anonymous> (ReaderListenButton.kt:131)",
                        )
                    }
// The remember keeps a single no-op click lambda across recompositions. Without it, each
// recomposition would pass the button a new instance.
callComposable(composer, 438) { ReaderListenButton(false, true, remember { { } }) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // The social login object takes a logger, preferences and the application scope
                // provider from the container. Each call builds a fresh instance unless the module
                // holds it as a single.
                val scope = first as Scope
                return SocNetMailRu(
                    scope.get(Logger::class),
                    scope.get(LTPreferences::class),
                    scope.get(ApplicationScopeProvider::class),
                )
            }

            5 -> {
                // The DataStore comes from an extension on the Android application that Koin
                // holds, not from a scope lookup. The application must therefore be registered
                // through androidApplication, or the call throws.
                val scope = first as Scope
                val dataStorePreferences: DataStore<DataStorePreferences> =
                    scope.androidApplication().dataStorePreferences
                // The proto store wraps that DataStore and logs through the resolved Logger.
                return ProtoDataStore(
                    dataStorePreferences,
                    scope.get(Logger::class),
                )
            }

            6 -> {
                val composer = first as Composer
                // The pager item is built inline with fixed sample values, so this preview always
                // shows the same level and progress.
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2079126252, changed, -1,
                            "ru.calvovel.android.bonusannounce.presentation.score.ComposableSingletons\$LoyaltyLevelsPagerKt.lambda\$2079126252.<anonymous> (LoyaltyLevelsPager.kt:330)",
                        )
                    }
                    callComposable(composer, 0) { LoyaltyItem(LoyaltyPagerItem(3, 9, null, false, 0f, 9001, 11000)) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                // Only the with-data-origin scenario and the dispatcher provider are needed here.
                // Branch 0 then looks up this scenario type in turn.
                val scope = first as Scope
                return GetDetailedCardBookInfoFoundationScenario(
                    scope.get(GetDetailedCardBookInfoWithDataOriginFoundationScenario::class),
                    scope.get(CoroutineDispatcherProvider::class),
                )
            }

            8 -> {
                // The label is resolved with stringResource during composition, so it follows the
                // current locale and configuration when they change.
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            541634261, changed, -1,
                            "ru.calvovel.android.customdebug.bigreport.ComposableSingletons\$CreateBigReadReportsScreenKt.lambda\$541634261.<anonymous> (CreateBigReadReportsScreen.kt:71)",
                        )
                    }
                    // Every parameter after the text keeps its default.
                    callComposable(composer, 0) { Text(
                        stringResource(
                            ru.calvovel.android.customdebug.bigreports.R.string.create_big_read_reports_action,
                        )
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                // A single repository lookup feeds the unread-count use case.
                val scope = first as Scope
                return GetCountUnreadNewsUseCase(scope.get(NewsRepository::class))
            }

            10 -> {
                val composer = first as Composer
                val changed = second as Int
                // The card is shown with fixed sample content: an audio item about a followed
                // person, marked with the yesterday update status.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1540010487, changed, -1,
                            "ru.calvovel.android.follows.ui.components.ComposableSingletons\$FollowsContentCardNewKt.lambda\$1540010487.<anonymous> (FollowsContentCardNew.kt:264)",
                        )
                    }
                    // The cover comes from the shared stub, so the preview never needs a network
                    // image.
                    val cover: ArtCover = bookComposeStub()
                    // The same subscribed type is used both in the content data and in its update
                    // reason, which keeps the two consistent.
                    val subscribedItemType = SubscribedItemType.PERSON
                    val contentData = FollowContentItem.ContentData(
                        1L,
                        "Маша и медведь",
                        cover,
                        "Askkhjkjh",
                        FollowsContentType.ART_AUDIO,
                        true,
                        FollowLastUpdate(
                            "",
                            false,
                            ru.calvovel.android.strings.R.string.follows_update_yesterday_status,
                        ),
                        false,
                        UpdateEvent.ALL,
                        1L,
                        subscribedItemType,
                        UpdateReason.AuthorUpdates(
                            ru.calvovel.android.strings.R.string.updates_author,
                            PersonUiShortModel(
                                1L,
                                "Маша и медвед",
                            ),
                            subscribedItemType,
                        ),
                    )
                    // Remembered values follow a set pattern. Composer.Empty marks the first
                    // composition, the lambda is stored with updateRememberedValue, and later
                    // compositions get the same instance back. Slots are read in order, so these
                    // three blocks must stay in this sequence.
                    var onItemClick = composer.rememberedValue()
                    if (onItemClick === Composer.Empty) {
                        onItemClick = { }
                        composer.updateRememberedValue(onItemClick)
                    }
                    var onArrowClick = composer.rememberedValue()
                    if (onArrowClick === Composer.Empty) {
                        onArrowClick = { }
                        composer.updateRememberedValue(onArrowClick)
                    }
                    var onActionClick = composer.rememberedValue()
                    if (onActionClick === Composer.Empty) {
                        onActionClick = { }
                        composer.updateRememberedValue(onActionClick)
                    }
                    // This version's card (FollowsContentCard) has a menu action and the content click;
                    // the preview's arrow handler has no counterpart there (all three are no-ops).
                    callComposable(composer, 0) { FollowsContentCard(
                        contentItem = contentData, onMenuClick = onActionClick as () -> Unit,
                        onContentClicked = onItemClick as () -> Unit,
                    ) }
                    // Closes the trace section opened at the start of this branch, when one was
                    // opened.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                // The bottom safe-drawing insets, read in composition with the Composer and changed
                // mask passed through unchanged.
                @Suppress("UNCHECKED_CAST")
                return (bottomSafeDrawingInsets as (Composer, Int) -> Any?)(first as Composer, second as Int)
            }

            12 -> {
                // The storage needs the application itself and a logger. The generic get infers
                // the Logger type from its type argument, not from a class literal.
                val scope = first as Scope
                return ReaderBookSettingsStorageImpl(
                    scope.androidApplication(),
                    scope.get<Logger>(),
                )
            }

            13 -> {
                val composer = first as Composer
                val changed = second as Int
                // Shows the empty state of the search results with all of its defaults.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1724013054, changed, -1,
                            "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchContentKt.lambda\$-1724013054.<anonymous> (ReaderSearchContent.kt:130)",
                        )
                    }
                    // Default mask 1: the modifier keeps its default.
                    callComposable(composer, 0) { EmptyStub() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = first as Composer
                val changed = second as Int
                // The change-plan content is built from fixed plans: two old stub plans that
                // differ only by tariff id, and one current annual plan whose period and base
                // prices are both 599, so it shows no reduction.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -181019072, changed, -1,
                            "ru.calvovel.android.subscription.changeplan.presentation.ComposableSingletons\$ChangeSubscriptionPlanLayoutKt.lambda\$-181019072.<anonymous> (ChangeSubscriptionPlanLayout.kt:378)",
                        )
                    }
                    val selectedPeriod = SubscriptionPlanPeriodUiType.MONTHLY
                    val oldPlans: PersistentList<SubscriptionPlanUiModel> = persistentListOf(
                        SubscriptionPlanUiModel.subscriptionPlanUiModelStub,
                        SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(tariffId = 1),
                    )
                    val currentPlans: PersistentList<SubscriptionPlanUiModel> = persistentListOf(
                        SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                            // (this version's names: type, period, price, full price and id)
                            subscriptionType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                            subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                            periodPrice = 599f,
                            basePrice = 599f,
                            tariffId = 2,
                        ),
                    )
                    // The remembered predicate is true only for ANNUAL. For example, MONTHLY gives
                    // false and ANNUAL gives true. generateUiModels receives this predicate as its
                    // only argument.
                    var periodMapper = composer.rememberedValue()
                    if (periodMapper === Composer.Empty) {
                        // The plans previews' hasDiscount predicate (R8 outline x0_2(7)), as in LambdaDispatcher3/DefinitionDispatcher6.
                        periodMapper = { it: SubscriptionPlanPeriodUiType -> it == SubscriptionPlanPeriodUiType.ANNUAL }
                        composer.updateRememberedValue(periodMapper)
                    }
                    // The result becomes a persistent list, so the UI state holds an immutable
                    // collection like the plan lists.
                    val subscriptionPlanPeriods = SubscriptionPlanPeriodUiType.generateUiModels(periodMapper as (SubscriptionPlanPeriodUiType) -> Boolean)
                        .toPersistentList()
                    // Arguments go in the order selected period, old plans, current plans,
                    // available periods. The monthly tab is selected, while the current plan is
                    // annual.
                    val uiState = ChangeSubscriptionPlanUiState.Data(
                        selectedPeriod,
                        oldPlans,
                        currentPlans,
                        subscriptionPlanPeriods,
                    )
                    // This slot is read after the period predicate's slot, so the two remember
                    // blocks must keep their order.
                    var onBackClicked = composer.rememberedValue()
                    if (onBackClicked === Composer.Empty) {
                        onBackClicked = { }
                        composer.updateRememberedValue(onBackClicked)
                    }
                    // The integer before the state is passed as the content's first argument, and
                    // the back handler is the remembered no-op.
                    callComposable(composer, 390) { ChangeSubscriptionPlanContent(0, uiState, onBackClicked as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                // The tracker is resolved by a named qualifier built from
                // DOWNLOAD_BOOK_FILE_TIMER_TRACKER. A definition under that name must exist, or
                // get throws when the use case is created.
                return (first as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StartTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_TIMER_TRACKER))) }
            }

            16 -> {
                val composer = first as Composer
                val changed = second as Int
                // The badge is shown with a null initial state and a no-op click.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -697434015, changed, -1,
                            "ru.calvovel.android.reader.readernew.ads.ComposableSingletons\$FreePagesBadgeKt.lambda\$-697434015.<anonymous> (FreePagesBadge.kt:128)",
                        )
                    }
callComposable(composer, 54) {
                    // The state starts as null and is remembered so the badge keeps the same
                    // MutableState instance across recompositions; the click is a remembered no-op.
                    FreePagesBadge(remember { mutableStateOf(null) }, remember { { } })
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                // Construction is delegated to a shared factory function that receives both the
                // scope and the call-site parameters unchanged.
                return createGetDownloadedStateForChapterUseCase(first as Scope, second as ParametersHolder)
            }

            18 -> {
                // All four collaborators come from the scope and are passed in constructor order.
                val scope = first as Scope
                return SyncTextAndAudioBookPositionsScenario(
                    scope.get(
                        UpdateLocalAudioBookmarkUseCase::class,
                    ),
                    scope.get(
                        GetSyncedAudioPositionForTextUseCase::class,
                    ),
                    scope.get(RestoreBookFromArchiveUseCase::class),
                    scope.get(GetSyncedBookUseCase::class),
                )
            }

            19 -> {
                // The router has no dependencies, so it ignores both arguments and a new one is
                // built on each call.
                return BelverexCancelFlowRouterImpl()
            }

            20 -> {
                // Two call-site parameters are read by position: index 0 is the secret room block
                // and index 1 is the home tab. Passing them in the other order fails the typed
                // reads.
                val scope = first as Scope
                val holder = second as ParametersHolder
                val secretRoom = holder.elementAt<ContentBlockSecretRoomSlider>(
                    0,
                    PackageInfoOrParametersCallbacks.d(scope, "\$this\$viewModel", holder, "<destruct>", ContentBlockSecretRoomSlider::class.java),
                )
                // The second parameter is read with an explicit class, so a value of another type
                // makes this read throw.
                val tab = holder.elementAt<HomeTab>(1, HomeTab::class)
                // The block and tab sit between the scope lookups at the positions the constructor
                // declares. They are not appended at the end.
                return SecretRoomViewHolderViewModel(
                    scope.get(HomepageAnalytic::class),
                    scope.get(CoroutineDispatcherProvider::class),
                    secretRoom,
                    scope.get(AppAnalytics::class),
                    scope.get(AppNavigator::class),
                    scope.get(BookListListeners::class),
                    scope.get(ArtListFoundationRepository::class),
                    scope.get(TileAnalytics::class),
                    scope.get(AdultContentManager::class),
                    scope.get(
                        GetIsSafeModeUnspecifiedOrEnabledUseCase::class,
                    ),
                    scope.get(ArtSliderItemMapper::class),
                    tab,
                )
            }

            else -> {
                // The ParametersHolder is cast but not read. The API depends only on the scope.
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The named qualifier of the default Retrofit instance.
                val qualifier: StringQualifier = org.koin.core.qualifier.StringQualifier("default_retrofit")
                // The shared Retrofit instance is looked up under that qualifier with no
                // parameters. create then returns a fresh proxy implementing BannersApi on each
                // call, while the Retrofit instance underneath is reused.
                val bannersApi: BannersApi = scope.get<Retrofit>(Retrofit::class, qualifier, null)
                    .create(BannersApi::class.java)
                return bannersApi
            }
        }
    }
}

// The player's bottom safe-drawing insets (its content window insets).
private val bottomSafeDrawingInsets: @Composable () -> WindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
