/*
 * Runs one of several unrelated two-argument bodies, chosen by the selector fixed at construction.
 * These are Koin definition bodies that take a Scope and ParametersHolder and build an object,
 * composable bodies that take a Composer and change flags, two equality checks, a drag-state read,
 * a rethrow and two results that ignore their arguments. Because selector is a val, an instance
 * runs the same branch on every call. Arguments are cast without checks, so the caller must pass
 * the types its branch expects. The composable branches share one frame: shouldExecute decides
 * whether to run, trace events bracket the work while a trace is recording, skipToGroupEnd runs
 * otherwise, and content goes through runComposable.
 */
package app.lambdas3

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import java.io.IOException


import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.appconnection.domain.GetAppConnectionStateFlowUseCase
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookcard.domain.creator.BookTypeEnumConverter
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.SubscribeToBookRatingChangedEventUseCase
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.PromoBookInfo
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.di.playerx.DownloaderXDependencyProviderImpl
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookInArtListByUrlUseCase
import ru.calvovel.android.image.GlideSvgDownloader
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.pricemapper.formatters.OperatorSubscriptionNameFormatter
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.AppearanceSection
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewMisc
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewTypography
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.shared.selvenix.domain.scenario.ResetSelveNixScenario
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.repository.BookListReadOnlyRepositoryImpl
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.IntroductoryPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanBlock
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToReadListenUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.DeleteUserArtFromMyBooksScenario
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksInProgressUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetSelveNixEntityUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetVisibleFollowReviewBookScenario
import ru.calvovel.android.user.mybooks.domain.usecase.HideFollowReviewBookUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.ShouldShowOfflineModeByAppConnectionScenario
import ru.calvovel.android.user.mybooks.domain.usecase.SubscribeBookReviewEventUseCase
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksListItemFactory
import ru.calvovel.android.user.mybooks.presentation.observer.MyBooksUpdateObserver
import ru.calvovel.android.user.mybooks.presentation.scenario.GetMyBooksScenario
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksViewModel

/**
 * Shared body of several two-argument lambdas (Koin definitions, composable bodies and
 * comparators); [selector] picks the one that runs.
 */
