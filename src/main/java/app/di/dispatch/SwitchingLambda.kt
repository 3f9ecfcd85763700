/*
 * Gathers many unrelated two-argument functions behind one Function2 whose behaviour is picked by
 * the integer index given at construction. Most indices either build an object for a Koin
 * definition from a Scope and a ParametersHolder, or run a composable body from a Composer and its
 * changed flags. A few indices save a state's value for a SaverScope, search the download
 * registry, or compare two books. invoke only switches on index and casts both arguments to the
 * types that branch expects, so a caller must pair each index with matching arguments. Apart from
 * index, the class keeps no fields; any state lives in what Compose remembers inside the
 * composable branches.
 */
package app.di.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.di.callComposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dataStoreModule
import ru.calvovel.android.belverex.cancel.data.repository.BelverexCancelInterviewRepositoryImpl
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.account.domain.usecase.SaveUserSettingsUseCase
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreUiState
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyProgramStateLayout
import ru.calvovel.android.book.sync.position.api.external.launcher.TextAndAudioSyncOnboardingLauncher
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.IsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.SyncTextAndAudioBookPositionsScenario
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextPositionViewModel
import ru.calvovel.android.bookinfo.di.bookInfoModule
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemJavaUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickProgressLoader
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.datasource.DebugCrashDataStore
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.dialogmanager.data.DialogRepositoryImpl
import ru.calvovel.android.dialogmanager.data.ResolveAllCondition
import ru.calvovel.android.dialogmanager.data.datasource.DialogQueueDataSource
import ru.calvovel.android.dialogmanager.data.datasource.DynamicPriorityMapper
import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder
import ru.calvovel.android.dialogmanager.di.dialogManagerModule
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListWithNewUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeToFacetsListUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SearchApi
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.di.networkRequestsJson
import ru.calvovel.android.network.foundation.utils.JsonsSerializationHolders
import ru.calvovel.android.player.shared.startplayingtracking.di.startTimeTrackingDefinition
import ru.calvovel.android.playerx.di.downloadDefinition
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.model.Note
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase.SaveNoteUseCase
import ru.calvovel.android.reader.readernew.additional.noteeditor.presentation.NoteEditorViewModel
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ResultsList
import ru.calvovel.android.reader.readernew.additional.search.ui.components.createPreviewItems
import ru.calvovel.android.reader.readernew.bootstrap.ReaderBridgeBootstrap
import ru.calvovel.android.reader.readernew.contract.SelectionState
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayer
import ru.calvovel.android.serializer.debugCrashDataStore
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.QuizShimmerPlaceholder
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementHeader
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.compose.ComposeBooksListViewModel
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferMapper
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator
import ru.calvovel.android.user.mybooks.presentation.ui.filter.creator.FilterCreator
import ru.calvovel.search.popularsearches.data.PopularSearchesRemoteDataSource
import ru.calvovel.tea.StateHandlerScope

