/*
 * Dispatches on an integer fixed at construction to one of 26 bodies: cases 0 through 24, plus an
 * `else` branch that takes every other value. Most branches treat the arguments as a Koin `Scope`
 * and `ParametersHolder` and build one dependency, resolving its constructor arguments from the
 * scope. Several branches treat them as a `Composer` and a changed-flags `Int` and render a fixed
 * preview composable inside trace markers. Case 0 reads a backdrop state for saving, and case 7
 * compares two `AuthState` values. Every branch casts its arguments without checking, so the
 * caller must pass the types that match the selector, or a `ClassCastException` is thrown before
 * any work is done.
 */
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposableValue as callComposable
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.streamingaead.StreamingAeadConfig
import java.io.IOException
import java.security.GeneralSecurityException
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.LitresApp
import ru.calvovel.android.belverex.cancel.data.provider.GooglePlaySubscriptionPurchaseProvider
import ru.calvovel.android.belverex.cancel.domain.usecase.CancelProlongationSubscriptionUseCase
import ru.calvovel.android.attachmail.root.AttachMailScopeHolder
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.utils.AuthStateHandlerLogger
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.di.provider.StoreDependencyProviderImpl
import ru.calvovel.android.dialogmanager.di.dialogManagerModule
import ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase
import ru.calvovel.android.follows.ui.components.FollowsFilterMenuView
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.network.foundation.api.QuotesApi
import org.koin.core.qualifier.named
import ru.calvovel.android.player.shared.startplayingtracking.di.CHANGE_BOOK_TIMER_TRACKER
import ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER
import ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_TIMER_TRACKER
import ru.calvovel.android.player.shared.startplayingtracking.di.TOTAL_TIMER_TRACKER
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.CollectResultsScenario
import ru.calvovel.android.playerx.downloader.domain.usecase.InitDownloadBooksUseCase
import androidx.compose.foundation.layout.safeDrawing
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.BookmarkCard
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.previewItem
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase.PrepareNoteUseCase
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ResultsList
import ru.calvovel.android.reader.readernew.additional.search.ui.components.createPreviewItems
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchievedBookCardViewHolderFactory
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanUiState
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanCallbacks
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanContent
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementHeader
import ru.calvovel.search.popularsearches.domain.usecase.GetPopularSearchListFromServerUseCase
import ru.calvovel.search.suggestions.domain.GetSearchSuggestionsUseCase
import ru.calvovel.android.createStreamingAead
import ru.calvovel.android.resetKeysetAndCreateAead
import ru.calvovel.android.dataStoreStartModule

/**
 * Each instance acts as exactly one lambda, chosen by `selector`. Any value other than 0 through
 * 24, including negative ones, runs the `else` branch and builds a `QuotesApi`.
 */
