/*
 * Implements one two-argument function whose behaviour is chosen by the integer kind fixed at
 * construction. Most kinds treat the arguments as a Koin Scope and ParametersHolder and build an
 * object from dependencies resolved in that scope. Kinds 11, 12, 14, 15, 16 and 18 treat them as a
 * Compose Composer and an Int of change flags, and emit a small UI tree. Kind 2 reads an intrinsic
 * width. Nothing is kept between calls except values the Composer remembers in its own slots, and
 * any kind outside 0 to 18 falls through to the data source factory branch.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.di.callComposable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.SetUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.UserSettingSafeModeRepository
import ru.calvovel.android.bookcard.domain.creator.SequenceCreator
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState
import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.LandingAppsBannerView
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentReducer
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandlerImpl
import ru.calvovel.android.checkout.parts.payments.webview.domain.saveStateHandler
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.domain.usecase.database.ClearNotRequiredDataUseCase
import ru.calvovel.android.di.AdditionModuleProviderImpl
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.RequestGenreListByUrlUseCase
import ru.calvovel.android.homepage.domain.usecase.RemindAboutBelverexExpiredUseCase
import ru.calvovel.android.homepage.domain.usecase.RemindAboutOperatorSubscriptionExpiredUseCase
import ru.calvovel.android.homepage.domain.usecase.RemindLitresSubscriptionExpiredUseCase
import ru.calvovel.android.homepage.domain.usecase.subscription.GetActualRemindStatusUseCase
import ru.calvovel.android.paywall.ui.screens.SequencePaywallLoadingLayout
import ru.calvovel.android.playerx.di.buildResolvingDataSourceFactory
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteCard
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.createPreviewModel
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsRadioButton
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.subscription.belverex.domain.BelverexProviderImpl
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferGiftUseCase
import ru.calvovel.android.user.mybooks.launcher.CreateBookListLauncherImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Shared two-argument function: Koin definitions and composable previews, selected by [kind].
 */