/** Koin definitions and composable lambdas, selected by [index]. */
class SwitchingLambda(@JvmField val index: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch by index on every call. The casts at the top of each branch are not checked
     * against the caller, so passing, say, a Scope to a composable index throws ClassCastException
     * before any work is done. Composable branches return Unit and definition branches return the
     * instance they build or fetch. The other branches return a Boolean, a swipe state's current
     * value or an Int.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?): Any? = when (index) {
        // Index 0 composes the one-click progress loader, which takes no arguments of its own.
        0 -> {
        val composer = arg1 as Composer
        val changed = arg2 as Int
        // The first argument is true unless the low two bits of changed equal 2: changed 0 or 3
        // gives true, and changed 2 gives false. The lowest bit is passed on as the second
        // argument. The same test guards every composable branch below.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The trace start is emitted only while a trace is recording, and the matching end
            // below uses the same check; the key and label identify this group in the trace.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    1863269939, changed, -1,
                    "ru.calvovel.android.checkout.parts.oneclickloader.presentation.ComposableSingletons\$OneClickProgressLoaderFragmentKt.lambda\$1863269939.<anonymous> (OneClickProgressLoaderFragment.kt:20)"
                )
            }
            // The composer and the flag value 0 are handed to callComposable together with the
            // content lambda that draws the loader.
            callComposable(composer, 0) { OneClickProgressLoader() }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            // Reached when shouldExecute declines the work; skipToGroupEnd moves past this group
            // and leaves its previous output in place.
            composer.skipToGroupEnd()
        }
        // Every composable branch ends with Unit, which becomes the result of invoke.
        Unit
    }
        1 -> {
        // Index 1 is a save function. It stores only the SwipeToDismissBoxState's currentValue and
        // ignores the SaverScope, so nothing else about the state, such as a drag offset, goes
        // into the saved value.
        val scope = arg1 as SaverScope
        (arg2 as SwipeToDismissBoxState).currentValue
    }
        2 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // The scope must bind ArtListPaginationFoundationRepository to a
        // BookFlowFoundationRepository, or this cast throws. The MiniBookDomain type argument is
        // erased at runtime, so only the outer class is checked here.
        RefreshArtListByUrlUseCase((scope.get<ArtListPaginationFoundationRepository>() as BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>))
    }
        3 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // Index 3 takes both the Note and the SaveNoteUseCase from the parameters passed at the
        // get or inject call, not from the scope. If a caller leaves either one out, creating the
        // view model fails.
        val note = holder.get<Note>()
        NoteEditorViewModel(
            note = note,
            saveNote = holder.get<SaveNoteUseCase>(),
        )
    }
        4 -> {
        val scope = arg1 as SaverScope
        // Index 4 saves TextMotion.Linearity as a plain Int. The reflective getMethod lookup runs
        // on every save, and a missing unbox-impl method would surface as NoSuchMethodException
        // rather than a saved value.
        val linearity = arg2 as TextMotion.Linearity
        // (ui-text's private Linearity saver saves the boxed Int; read through its unbox-impl.)
        TextMotion.Linearity::class.java.getMethod("unbox-impl").invoke(linearity) as Int
    }
        5 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        val module = dialogManagerModule
        // Index 5 builds the dialog repository from six scope dependencies. Koin's get throws when
        // a type has no definition, so all six must be declared wherever this definition is
        // resolved.
        DialogRepositoryImpl(
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            logger = scope.get<Logger>(),
            dialogQueueDataSource = scope.get<DialogQueueDataSource>(),
            sessionDataHolder = scope.get<SessionDataHolder>(),
            resolveAllCondition = scope.get<ResolveAllCondition>(),
            dynamicPriorityMapper = scope.get<DynamicPriorityMapper>(),
        )
    }
        6 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        val module = dataStoreModule
        // Index 6 reads debugCrashDataStore from the Application returned by androidApplication(),
        // so the Koin container must have been started with an Android context.
        DebugCrashDataStore(
            dataStoreDelegate = scope.androidApplication().debugCrashDataStore,
            logger = scope.get<Logger>(),
        )
    }
        7 -> {
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -2088335662, changed, -1,
                    "ru.calvovel.android.audioserialupsell.presentation.compose.ComposableSingletons\$AudioSerialEpisodeUpsellTopBarKt.lambda\$-2088335662.<anonymous> (AudioSerialEpisodeUpsellTopBar.kt:23)"
                )
            }
            // Index 7 draws the close icon with a null content description, which Material treats
            // as decorative, so accessibility services do not announce it; 48 is the flag value
            // passed along with it.
            callComposable(composer, 48) { Icon(Icons.Default.Close, null) }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
        8 -> {
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1255353450, changed, -1,
                    "ru.calvovel.android.bonusannounce.presentation.score.ComposableSingletons\$LoyaltyStatusLayoutsKt.lambda\$-1255353450.<anonymous> (LoyaltyStatusLayouts.kt:280)"
                )
            }
            // This state object is created again on every run of the body, unlike the two
            // callbacks below, which are remembered.
            val program = BonusScoreUiState.NotInLoyaltyProgram()
            // Remembered values are read from slots in call order. Each rememberedValue call takes
            // the next slot, so the two lambdas must stay in this order. If they swap, a
            // recomposition hands each lambda the other's stored object.
            // Both remembered callbacks are the preview's no-ops (the action button and support).
            callComposable(composer, 432) { LoyaltyProgramStateLayout(
                program, remember { {} }, remember { {} }
            ) }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
        9 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        val module = bookInfoModule
        // Index 9 wraps the scope's BookInfoRepository in GetListBookItemJavaUseCase.
        GetListBookItemJavaUseCase(scope.get<BookInfoRepository>())
    }
        10 -> {
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1831660229, changed, -1,
                    "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$ArtUiModelViewKt.lambda\$-1831660229.<anonymous> (ArtUiModelView.kt:151)"
                )
            }
            // Index 10 shows the checkout arts section, built from its mock in the Expanded state.
            callComposable(composer, 0) { View(
                SectionUiModel.Arts.mock(SectionUiModel.ArtsUiState.Expanded)
            ) }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
        11 -> {
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1439043861, changed, -1,
                    "ru.calvovel.android.design.compose.components.ComposableSingletons\$CircularProgressIndicatorKt.lambda\$-1439043861.<anonymous> (CircularProgressIndicator.kt:38)"
                )
            }
            // Both values are plain locals rebuilt on each run and neither is remembered; 48 below
            // is the flag value passed with the column content.
            val modifier = Modifier.padding(16.dp)
            val centerHorizontally = Alignment.CenterHorizontally
            // The progress indicator is composed inside the column. That makes it a child
            // centered by the column's alignment and inset by its 16 dp padding.
            callComposable(composer, 48) { Column(modifier, Arrangement.Top, centerHorizontally) {
                CircularProgressIndicator()
            } }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
        12 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // Index 12 constructs nothing itself; it hands Koin whatever object
        // LTCurrencyManager.getInstance() returns.
        LTCurrencyManager.getInstance()
    }
        13 -> {
        // Index 13 is a predicate over the download registry: it is true when any DownloadItem has
        // both the given item id and the given chapter index. For 42L and 3, an item with id 42
        // and chapter 4 does not match, while one with id 42 and chapter 3 does. An empty registry
        // gives false. The scan stops at the first match.
        val longValue = arg1 as Long
        val intValue = arg2 as Int
        (LTBookDownloadManager.downloadItems.values as Iterable<DownloadItem>).any { downloadItem ->
            downloadItem.itemId == longValue && downloadItem.chapterIndex == intValue
        }
    }
        14 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // Index 14 builds SaveUserSettingsUseCase from the settings repository and its sync
        // helper, both taken from the scope.
        SaveUserSettingsUseCase(
            userSettingsRepository = scope.get<UserSettingsRepository>(),
            userSettingsSyncHelper = scope.get<UserSettingsSyncHelper>(),
        )
    }
        15 -> {
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -512451095, changed, -1,
                    "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchContentKt.lambda\$-512451095.<anonymous> (ReaderSearchContent.kt:154)"
                )
            }
            // The preview items are rebuilt on each run. Only the two callbacks are remembered:
            // the first takes one argument and the second takes none, and they occupy their slots
            // in that order.
            val list = createPreviewItems()
            // The preview list with the fixed query; both remembered callbacks are no-ops (this
            // version's list composable with a query is ResultsList).
            callComposable(composer, 3504) { ResultsList(
                list, "\u0434\u0440\u0430\u043a", remember { { _ -> } },
                remember { {} }
            ) }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
        16 -> {
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    104810182, changed, -1,
                    "ru.calvovel.android.reader.readernew.ui.components.selection.ComposableSingletons\$SelectionLayerKt.lambda\$104810182.<anonymous> (SelectionLayer.kt:817)"
                )
            }
            // Index 16 builds a preview of the text selection layer; the modifier makes the Box
            // take all the space offered to it.
            val modifier = Modifier.fillMaxSize()
            // The selection layer fills the box. The preview controller's seven callbacks are
            // no-ops (SelectionLayer.kt's private previewController()).
            callComposable(composer, 54) { Box(modifier) {
            // The controller is created inside the Box content without remember, so each
            // recomposition of that content builds a fresh one. Its seven lambdas return null, 0f
            // or 0.
            val controller = NewSelectionController({ null }, { 0f }, { 0f }, { 0 }, { 0 }, { 0f }, { null })
            // Ten values are remembered here in a fixed order: the three states followed by seven
            // callbacks. The start and end rectangles give a selection running from x 60 to x 280.
            // Both are 4 wide and 40 high; the popup anchor starts at the end rectangle's 280.0f.
            val selectionState = remember {
                mutableStateOf(
                    SelectionState(SelectionRect(60.0f, 200.0f, 4.0f, 40.0f), SelectionRect(280.0f, 320.0f, 4.0f, 40.0f), 0, "yellow", true, 0.0f, 280.0f, null, null)
                )
            }
            val offsetState = remember { mutableStateOf(280.0f) }
            // All three states reach SelectionLayer as MutableState objects, so the layer can
            // write to them, and any write recomposes the readers of that state.
            val flagState = remember { mutableStateOf(false) }
            // The eight popup and picker callbacks are the preview's remembered no-ops.
            SelectionLayer(
                controller,
                selectionState,
                offsetState,
                flagState,
                remember { {} },
                remember { {} },
                remember { { _ -> } },
                remember { {} },
                remember { {} },
                remember { { _ -> } },
                remember { { _, _, _ -> } },
                remember { {} }
            )
            } }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
        17 -> {
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -278330897, changed, -1,
                    "ru.calvovel.android.shared.homepage.ui.holders.bookfinder.ComposableSingletons\$BookFinderQuizViewHolderKt.lambda\$-278330897.<anonymous> (BookFinderQuizViewHolder.kt:35)"
                )
            }
            callComposable(composer, 0) { QuizShimmerPlaceholder() }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
        18 -> {
        // Index 18 decides whether two books are the same by hubId alone. A null second book gives
        // false without looking at the first, and two books with hubId 5 match even if every other
        // field differs.
        val book = arg1 as MiniBookDomain?
        val other = arg2 as MiniBookDomain?
        other != null && book!!.hubId == other.hubId
    }
        19 -> {
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    1067250100, changed, -1,
                    "ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons\$LitresSubscriptionManagementHeadersKt.lambda\$1067250100.<anonymous> (LitresSubscriptionManagementHeaders.kt:310)"
                )
            }
            // Index 19 shows the subscription-management header with a stub callbacks object and a
            // stub data state, both supplied ready-made by their types.
            callComposable(composer, 0) { LitresSubscriptionManagementHeader(
                LitresSubscriptionManagementCallbacks.litresSubscriptionManagementCallbacksStub,
                LitresSubscriptionManagementUiState.getLitresSubscriptionManagementDataStateStub()
            ) }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
        // Indices 20 and 24 pass the scope and parameters unchanged to shared definition functions
        // and return whatever those build.
        20 -> startTimeTrackingDefinition(arg1 as Scope, arg2 as ParametersHolder)
        21 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // Index 21 makes a new StateHandlerScope on each call and takes nothing from the scope or
        // the parameters.
        StateHandlerScope()
    }
        22 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // Index 22 gives ReaderBridgeBootstrap the single-book use case and the list-item use case
        // from the scope.
        ReaderBridgeBootstrap(
            bookUseCase = scope.get<GetBookUseCase>(),
            listBookItemUseCase = scope.get<GetListBookItemUseCase>(),
        )
    }
        23 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // Index 23 builds FilterCreator from the app configuration provider.
        FilterCreator(scope.get<AppConfigurationProvider>())
    }
        24 -> downloadDefinition(arg1 as Scope, arg2 as ParametersHolder)
        25 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // Index 25 reads the book id from position 0 as a Number and widens it with toLong, so the
        // caller must pass it first. A value of 7 becomes 7L and is handed to the view model as
        // hubId. All other dependencies come from the scope.
        val bookId = holder.elementAt<Number>(0, Long::class).toLong()
        ReaderSyncTextPositionViewModel(
            getConnectedSyncedBookUseScenario = scope.get<GetConnectedMySyncedBookScenario>(),
            syncTextAndAudioBookPositionsUseCase = scope.get<SyncTextAndAudioBookPositionsScenario>(),
            getDetailedCardBookInfoUseCase = scope.get<GetDetailedCardBookInfoUseCase>(),
            hubId = bookId,
            purchaseDependencyProvider = scope.get<PurchaseDependencyProvider>(),
            syncOnboardingLauncher = scope.get<TextAndAudioSyncOnboardingLauncher>(),
            isShownSyncOnboardingUseCase = scope.get<IsShownSyncOnboardingUseCase>(),
            textAudioSyncAnalytics = scope.get<TextAudioSyncAnalytics>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            logger = scope.get<Logger>(),
            appConfigurationProvider = scope.get<AppConfigurationProvider>(),
        )
    }
        26 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        BelverexCancelInterviewRepositoryImpl(scope.get<UserApi>())
    }
        27 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        val module = supportHomepageModule
        // Index 27 reads five parameters by position, in the order the caller must pass them: url
        // data, list name, history, content type and the collection flag. A value in the wrong
        // position fails when it is assigned to its typed local.
        val urlData: ArtListUrlData = holder.elementAt(0, ArtListUrlData::class)
        val lastLoadedRawAlias: String = holder.elementAt(1, String::class)
        // The history may be null (a list opened without one), so it is read unchecked by position.
        val internalHistory: SourceInternalHistory? = holder.values[2] as SourceInternalHistory?
        val contentType: ListContentType = holder.elementAt(3, ListContentType::class)
        val isCollectionV4: Boolean = holder.elementAt(4, Boolean::class)
        // The id of the Koin scope resolving this definition becomes the view model's scopeId, and
        // isCollectionV4 is passed on as showSorting.
        val analyticsDataClass = scope.id
        // Besides the five parameters, the view model takes twenty-five dependencies from the
        // scope, SavedStateHandle among them, so this definition resolves only in a scope that can
        // supply each of them.
        ComposeBooksListViewModel(
            url = urlData,
            listName = lastLoadedRawAlias,
            scopeId = analyticsDataClass,
            previousSourceInternalHistory = internalHistory,
            showSorting = isCollectionV4,
            contentType = contentType,
            loadArtListByUrlUseCase = scope.get<LoadArtListByUrlDataScenario>(),
            loadMoreArtListByUrlUseCase = scope.get<LoadMoreArtListByUrlUseCase>(),
            subscribeStateArtListUseCase = scope.get<SubscribeStateArtListUseCase>(),
            subscribeBooksArtListUseCase = scope.get<SubscribeBooksArtListUseCase>(),
            refreshArtListByUrlUseCase = scope.get<RefreshArtListByUrlUseCase>(),
            hasMoreArtListByUrlUseCase = scope.get<HasMoreArtListByUrlUseCase>(),
            refreshCurrentPageArtListFromCacheUseCase = scope.get<RefreshCurrentPageArtListFromCacheUseCase>(),
            artListPaginationFoundationRepository = scope.get<ArtListPaginationFoundationRepository>(),
            getRecommendationsModelVersionUseCase = scope.get<GetRecommendationsModelVersionUseCase>(),
            subscribeToFacetsListUseCase = scope.get<SubscribeToFacetsListUseCase>(),
            refreshArtListWithNewUrlUseCase = scope.get<RefreshArtListWithNewUrlUseCase>(),
            getIsSafeModeUnspecifiedOrEnabledUseCase = scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(),
            isDraftRebrandingEnabledUseCase = scope.get<IsDraftRebrandingEnabledUseCase>(),
            getStringUrlFromArtListUrlDataUseCase = scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
            filtersNavigator = scope.get<FiltersNavigator>(),
            filtersAnalytics = scope.get<FiltersAnalytics>(),
            tileAnalytics = scope.get<TileAnalytics>(),
            artListViewAnalyticsHandler = scope.get<ArtListViewAnalyticsHandler>(),
            savedStateHandle = scope.get<SavedStateHandle>(),
            sendLoadedBooksInListAnalyticsUseCase = scope.get<SendLoadedBooksInListAnalyticsUseCase>(),
            applicationScopeProvider = scope.get<ApplicationScopeProvider>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            composePriceOfferMapper = scope.get<ComposePriceOfferMapper>(),
            appNavigator = scope.get<AppNavigator>(),
            extraItemsInBetweenTilesCreator = scope.get<ListWithExtraItemsInBetweenTilesCreator>(),
        )
    }
        28 -> {
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // Index 28 builds the popular-searches remote source on top of the scope's SearchApi.
        PopularSearchesRemoteDataSource(searchApi = scope.get<SearchApi>())
    }
        else -> {
        // Every index not matched above lands here and builds JsonsSerializationHolders, including
        // negative indices and any index above 28.
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        // (The compiled form also touched NetworkFoundationModuleKt.lazyJson; this version has no such value.)
        val networkRequestsJson = networkRequestsJson
        JsonsSerializationHolders(networkRequestsJson)
    }
    }
}
