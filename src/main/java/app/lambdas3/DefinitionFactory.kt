/*
 * Maps an integer kind to one of fifteen numbered two-argument bodies plus a fallback, so one
 * class can serve as many different lambdas. These include Koin definitions that build objects
 * from a Scope, two bodies that turn UI state into saveable values, a grid span, an intrinsic
 * width query and two composable preview bodies. The kind is fixed at construction and checked on
 * every invoke. Each branch casts first and second to the types it expects, so passing the wrong
 * pair for a kind throws ClassCastException. Koin branches call scope.get with no qualifier and no
 * parameters; only kind 12 also reads a value from the ParametersHolder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas3

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.DateRangePickerStateImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.font.FontStyle
import app.di.callComposable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.analytic.manager.AnalyticManager
import app.compose.previews.ConfirmPhoneLambda
import androidx.compose.foundation.layout.ColumnScope
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.AuthLayoutType
import ru.calvovel.android.book.options.domain.IsBookInArchiveUseCase
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookcard.domain.IsSubscribeToBookUpdateAvailableUseCase
import ru.calvovel.android.bookcard.presentation.ui.components.WebtoonChapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingNavigation
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingRootFragment
import ru.calvovel.android.commons.baseui.extended.SnackbarDelegate
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.customdebug.di.deeplink.deeplinkGeneratorModule
import ru.calvovel.android.customdebug.di.deeplink.OtsDeeplinkGeneratorImpl
import ru.calvovel.android.di.collection.supportCollectionModule
import ru.calvovel.android.di.navigator.CollectionNavigatorImpl
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.book.domain.GetCorrespondingPdfArtFilesScenario
import ru.calvovel.android.editorial.data.repository.EditorialCollectionRepositoryImpl
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.homepage.di.HOMEPAGE_TAB_LIST_SCOPE
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.art.FoundationRequestApi
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.player.shared.domain.usecase.StopAudioBookUseCase
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.providers.user.UserProvider
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.reviews.domain.usecase.GetReviewsScenario
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.domain.usecase.SubscribeToBlockUserUseCase
import ru.calvovel.android.reviews.navigation.ReviewNavigator
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsViewModel
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.shared.reader.EbookDependencyProvider
import ru.calvovel.android.shared.reader.navigation.DownloadNewFileScreenNavigator
import ru.calvovel.android.shared.reader.navigation.OpenPdfScenario
import ru.calvovel.android.shared.reader.navigation.WebtoonNavigator
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase
import ru.calvovel.android.shelves.usecase.RemoveFromArchiveUseCase
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase
import ru.calvovel.android.ui.fragments.booklists.base.di.bookListModule
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.AddToArchiveUiEffectUseCase
import ru.calvovel.android.user.mybooks.data.repository.MyBooksWriteOnlyRepository
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToBookShelfUseCase
import app.ui.lambdas.MultiLambdaFunction

/**
 * Two-argument function whose body is chosen by [kind]: Koin definitions,
 * saver functions and composable preview bodies.
 */