class DispatchLambda2(
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Casts p1 and p2 to the types the chosen kind expects, so each kind must be paired with
     * matching arguments; a mismatch throws ClassCastException before any work is done. Koin
     * branches return the built object, composable branches return Unit, and kind 2 returns an
     * Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Koin branches resolve with get(class, null, null) unless a qualifier is shown:
                // no qualifier and no parameters, so the default binding of each type in this
                // scope is used. Here a single ResourceProvider is the only input to
                // SequenceCreator.
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                SequenceCreator(this_.get(ResourceProvider::class, null, null))
            }
            1 -> {
                val this_ = p1 as Scope
                // Returns the DAO obtained from the resolved AppRoomDatabase rather than the
                // database itself, so the DAO is tied to whichever database instance this scope
                // supplies.
                val it = p2 as ParametersHolder
                (this_.get<AppRoomDatabase>(AppRoomDatabase::class, null, null)).artFilesDao()
            }
            2 -> {
                val receiver = p1 as IntrinsicMeasurable
                val height = p2 as Int
                // The Int argument is a height, and the result is the receiver's largest intrinsic
                // width at that height; called with (measurable, 100) it returns
                // measurable.maxIntrinsicWidth(100).
                receiver.maxIntrinsicWidth(height)
            }
            3 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // Ignores both Koin arguments and reads from the object returned by
                // LTBookListManager.getInstance(), so the result reflects that shared object's
                // state at the time of resolution.
                LTBookListManager.getInstance().getAllMyBookList()
            }
            4 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // The three dependencies are passed positionally, so their order must match the
                // BelverexProviderImpl constructor.
                BelverexProviderImpl(
                    this_.get(CoreDependencyProvider::class, null, null),
                    this_.get(BaseLTPreferences::class, null, null),
                    this_.get(CurrentTimeProvider::class, null, null)
                )
            }
            5 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // Wraps the scope's GenreRepository; the use case holds no other input.
                RequestGenreListByUrlUseCase(
                    this_.get(GenreRepository::class, null, null)
                )
            }
            6 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // Both database entry points come from the same scope, so the use case works on
                // the helper and the Room database that this scope provides.
                ClearNotRequiredDataUseCase(
                    this_.get(DatabaseHelper::class, null, null),
                    this_.get(AppRoomDatabase::class, null, null)
                )
            }
            7 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // Resolved once and kept in a local because the same StateHandlerScope instance
                // goes into the handler and into saveStateHandler. The string qualifier selects
                // the binding registered under that name instead of any unqualified
                // StateHandlerScope binding.
                val stateHandlerScope = this_.get<StateHandlerScope>(
                    StateHandlerScope::class,
                    StringQualifier("WEB_VIEW_PAYMENT_STATE_HANDLER_SCOPE"),
                    null
                )
                val webViewPaymentStateHandlerImpl = WebViewPaymentStateHandlerImpl(
                    this_.get(WebViewPaymentEffectHandler::class, null, null),
                    this_.get(StateHandlerLogger::class, null, null),
                    stateHandlerScope,
                    this_.get(WebViewPaymentReducer::class, null, null)
                )
                // The definition's result is whatever saveStateHandler returns for the handler,
                // not the bare WebViewPaymentStateHandlerImpl, so the state-saving step is applied
                // before the object is handed out.
                webViewPaymentStateHandlerImpl.saveStateHandler(
                    stateHandlerScope,
                    this_.get(SavePaymentStateRepository::class, null, null)
                )
            }
            8 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // The three reminder use cases are passed positionally; their order must match the
                // GetActualRemindStatusUseCase constructor.
                GetActualRemindStatusUseCase(
                    this_.get(RemindAboutOperatorSubscriptionExpiredUseCase::class, null, null),
                    this_.get(RemindLitresSubscriptionExpiredUseCase::class, null, null),
                    this_.get(RemindAboutBelverexExpiredUseCase::class, null, null)
                )
            }
            9 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // Combines purchase dependencies with analytics; both are resolved from the
                // current scope at each resolution.
                BookOfferGiftUseCase(
                    this_.get(PurchaseDependencyProvider::class, null, null),
                    this_.get(AppAnalytics::class, null, null)
                )
            }
            10 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // Analytics comes first and the repository second, matching the constructor's
                // parameter order.
                SetUserSettingSafeModeUseCase(
                    this_.get(AppAnalytics::class, null, null),
                    this_.get(UserSettingSafeModeRepository::class, null, null)
                )
            }
            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                // The low two bits of changed decide whether work is needed. With changed = 2, (2
                // and 3) is 2, so the first argument is false and the composer may skip the group;
                // with changed = 0 or 1 the first argument is true and the body runs.
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    // Tracing is checked separately before start and before end, so a start event
                    // is only paired with an end event when tracing is active.
                    if (isTraceInProgress())
                        traceEventStart(136796926,changed,-1,"ru.calvovel.android.paywall.ui.screens.ComposableSingletons${'$'}SequencePaywallLoadingLayoutKt.lambda${'$'}136796926.<anonymous> (SequencePaywallLoadingLayout.kt:77)"
                        )
                    // Emits the loading layout stretched to full width, passing 0 as the flags
                    // argument of callComposable.
                    callComposable(composer, 0) { SequencePaywallLoadingLayout(Modifier.fillMaxWidth()) }
                    if (isTraceInProgress())
                        traceEventEnd()
                } else {
                    // Skipping jumps past this group's slots, so the previous output of this group
                    // stays in place unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    if (isTraceInProgress())
                        traceEventStart(-1869566710,changed,-1,"ru.calvovel.android.checkout.parts.completion.presentation.compose.view.ComposableSingletons${'$'}LandingAppsBannerViewKt.lambda${'$'}-1869566710.<anonymous> (LandingAppsBannerView.kt:200)"
                        )
                    val reader = CheckoutCompletionLandingBanner.READER
                    // The first composition finds Composer.Empty and stores a no-op callback.
                    // Later recompositions read the same slot and reuse that exact instance, so
                    // LandingAppsBannerView sees an unchanged argument.
                    var tmp = composer.rememberedValue()
                    if (tmp === Composer.Empty) {
                        tmp = { _: Any? -> }
                        composer.updateRememberedValue(tmp)
                    }
                    // The banner is shown for CheckoutCompletionLandingBanner.READER with a click
                    // handler that ignores its argument.
                    callComposable(composer, 0) { LandingAppsBannerView(reader, tmp as Function1<Any?, Unit>) }
                    if (isTraceInProgress())
                        traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // The Scope and parameters are ignored. Each resolution builds a fresh
                // AdditionModuleProviderImpl unless the definition is registered as a single.
                AdditionModuleProviderImpl()
            }
            14 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    if (isTraceInProgress())
                        traceEventStart(-6970410,changed,-1,"ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons${'$'}QuoteCardKt.lambda${'$'}-6970410.<anonymous> (QuoteCard.kt:238)"
                        )
                    // Builds a fixed preview model from the given text with null as the second
                    // argument, so the card renders the same content each time.
                    val model = createPreviewModel(
                        "Цитата на тёмной теме — фоновый цвет приглушён до 0.55",
                        null
                    )
                    // Each rememberedValue call reads the next slot in order, so these six blocks
                    // must stay in this sequence; inserting or reordering one would make a block
                    // read a slot that holds another block's lambda.
                    var tmp = composer.rememberedValue()
                    if (tmp === Composer.Empty) {
                        tmp = {}
                        composer.updateRememberedValue(tmp)
                    }
                    var tmp_1 = composer.rememberedValue()
                    if (tmp_1 === Composer.Empty) {
                        tmp_1 = { _: Any? -> }
                        composer.updateRememberedValue(tmp_1)
                    }
                    var tmp_2 = composer.rememberedValue()
                    if (tmp_2 === Composer.Empty) {
                        tmp_2 = {}
                        composer.updateRememberedValue(tmp_2)
                    }
                    var tmp_3 = composer.rememberedValue()
                    if (tmp_3 === Composer.Empty) {
                        tmp_3 = {}
                        composer.updateRememberedValue(tmp_3)
                    }
                    var tmp_4 = composer.rememberedValue()
                    if (tmp_4 === Composer.Empty) {
                        tmp_4 = {}
                        composer.updateRememberedValue(tmp_4)
                    }
                    var tmp_5 = composer.rememberedValue()
                    if (tmp_5 === Composer.Empty) {
                        tmp_5 = {}
                        composer.updateRememberedValue(tmp_5)
                    }
                    // Arguments go positionally: the model, false, then the six remembered no-op
                    // callbacks, the second of which takes one argument while the rest take none.
                    callComposable(composer, 0) {
                    QuoteCard(
                        model,
                        false,
                        tmp as Function0<Unit>,
                        tmp_1 as Function1<Any?, Unit>,
                        tmp_2 as Function0<Unit>,
                        tmp_3 as Function0<Unit>,
                        tmp_4 as Function0<Unit>,
                        tmp_5 as Function0<Unit>,
                    )
                    }
                    if (isTraceInProgress())
                        traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    if (isTraceInProgress())
                        traceEventStart(-61732798,changed,-1,"ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons${'$'}SettingsRadioButtonKt.lambda${'$'}-61732798.<anonymous> (SettingsRadioButton.kt:64)"
                        )
                    // Children of the row are spaced 16 dp apart, built from the Int 16 converted
                    // to a Float.
                    val tmp = Arrangement.spacedBy(Dp((16).toFloat()))
                    val tmp_1 = Modifier
                    callComposable(composer, 0) {
                    Row(tmp_1, tmp, Alignment.Top) {
                    // Remembered inside the row's content, so these slots belong to the row's
                    // group and keep the same no-op click handler across recompositions.
                    var tmp_10 = composer.rememberedValue()
                    if (tmp_10 === Composer.Empty) {
                        tmp_10 = {}
                        composer.updateRememberedValue(tmp_10)
                    }
                    // Shows the selected state of the radio button with a click handler that does
                    // nothing.
                    SettingsRadioButton(true, onClick = tmp_10 as Function0<Unit>)
                    var tmp_11 = composer.rememberedValue()
                    if (tmp_11 === Composer.Empty) {
                        tmp_11 = {}
                        composer.updateRememberedValue(tmp_11)
                    }
                    // Shows the unselected state next to it, using its own remembered slot so the
                    // two handlers do not share a slot.
                    SettingsRadioButton(false, onClick = tmp_11 as Function0<Unit>)
                    // Closes the row opened above.
                    }
                    }
                    if (isTraceInProgress())
                        traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    if (isTraceInProgress())
                        traceEventStart(-154648490,changed,-1,"ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.ComposableSingletons${'$'}InputPhoneNumberStateViewKt.lambda${'$'}-154648490.<anonymous> (InputPhoneNumberStateView.kt:46)"
                        )
                    // Renders the phone-number input view from the mock state supplied by
                    // InputPhoneNumber.mock().
                    callComposable(composer, 0) { PurchasePhonePaymentUiState.InputPhoneNumber.mock().View() }
                    if (isTraceInProgress())
                        traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // The launcher gets only a NavigatorProvider, resolved from the current scope.
                CreateBookListLauncherImpl(
                    this_.get(NavigatorProvider::class, null, null)
                )
            }
            18 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute((changed and 3) != 2, (changed and 1))) {
                    if (isTraceInProgress())
                        traceEventStart(1089430827,changed,-1,"ru.calvovel.android.customdebug.ui.reader.ComposableSingletons${'$'}ReaderContentSettingsScreenKt.lambda${'$'}1089430827.<anonymous> (ReaderContentSettingsScreen.kt:95)"
                        )
                    // The label comes from a string resource, so its text follows the device's
                    // current locale and configuration.
                    callComposable(composer, 0) { Text(stringResource(R.string.reader_content_settings)) }
                    if (isTraceInProgress())
                        traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val this_ = p1 as Scope
                val it = p2 as ParametersHolder
                // Passes the scope and the parameters through unchanged to
                // buildResolvingDataSourceFactory; among all branches, this is the only one that
                // uses the ParametersHolder.
                buildResolvingDataSourceFactory(this_, it)
            }
        }
    }
}