class SelectorSwitchFunction2(val selector: Int) : Function2<Any, Any, Any> {
    /**
     * The result type is `Any`. Composable branches return `Unit`, case 7 returns a boxed
     * `Boolean`, and the rest return the object they built or read.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        return when (selector) {
            0 -> {
                // Save half of a saver: the `SaverScope` is cast but never used. Only the
                // backdrop's current anchored value is returned, so drag progress between anchors
                // is not kept.
                p1 as SaverScope
                p2 as BackdropScaffoldState
                p2.anchoredDraggableState.currentValue
            }
            1 -> {
                p1 as Scope
                p2 as ParametersHolder
                // `p1.get()` resolves the definition whose type is inferred from the constructor
                // parameter. It fails at this call if the scope has no matching definition.
                GetSearchSuggestionsUseCase(p1.get())
            }
            2 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Takes nothing from the scope or the parameters, and builds a fresh
                // `AttachMailScopeHolder` each time this body runs.
                AttachMailScopeHolder()
            }
            3 -> {
                p1 as Scope
                p2 as ParametersHolder
                SubscribeStateArtListUseCase(p1.get())
            }
            4 -> {
                p1 as Scope
                p2 as ParametersHolder
                PrepareNoteUseCase(p1.get())
            }
            5 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Reads `dialogManagerModule` and discards the value, so the read matters only for
                // whatever its initialisation does.
                dialogManagerModule
                FlowCurrentDialogUseCase(p1.get())
            }
            6 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Same discarded read as case 5, here for `dataStoreStartModule`, before any
                // crypto setup starts.
                dataStoreStartModule
                // Tink must have the streaming AEAD and AEAD key managers registered before a
                // keyset can yield primitives, so both registrations run before the `try`.
                StreamingAeadConfig.register()
                AeadConfig.register()
                // The value of the `try` expression is the branch result. On a
                // `GeneralSecurityException` or an `IOException`, the caught exception and one
                // scope dependency go to `resetKeysetAndCreateAead`, and its return value is used
                // instead. Any other exception propagates to the caller.
                try {
                    p1.androidApplication().createStreamingAead()
                } catch (e: GeneralSecurityException) {
                    p1.androidApplication().resetKeysetAndCreateAead(e, p1.get())
                } catch (e: IOException) {
                    p1.androidApplication().resetKeysetAndCreateAead(e, p1.get())
                }
            }
            7 -> {
                p1 as AuthState
                p2 as AuthState
                // Only the runtime classes are compared, never the fields. Two states of the same
                // subtype with different contents give `true`, and states of two different
                // subtypes give `false`. Used as an equivalence test, this treats changes inside
                // one subtype as no change.
                p1.javaClass == p2.javaClass
            }
            8 -> {
                p1 as Composer
                p2 as Int
                // The low two bits of the flags decide whether the body may be skipped. With `p2 =
                // 2`, `2 and 3` is 2, so the first argument is false and the composer may skip.
                // With `p2 = 3`, the result is 3, so the body runs. `p2 and 1` is passed as the
                // second argument.
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Trace calls run only while a trace is being recorded, and each
                    // `traceEventStart` is paired with the `traceEventEnd` below. The key and the
                    // text label this lambda in the trace.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            355749147, p2, -1,
                            "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$ArtUiModelViewKt.lambda\$355749147.<anonymous> (ArtUiModelView.kt:175)"
                        )
                    }
                    // The preview content goes through `callComposable` with the composer and a
                    // flags value. The section is a mock of the arts block in its expanded state.
                    callComposable(p1, 0) { View(
                        SectionUiModel.Arts.mock(
                            SectionUiModel.ArtsUiState.Expanded
                        )
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On the skip path the group's previous output is kept. Calling
                    // `skipToGroupEnd` keeps the composer's group structure consistent with the
                    // run that produced that output.
                    p1.skipToGroupEnd()
                }
                // Returned on both the execute path and the skip path, so the caller always gets
                // `Unit` from this branch.
                Unit
            }
            9 -> {
                p1 as Scope
                p2 as ParametersHolder
                LTPurchaseManager()
            }
            10 -> {
                p1 as Composer
                p2 as Int
                // Same skip test and tracing pattern as case 8. Here the filter menu is shown with
                // `false` as its first argument.
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1667599661, p2, -1,
                            "ru.calvovel.android.follows.ui.components.ComposableSingletons\$FollowsFilterMenuViewKt.lambda\$1667599661.<anonymous> (FollowsFilterMenuView.kt:120)"
                        )
                    }
                    callComposable(p1, 54) { FollowsFilterMenuView(
                        false,
                        // The remembered no-op dismiss callback of the preview.
                        androidx.compose.runtime.remember { {} }
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                p1 as Composer
                // This branch has no skip check and no trace markers. The flags go unchanged to
                // `callComposable`, and its value is returned directly rather than `Unit`.
                p2 as Int
                // The player sheet's contentWindowInsets lambda: the safe-drawing insets, read in composition.
                callComposable(p1, p2) { androidx.compose.foundation.layout.WindowInsets.safeDrawing }
            }
            12 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Destructuring takes the first two parameters the caller supplied, in order: the
                // book first, then the sync helper. They are cast to the declared types, so a
                // missing or wrongly typed value fails here.
                val (book: ReaderBook, syncHelper: ReaderSyncHelper) = p2
                // Only the book (first argument) and the sync helper (eleventh argument) come from
                // the caller. Every other argument is resolved from the scope by the type at its
                // position.
                ReaderQuotesViewModel(
                    book,
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    syncHelper,
                    p1.get(),
                    p1.get()
                )
            }
            13 -> {
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1939364927, p2, -1,
                            "ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ComposableSingletons\$ReaderBookmarksTabKt.lambda\$1939364927.<anonymous> (ReaderBookmarksTab.kt:249)"
                        )
                    }
                    // Same skip test and tracing pattern. The card is built from a fixed preview
                    // item with id, title, position and quote text.
                    callComposable(p1, 432) { BookmarkCard(
                        model = previewItem(
                            "3",
                            "Эпилог",
                            "200",
                            "Цитата из эпилога — последний абзац книги"
                        ),
                        // Remembered no-op callbacks: the preview neither deletes nor opens a bookmark.
                        onDelete = androidx.compose.runtime.remember { {} },
                        onClick = androidx.compose.runtime.remember { {} }
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1180000518, p2, -1,
                            "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchContentKt.lambda\$-1180000518.<anonymous> (ReaderSearchContent.kt:193)"
                        )
                    }
                    // Same pattern. The results list gets generated preview items and a fixed
                    // query string, so the preview can show a query alongside its hits.
                    callComposable(p1, 3504) { ResultsList(
                        list = createPreviewItems(),
                        query = "драк",
                        // Remembered no-op callbacks: the preview loads no more hits and opens none.
                        onItemClick = androidx.compose.runtime.remember { { _ -> } },
                        onLoadMore = androidx.compose.runtime.remember { {} }
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            116063032, p2, -1,
                            "ru.calvovel.android.subscription.confirmchangeplan.presentation.ComposableSingletons\$ConfirmChangeSubscriptionPlanLayoutKt.lambda\$116063032.<anonymous> (ConfirmChangeSubscriptionPlanLayout.kt:309)"
                        )
                    }
                    // The preview starts from the data stub and copies it with `isConfirming =
                    // true`, showing the content while a plan change is being confirmed. The stub
                    // callbacks and `true` are passed as the remaining arguments.
                    callComposable(p1, 0x180) { ConfirmChangeSubscriptionPlanContent(
                        ConfirmChangeSubscriptionPlanUiState.getConfirmChangeSubscriptionPlanDataStub().copy(
                            isConfirming = true
                        ),
                        ConfirmChangeSubscriptionPlanCallbacks.confirmChangeSubscriptionPlanCallbacksStub,
                        true
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1814349801, p2, -1,
                            "ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons\$LitresSubscriptionManagementHeadersKt.lambda\$-1814349801.<anonymous> (LitresSubscriptionManagementHeaders.kt:348)"
                        )
                    }
                    // Uses the management data stub with only `subscriptionStatus` replaced by the
                    // grace-period stub. Everything else in the header comes from the stub
                    // unchanged.
                    callComposable(p1, 0) { LitresSubscriptionManagementHeader(
                        callbacks = LitresSubscriptionManagementCallbacks.litresSubscriptionManagementCallbacksStub,
                        state = LitresSubscriptionManagementUiState.getLitresSubscriptionManagementDataStateStub().copy(
                            subscriptionStatus = SubscriptionStatusUiModel.subscriptionStatusUiModelGraceStub
                            // isPromoActive = true, promoPrice = "175 THB": this version's Data has no promo fields.
                        )
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                p1 as Scope
                p2 as ParametersHolder
                // The startplayingtracking module's CollectResultsScenario factory: the named timer trackers, then the rest by type.
                CollectResultsScenario(p1.get(named(TOTAL_TIMER_TRACKER)), p1.get(named(CHANGE_BOOK_TIMER_TRACKER)), p1.get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)), p1.get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), p1.get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
            }
            18 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Builds the logger from the single dependency the scope resolves for its
                // constructor parameter.
                AuthStateHandlerLogger(p1.get())
            }
            19 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Builds the view-holder factory from the single dependency the scope resolves for
                // its constructor parameter.
                GoalAchievedBookCardViewHolderFactory(p1.get())
            }
            20 -> {
                p1 as Scope
                p2 as ParametersHolder
                // `androidApplication()` works only when Koin was started with an Android context.
                // The named arguments let the scope resolve each remaining dependency by its
                // parameter type, whatever order the constructor declares.
                StoreDependencyProviderImpl(
                    context = p1.androidApplication(),
                    operatorSubscriptionsDialogSelector = p1.get(),
                    eBookLauncher = p1.get(),
                    playAudioBookScenario = p1.get(),
                    downloadBookScenario = p1.get(),
                    coroutineDispatcherProvider = p1.get(),
                    postponeBookScenario = p1.get()
                )
            }
            21 -> {
                p1 as Scope
                p2 as ParametersHolder
                // The download module's InitDownloadBooksUseCase factory.
                InitDownloadBooksUseCase(p1.get())
            }
            22 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Only the auto-renew use case comes from the scope. The purchase provider is
                // built inline from the application context, so a new one is made on every call
                // and Koin definitions cannot replace it.
                CancelProlongationSubscriptionUseCase(
                    changeAutoRenewSubscriptionStatusUseCase = p1.get(),
                    subscriptionPurchaseProvider = GooglePlaySubscriptionPurchaseProvider(
                        context = p1.androidApplication()
                    )
                )
            }
            23 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Discards a read of `supportHomepageModule`, like the module reads in cases 5 and
                // 6, before building the listeners.
                supportHomepageModule
                // `aType` comes from a static call evaluated on each invocation. The other three
                // arguments are resolved from the scope by type.
                BookListListenersImpl(
                    aType = LitresApp.getATypeForApp(),
                    appNavigator = p1.get(),
                    foundationBookListLauncher = p1.get(),
                    readerUpsaleAnalytics = p1.get()
                )
            }
            24 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Resolves the dispatcher provider and passes only its `io()` dispatcher. The use
                // case never holds the provider itself.
                GetPopularSearchListFromServerUseCase(
                    popularSearchesRepository = p1.get(),
                    ioDispatcher = p1.get<CoroutineDispatcherProvider>().io()
                )
            }
            else -> {
                // This branch also handles every selector not listed above. The arguments are
                // still cast, though the parameters holder is never read.
                p1 as Scope
                p2 as ParametersHolder
                // Forces the network module to initialise so the named Retrofit definition exists
                // before lookup.
                // (networkFoundationLazy: this version builds the module with networkFoundationModule(); no lazy value to force.)
                // Looks up the Retrofit instance registered under the named qualifier rather than
                // the default binding, then builds the quotes API from it; each call creates a new
                // proxy.
                p1.get<Retrofit>(
                    qualifier = org.koin.core.qualifier.named(
                        "default_retrofit"
                    )
                ).create(QuotesApi::class.java)
            }
        }
    }

}