class DefinitionFactory(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Any kind outside 0 to 14, including a negative one, falls to the else branch, so a mistyped
     * kind silently builds AddBookToBookShelfUseCase instead of failing.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            // The second argument is ignored here; only the Scope is used to resolve the
            // AccountManager the use case is built from.
            val scope = first as Scope
            IsSubscribeToBookUpdateAvailableUseCase(scope.get<AccountManager>(null, null))
        }
        1 -> {
            // The result is the DAO handed out by the resolved database, not a new object, so
            // every resolution through this branch asks the same database instance Koin returns
            // for AppRoomDatabase.
            val scope = first as Scope
            scope.get<AppRoomDatabase>(null, null).webtoonAutoBookmarkDao()
        }
        2 -> {
            // Both arguments are ignored, so every item this span function is applied to takes
            // exactly one cell of the grid.
            GridItemSpan(1)
        }
        3 -> {
            // The second argument is the height passed to maxIntrinsicWidth, so the result is the
            // widest width the measurable wants at that height; for example, passing 100 asks for
            // its maximum intrinsic width when 100 pixels tall.
            val intrinsicMeasurable = first as IntrinsicMeasurable
            val it = second as Int
            intrinsicMeasurable.maxIntrinsicWidth(it)
        }
        4 -> {
            // The first argument is not read; only the picker state is saved. The list order is
            // the contract: a restore step must read the start date at index 0, the end date at 1,
            // the displayed month at 2, the year range bounds at 3 and 4 and the display mode at
            // 5. The two selected dates may be null when nothing is picked. A range of 1900..2100
            // stores 1900 and 2100.
            val state = second as DateRangePickerStateImpl
            listOf(
                state.selectedStartDateMillis,
                state.selectedEndDateMillis,
                state.displayedMonthMillis,
                state.yearRange.first,
                state.yearRange.last,
                state.displayMode.value
            )
        }
        5 -> {
            // Both dependencies come from the same scope, so the navigation object shares
            // whichever GoogleBillingRootFragment that scope holds.
            val scope = first as Scope
            GoogleBillingNavigation(
                scope.get<GoogleBillingRootFragment>(null, null),
                scope.get<PurchaseUtilsDependency>(null, null)
            )
        }
        6 -> {
            val scope = first as Scope
            // Only touched so that the module's file is initialized.
            deeplinkGeneratorModule
            // The generator is built only after the module value above has been read.
            OtsDeeplinkGeneratorImpl(scope.get<AccountManager>(null, null))
        }
        7 -> {
            // Only the second argument is used; the style is reduced to its underlying value
            // before saving.
            val it = second as FontStyle
            // As with the module reads in other branches, the saver object is referenced only for
            // its initialization, and the result of the expression is discarded.
            AnnotatedStringSaver
            save(it.value)
        }
        8 -> {
            // The first argument is the Composer and the second the change bits for this call.
            val composer = first as Composer
            val changed = second as Int
            // The first flag is true unless the two low bits of changed equal 2, and the lowest
            // bit is passed on as the second. For example, changed = 2 gives false and 0, so the
            // body may be skipped, while changed = 3 gives true and 1. When the composer declines,
            // the else branch skips the whole group.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Tracing is opt-in, so the start event and the matching end event below are
                // emitted only while a trace is running; both checks must stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -876971465,
                        changed,
                        -1,
                        "ru.calvovel.android.bookcard.presentation.ui.components.ComposableSingletons" +
                        "\$WebtoonChapterKt.lambda\$-876971465.<anonymous> (WebtoonChapter.kt:253)"
                    )
                }
                // A fixed sample item with id 1, an empty third field and a paid status carrying a
                // price string, so the preview renders the paid-chapter layout.
                val item = WebtoonChapterAdapterItem(
                    1L,
                    "Запрещёнка 18+. Глава 1.",
                    "",
                    WebtoonChapterStatus.Paid("9.90 ₽")
                )
                // On first composition rememberedValue returns Composer.Empty, so the callback is
                // created once and stored. Later recompositions get the same instance back, which
                // keeps the argument stable for WebtoonChapter.
                var onPurchaseClicked = composer.rememberedValue()
                if (onPurchaseClicked === Composer.Empty) {
                    // The callback is a MultiLambdaFunction selected by kind 7 and is cast below
                    // to the ActionType handler WebtoonChapter expects. If that class does not
                    // accept one ActionType argument, the cast call fails at click time, not here.
                    onPurchaseClicked = MultiLambdaFunction(7)
                    composer.updateRememberedValue(onPurchaseClicked)
                }
                // Default mask 4: the modifier keeps its default.
                @Suppress("UNCHECKED_CAST")
                callComposable(composer, 48) { WebtoonChapter(
                    item,
                    onPurchaseClicked as (ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType) -> Unit,
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves the previous output of this group in place; no remembered slots
                // are read or written on this path.
                composer.skipToGroupEnd()
            }
            // Every composable branch returns Unit, so the caller gets no value from the render.
            Unit
        }
        9 -> {
            val scope = first as Scope
            // Like the module read in kind 6, the scope name is read only for its initialization
            // effect; the value itself is not used.
            HOMEPAGE_TAB_LIST_SCOPE
            EditorialCollectionRepositoryImpl(
                scope.get<FoundationRequestApi>(null, null),
                scope.get<HostProvider>(null, null),
                scope.get<BookCoverUrlGenerator>(null, null),
                scope.get<AppConfigurationProvider>(null, null),
            )
        }
        10 -> {
            // Reading the module value has the same initialization purpose. The use case takes no
            // dependencies, so neither argument is read.
            bookListModule
            AddToArchiveUiEffectUseCase()
        }
        11 -> {
            val composer = (first as Composer)
            val changed = second as Int
            // Uses the same skip test as kind 8: the body runs unless the low two bits of changed
            // are 2 and the composer allows skipping.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1255149704,
                        changed,
                        -1,
                        "ru.calvovel.android.ralvano.presentation.confirm." +
                        "ui.ComposableSingletons\$ConfirmPhoneNumberLayoutKt.lambda\$1255149704.<anonymous> " +
                        "(ConfirmPhoneNumberLayout.kt:143)"
                    )
                }
                // The back handler is remembered once per composition slot, so recompositions
                // reuse the same empty lambda.
                var onBackClicked = composer.rememberedValue()
                if (onBackClicked === Composer.Empty) {
                    onBackClicked = {} // c_2(4): the preview's no-op close outline
                    composer.updateRememberedValue(onBackClicked)
                }
                // AuthLayout receives no first and fifth arguments, a back handler, false for the
                // third parameter and the full-screen layout type. Its content comes from
                // ConfirmPhoneLambda, cast to a ColumnScope composable.
                @Suppress("UNCHECKED_CAST")
                callComposable(composer, 196662) { AuthLayout(
                    null,
                    onBackClicked as () -> Unit,
                    false,
                    AuthLayoutType.FULL_SCREEN,
                    null,
                    // The layout's content preview (ConfirmPhoneNumberLayout.kt:144).
                    ConfirmPhoneLambda() as @Composable ColumnScope.() -> Unit,
                ) }
                // Closes the trace event opened above, only if tracing is still in progress.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips the group without rendering, as in kind 8.
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val scope = first as Scope
            val params = second as ParametersHolder
            // Destructuring takes the first parameter from the holder as a Long, so whoever
            // resolves this view model must pass the related book id as its first parameter.
            val (relatedBookId: Long) = params
            // The book id comes from the parameters; every other constructor argument is resolved
            // from the scope.
            SequenceReviewsViewModel(
                relatedBookId,
                scope.get<LTLocaleHelper>(null, null),
                scope.get<ReviewNavigator>(null, null),
                scope.get<ReviewLikeUseCase>(null, null),
                scope.get<GetReviewsScenario>(null, null),
                scope.get<ReviewDislikeUseCase>(null, null),
                scope.get<GetAccountInfoUseCase>(null, null),
                scope.get<IsNotAutoregUserUseCase>(null, null),
                scope.get<OpenCommentRulesUseCase>(null, null),
                scope.get<CoroutineDispatcherProvider>(null, null),
                scope.get<SubscribeToBlockUserUseCase>(null, null)
            )
        }
        13 -> {
            val scope = first as Scope
            // Dependencies are resolved in this order, then passed in constructor order.
            val logger = scope.get<Logger>(null, null)
            val currentActivityProvider = scope.get<CurrentActivityProvider>(null, null)
            val preferences = scope.get<LTPreferences>(null, null)
            // Crashlytics is the one argument not taken from the Koin scope; it comes from the
            // library's shared instance.
            val crashlytics = FirebaseCrashlytics.getInstance()
            val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
            val remoteConfig = scope.get<RemoteConfig>(null, null)
            val getDetailedCardBookInfoUseCase = scope.get<GetDetailedCardBookInfoUseCase>(null, null)
            val userProvider = scope.get<UserProvider>(null, null)
            val currentTimeProvider = scope.get<CurrentTimeProvider>(null, null)
            val analyticManager = scope.get<AnalyticManager>(null, null)
            val stopAudioBookUseCase = scope.get<StopAudioBookUseCase>(null, null)
            val getUserOperatorSubscriptionsUseCase = scope.get<GetUserOperatorSubscriptionsUseCase>(null, null)
            val getDownloadedBookIdsInfoUseCase = scope.get<GetDownloadedBookIdsInfoUseCase>(null, null)
            val startCampaignUseCase = scope.get<StartCampaignUseCase>(null, null)
            val webtoonNavigator = scope.get<WebtoonNavigator>(null, null)
            val getPdfBookPositionFromLocalUseCase = scope.get<GetPdfBookPositionFromLocalUseCase>(null, null)
            val getBookPositionFromLocalUseCase = scope.get<GetBookPositionFromLocalUseCase>(null, null)
            val sendNonFatalUseCase = scope.get<SendNonFatalUseCase>(null, null)
            val accountProvider = scope.get<AccountProvider>(null, null)
            val openPdfScenario = scope.get<OpenPdfScenario>(null, null)
            // Resolution order and argument order differ. This provider is fetched twentieth but
            // passed eleventh, right after analyticManager; getCorrespondingPdfArtFilesScenario
            // and downloadedBookIdsRepository move the same way. Edits must follow EBookLauncher's
            // parameter list, not these lines.
            val applicationScopeProvider = scope.get<ApplicationScopeProvider>(null, null)
            val getCorrespondingPdfArtFilesScenario = scope.get<GetCorrespondingPdfArtFilesScenario>(null, null)
            val downloadedBookIdsRepository = scope.get<DownloadedBookIdsRepository>(null, null)
            val readersLoadPerformanceTrack = scope.get<ReadersLoadPerformanceTrack>(null, null)
            val removeFromArchiveUseCase = scope.get<RemoveFromArchiveUseCase>(null, null)
            val isBookInArchiveUseCase = scope.get<IsBookInArchiveUseCase>(null, null)
            val ebookDependencyProvider = scope.get<EbookDependencyProvider>(null, null)
            val snackbarDelegate = scope.get<SnackbarDelegate>(null, null)
            val bookListManager = scope.get<LTBookListManager>(null, null)
            val bookDownloadManager = scope.get<LTBookDownloadManager>(null, null)
            val setBookClosedUseCase = scope.get<SetBookClosedUseCase>(null, null)
            val downloadNewFileScreenNavigator = scope.get<DownloadNewFileScreenNavigator>(null, null)
            val getReaderSettingsUseCase = scope.get<GetReaderSettingsUseCase>(null, null)
            val postponeBookScenario = scope.get<PostponeBookScenario>(null, null)
            // Thirty-four arguments are passed by position. Several share a provider or use-case
            // shape, so a swap between two of the same type would still compile; check names
            // against the constructor when editing.
            EBookLauncher(
                logger,
                currentActivityProvider,
                preferences,
                crashlytics,
                dispatcherProvider,
                remoteConfig,
                getDetailedCardBookInfoUseCase,
                userProvider,
                currentTimeProvider,
                analyticManager,
                applicationScopeProvider,
                getCorrespondingPdfArtFilesScenario,
                stopAudioBookUseCase,
                getUserOperatorSubscriptionsUseCase,
                downloadedBookIdsRepository,
                startCampaignUseCase,
                webtoonNavigator,
                getPdfBookPositionFromLocalUseCase,
                getBookPositionFromLocalUseCase,
                sendNonFatalUseCase,
                accountProvider,
                openPdfScenario,
                removeFromArchiveUseCase,
                isBookInArchiveUseCase,
                readersLoadPerformanceTrack,
                getDownloadedBookIdsInfoUseCase,
                ebookDependencyProvider,
                snackbarDelegate,
                bookListManager,
                bookDownloadManager,
                setBookClosedUseCase,
                downloadNewFileScreenNavigator,
                getReaderSettingsUseCase,
                postponeBookScenario,
            )
        }
        14 -> {
            val scope = first as Scope
            // The module value is read for its initialization effect, as in kinds 6, 9 and 10,
            // before the navigator is built.
            supportCollectionModule
            CollectionNavigatorImpl(
                scope.get<NavigatorProvider>(null, null),
                scope.get<AppAnalytics>(null, null)
            )
        }
        else -> {
            // The fallback still expects a Scope as the first argument; a non-Scope value throws
            // ClassCastException here.
            val scope = first as Scope
            AddBookToBookShelfUseCase(scope.get<MyBooksWriteOnlyRepository>(null, null))
        }
    }
}