class LambdaDispatcher10(
    val selector: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each call reads selector and runs only the matching branch, returning its result as Any?, so
     * callers must cast it back. The branches are matched by constant, so their order in the when
     * does not matter. Any value with no branch of its own, such as 4, 16, -1 or 17, falls to the
     * else branch and builds an OperatorSubscriptionNameFormatter.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (this.selector) {
            // Branches 0, 2, 6, 15 and else act as Koin definitions: p1 must be a Scope and p2 a
            // ParametersHolder, or the cast throws ClassCastException (NullPointerException for
            // null). Here holder is cast but not read, and every call returns a new
            // BookTypeEnumConverter.
            0 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder

                BookTypeEnumConverter()
            }
            // Branch 1 ignores p1 and returns the value the AnchoredDraggableState currently
            // holds; the star projection lets the state carry any value type.
            1 -> (p2 as AnchoredDraggableState<*>).currentValue
            // scope.androidApplication() reads the Application registered with Koin, so this
            // branch works only once the container was started with an Android context; Koin
            // throws otherwise.
            2 -> run {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder

                DownloaderXDependencyProviderImpl(scope.androidApplication())
            }
            // Branch 3 resolves the AppRoomDatabase from the scope and returns its news DAO; it
            // reads only p1, so p2 may be anything, including null.
            3 -> (p1 as Scope).get<AppRoomDatabase>().newsDao()
            // 4 was the coroutines library's own ConcurrentWeakMap.Entry constructor (a private
            // class of a library-internal map, with no public equivalent); nothing in the app
            // builds this index.
            // Case 5 ignores both arguments and always returns Unit.
            5 -> Unit
            // BookShelvesManager is passed by name rather than resolved from the scope, while the
            // dispatcher provider comes from Koin; with no CoroutineDispatcherProvider definition,
            // scope.get throws and no repository is built.
            6 -> run {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder

                BookListReadOnlyRepositoryImpl(
                    BookShelvesManager,
                    scope.get<CoroutineDispatcherProvider>()
                )
            }
            // Branch 7 never returns a value: it throws p2. If p2 is not an IOException, the cast
            // fails first and a ClassCastException is thrown instead; a null p2 gives a
            // NullPointerException.
            7 -> throw p2 as IOException
            // States of the same type count as equal
            8 -> (p1 as AttachUserMailState).javaClass == (p2 as AttachUserMailState).javaClass
            // Equal only when the new value exists and has the same hub
            11 -> (p1 as PromoBookInfo).hubId == (p2 as PromoBookInfo?)?.hubId
            // Branch 10 has the full run-or-skip and trace frame but no content between the trace
            // calls, so when it executes it emits nothing and only returns Unit.
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is true unless the two low bits of changed are binary 10:
                // changed = 2 or 6 gives false, so the composer may skip, while changed = 0 or 3
                // gives true. changed and 1 passes the lowest bit on as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Trace calls happen only while a trace is recording; the string labels
                        // this body's event in the trace.
                        traceEventStart(
                            -1201703965,
                            changed,
                            -1,
                            "ru.calvovel.android.reviews.ui.compose.reply.ComposableSingletons\$WriteReplyForCommentLayoutKt.lambda\$-1201703965.<anonymous> (WriteReplyForCommentLayout.kt:158)"
                        )
                    }

                    // Closes the event opened above, keeping start and end calls paired on the
                    // path that runs the body.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When shouldExecute returns false, skipToGroupEnd moves the composer past
                    // this body's group, so what it emitted on an earlier pass stays in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Branch 12 shows a single bold text line from the login_info_label string resource,
            // coloured with the theme's contentPrimary colour in the subhead style.
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -238888986,
                            changed,
                            -1,
                            "ru.calvovel.android.ui.infoforlogin.presentation.ComposableSingletons\$InfoForLoginLayoutKt.lambda\$-238888986.<anonymous> (InfoForLoginLayout.kt:84)"
                        )
                    }

                    // runComposable casts the composable lambda to a plain (Composer, Int)
                    // function and calls it with this branch's composer and changed flags, so the
                    // content is composed inside the current group.
                    runComposable(composer, changed) {
                        Text(
                            text = stringResource(R.string.login_info_label),
                            color = MaterialTheme.colorScheme.contentPrimary,
                            fontWeight = FontWeight.Bold,
                            style = LitresTextStyles.subhead,
                        )
                    }

                    // Paired with the traceEventStart above; both are skipped when no trace is
                    // recording.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Branch 13 draws AppearanceSection from preview theme, typography and misc values,
            // with a change handler that does nothing.
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -467848723,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$AppearanceSectionKt.lambda\$-467848723.<anonymous> (AppearanceSection.kt:154)"
                        )
                    }

                    runComposable(composer, changed) {
                        // The three preview values are read again on each pass through this body;
                        // only the callback below is remembered.
                        val theme = previewTheme()
                        val typography = previewTypography()
                        val misc = previewMisc()
                        // remember keeps one no-op action callback across recompositions.
                        // AppearanceSection therefore receives the same callback object on each
                        // pass instead of a new one.
                        val onChange = remember { { _: SettingsAction -> } }
                        // The arguments are positional, so theme, typography, misc, the remembered
                        // callback and false must follow the order of AppearanceSection's
                        // parameters.
                        AppearanceSection(theme, typography, misc, onChange, false)
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Branch 14 renders the optimal-plan block with an OnlyOptimalSubscription state built
            // from four plan models followed by the introductory-period stub.
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -726533000,
                            changed,
                            -1,
                            "ru.calvovel.android.subscription.ui.compose.blocks.ComposableSingletons\$LitresSubscriptionLandingOptimalPlanBlockKt.lambda\$-726533000.<anonymous> (LitresSubscriptionLandingOptimalPlanBlock.kt:424)"
                        )
                    }

                    // Each copy keeps the stub's own values except the ones written out
                    runComposable(composer, changed) {
                        // Modifier here is the empty companion modifier, so the block gets no
                        // extra layout or drawing changes from this caller.
                        LitresSubscriptionLandingOptimalPlanBlock(
                            Modifier,
                            LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription(
                                SubscriptionPlanUiModel.subscriptionPlanUiModelStub.run {
                                    // copy is given all 21 positions, and every one but the 20th
                                    // reads back the stub's own component, so this plan equals the
                                    // stub with its 20th property set to null.
                                    copy(
                                        component1(), component2(), component3(), component4(),
                                        component5(), component6(), component7(), component8(),
                                        component9(), component10(), component11(), component12(),
                                        component13(), component14(), component15(), component16(),
                                        component17(), component18(), component19(),
                                        null,
                                        component21()
                                    )
                                },
                                SubscriptionPlanUiModel.subscriptionPlanUiModelStub.run {
                                    // The second plan puts subscriptionMaxStub and ANNUAL in
                                    // positions 1 and 2, and 1234.0f, 266.0f, 399.0f and 30 in
                                    // positions 4, 6, 7 and 8; position 20 is again null.
                                    copy(
                                        SubscriptionPlanUiType.subscriptionMaxStub,
                                        SubscriptionPlanPeriodUiType.ANNUAL,
                                        component3(),
                                        1234.0f,
                                        component5(),
                                        266.0f,
                                        399.0f,
                                        30,
                                        component9(), component10(), component11(), component12(),
                                        component13(), component14(), component15(), component16(),
                                        component17(), component18(), component19(),
                                        null,
                                        component21()
                                    )
                                },
                                SubscriptionPlanUiModel.subscriptionPlanUiModelStub.run {
                                    // The third plan changes only position 1 to
                                    // subscriptionBookshelfStub and position 5 to 599.0f, keeping
                                    // the stub's own period and other values.
                                    copy(
                                        SubscriptionPlanUiType.subscriptionBookshelfStub,
                                        component2(),
                                        component3(),
                                        component4(),
                                        599.0f,
                                        component6(),
                                        component7(),
                                        component8(),
                                        component9(), component10(), component11(), component12(),
                                        component13(), component14(), component15(), component16(),
                                        component17(), component18(), component19(),
                                        null,
                                        component21()
                                    )
                                },
                                SubscriptionPlanUiModel.subscriptionPlanUiModelStub.run {
                                    // The fourth plan pairs the bookshelf type with ANNUAL and
                                    // fills the same positions as the second plan with 4321.0f,
                                    // 383.0f, 599.0f and 30.
                                    copy(
                                        SubscriptionPlanUiType.subscriptionBookshelfStub,
                                        SubscriptionPlanPeriodUiType.ANNUAL,
                                        component3(),
                                        4321.0f,
                                        component5(),
                                        383.0f,
                                        599.0f,
                                        30,
                                        component9(), component10(), component11(), component12(),
                                        component13(), component14(), component15(), component16(),
                                        component17(), component18(), component19(),
                                        null,
                                        component21()
                                    )
                                },
                                IntroductoryPeriodUiModel.introductoryPeriodUiModelStub
                            )
                        )
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // Returns Unit whether the block was composed or its group was skipped.
                Unit
            }
            // Branch 15 builds a new MyBooksViewModel on every call, resolving each of its 28
            // constructor arguments from the scope; holder is cast but never read.
            15 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder

                // The arguments are positional, so their order must follow the constructor. If any
                // requested type has no Koin definition, scope.get throws and no view model is
                // built.
                MyBooksViewModel(
                    scope.get<AccountManager>(),
                    scope.get<GetMyBooksScenario>(),
                    scope.get<MyBooksListItemFactory>(),
                    scope.get<MyBooksUpdateObserver>(),
                    scope.get<CoroutineDispatcherProvider>(),
                    scope.get<MyBooksAnalytic>(),
                    scope.get<GetListBookItemUseCase>(),
                    scope.get<DeleteUserArtFromMyBooksScenario>(),
                    scope.get<AddBookToReadListenUseCase>(),
                    scope.get<TimeUtils>(),
                    scope.get<StartCampaignUseCase>(),
                    scope.get<ResetSelveNixScenario>(),
                    scope.get<GetPurchasedBooksUseCase>(),
                    scope.get<GetMyBooksCountUseCase>(),
                    scope.get<GetMyBooksInProgressUseCase>(),
                    scope.get<GetListsUseCase>(),
                    scope.get<GetSelveNixEntityUseCase>(),
                    scope.get<RateBookUseCase>(),
                    scope.get<SubscribeToBookRatingChangedEventUseCase>(),
                    scope.get<SubscribeBookReviewEventUseCase>(),
                    scope.get<GetVisibleFollowReviewBookScenario>(),
                    scope.get<HideFollowReviewBookUseCase>(),
                    scope.get<Logger>(),
                    scope.get<ShouldShowOfflineModeScenario>(),
                    scope.get<ShowDialogUseCase>(),
                    scope.get<GetSingleBookInArtListByUrlUseCase>(),
                    scope.get<ShouldShowOfflineModeByAppConnectionScenario>(),
                    scope.get<GetAppConnectionStateFlowUseCase>()
                )
            }
            // 16 was a definition by playerXServiceDefinition, which stands nowhere in the tree;
            // nothing in the app builds this index.
            // Case 9 ignores both arguments and builds a new downloader on each call.
            9 -> GlideSvgDownloader()
            else -> {
                // The else branch also catches 4 and 16, which have no branch of their own, along
                // with any other unmatched selector; it still requires p1 to be a Scope and p2 a
                // ParametersHolder.
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder

                // A new formatter is made on every call; neither scope nor holder is read.
                OperatorSubscriptionNameFormatter()
            }
        }
}

// Runs a composable body with the composer and change flags handed to the dispatcher.
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
