/*
 * Implements one two-argument function whose behaviour is fixed by an integer chosen at
 * construction, so a single class can serve as many unrelated callbacks. Most selectors act as
 * Koin definition bodies: the first argument is a Scope that resolves constructor dependencies,
 * and selector 18 also reads injection parameters from the second argument. Six selectors are
 * composable bodies that receive a Composer and an Int change mask. The rest are a state saver, an
 * id extractor or constants. No state is shared between calls, and each instance keeps only its
 * selector.
 */
package app.di

import androidx.compose.foundation.SelectorDispatchFunction1
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.account.domain.usecase.InsertAllUserOperatorSubscriptionUseCase
import ru.calvovel.android.appconnection.di.AppConnectionModuleAppConnectionModuleLambdaInlinedInjectDefaultClosure0x1x1
import ru.calvovel.android.appconnection.domain.HandleResponseHelper
import ru.calvovel.android.authorization.domain.usecase.auth.UserHaveBooksUseCase
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkRenameDialogView
import ru.calvovel.android.checkout.core.domain.scenario.notify.purchase.NotifyPurchaseFailedScenario
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.data.PostponeBookPreferencesRepositoryImpl
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.network.foundation.interceptors.ArtGroupsQueryParamBuilder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.playerx.R
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.DownloadAllQuotesButton
import ru.calvovel.android.reader.uikit.components.ReaderTextField
import ru.calvovel.android.selvenix.presentation.ui.utils.SetSelveNixUtil
import ru.calvovel.android.recommendationssurvey.presentation.ui.SurveyStepProgress

/**
 * Koin definitions and compose preview content, picked by [selector].
 */
class ModuleBindings(val selector: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts its arguments to the kinds it expects, so passing the wrong kinds for a
     * selector throws ClassCastException; for example, selector 0 given a Composer fails at the
     * Scope cast. Selectors 0, 2, 5, 7, 13, 14, 16 and 17 read only a Scope first; 18 also needs a
     * ParametersHolder second; 4, 6, 9, 10, 11 and 12 need a Composer and an Int; 1 and 8 read
     * only the second argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Selectors 3 and 15, and every value outside 0..18 including negatives, ignore both
        // arguments; the fallback reads the global CoreDependencyStorage, which must already be
        // set up when it runs.
        return when (selector) {
            // Resolves the database from the scope and returns the result of its
            // audioAutoBookmarkDao() call.
            0 -> (first as Scope).get<AppRoomDatabase>().audioAutoBookmarkDao()
            1 -> {
                // This branch reads only the second argument and ignores the first.
                // DatePickerStateImpl's Saver; the state is read through its public interface.
                val state = second as DatePickerState
                // The order of these five elements is fixed, and any code that restores the state
                // must read them in the same order: the selected date (may be null), the displayed
                // month, the year range's start and end stored as separate values, and then the
                // display mode as an int. For example, an Input-mode state with no selection
                // yields [null, month, start, end, 1], and any other mode stores 0.
                listOf(
                    state.selectedDateMillis,
                    state.displayedMonthMillis,
                    state.yearRange.first,
                    state.yearRange.last,
                    if (state.displayMode == DisplayMode.Input) 1 else 0,
                )
            }
            2 -> {
                val scope = first as Scope
                // Each scope.get() resolves by the constructor parameter type at its position, so
                // each of the four types needs a definition reachable from this scope or creation
                // fails.
                InsertAllUserOperatorSubscriptionUseCase(scope.get(), scope.get(), scope.get(), scope.get())
            }
            // Returns Unit whatever the arguments are.
            3 -> Unit
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                // A mask whose low two bits equal 2 lets the composer skip this body. For example,
                // changed = 2 gives 2 and 3 = 2, so the first argument is false and the branch can
                // go to skipToGroupEnd, while changed = 0 or 3 gives true. The lowest bit is
                // passed through as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The start and end of the trace are guarded by the same check, so an event is
                    // opened and closed only while tracing is active.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            105873001,
                            changed,
                            -1,
                            "ru.calvovel.android.dravazo.presentation.compose.ComposableSingletons\$DravaZoListLayoutKt.lambda\$105873001.<anonymous> (DravaZoListLayout.kt:79)",
                        )
                    }

                    callComposable(composer, 0) { Text(
                        text = stringResource(ru.calvovel.android.strings.R.string.art_offer_list_title_new),
                        fontWeight = FontWeight.Medium,
                        style = LitresTextStyles.bodyL,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the body is skipped, the composer jumps to the end of this group and
                    // keeps the UI and slot contents from the previous composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val scope = first as Scope
                // Needs a single dependency, resolved by type from the scope.
                UserHaveBooksUseCase(scope.get())
            }
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1093594352,
                            changed,
                            -1,
                            "ru.calvovel.android.chapterlist.ui.compose.bookmark.ComposableSingletons\$BookmarkRenameDialogViewKt.lambda\$-1093594352.<anonymous> (BookmarkRenameDialogView.kt:136)",
                        )
                    }

                    // A sample item built from fixed literal values, which the dialog receives as
                    // its bookmark.
                    val item = BookmarkListItem("", 2, "", 1)
                    // Both callbacks are stored in the composer's remembered slots on first
                    // composition and read back afterwards, so the same instances reach the dialog
                    // on every recomposition. Composer.Empty marks a slot that has not been filled
                    // yet. The two reads must stay in this order because slots are matched by
                    // position.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss == Composer.Empty) {
                        onDismiss = {}
                        composer.updateRememberedValue(onDismiss)
                    }
                    var onConfirm = composer.rememberedValue()
                    if (onConfirm == Composer.Empty) {
                        onConfirm = { _: String, _: BookmarkListItem -> }
                        composer.updateRememberedValue(onConfirm)
                    }
                    // The unchecked casts restore the function types, because values read from the
                    // slot table are typed Any?.
                    callComposable(composer, 0) { BookmarkRenameDialogView(
                        onDismiss as () -> Unit,
                        onConfirm as (String, BookmarkListItem) -> Unit,
                        item,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val scope = first as Scope
                // Resolves the LTPreferences binding and narrows it; if the bound instance is not
                // a BaseLTPreferences, this throws ClassCastException.
                PostponeBookPreferencesRepositoryImpl(scope.get<LTPreferences>() as BaseLTPreferences)
            }
            // Returns the id of the follow item passed second; the first argument is not read.
            8 -> (second as FollowContentItem).id
            // This branch has no skip check or tracing and forwards the caller's mask straight to
            // callComposable, unlike the other composable branches.
            9 -> callComposable(first as Composer, second as Int) { Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = stringResource(ru.calvovel.android.strings.R.string.reader_label_close),
                tint = MaterialTheme.colorScheme.contentPrimary,
            ) }
            10 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1081129599,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons\$DownloadAllQuotesButtonKt.lambda\$1081129599.<anonymous> (DownloadAllQuotesButton.kt:80)",
                        )
                    }

                    // Same caching as in selector 6: a no-op click handler is created once and
                    // then reused from its slot.
                    var onClick = composer.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    callComposable(composer, 0) { DownloadAllQuotesButton(onClick as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            73960768,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.uikit.components.ComposableSingletons\$ReaderTextFieldKt.lambda\$73960768.<anonymous> (ReaderTextField.kt:75)",
                        )
                    }

                    var onValueChange = composer.rememberedValue()
                    if (onValueChange == Composer.Empty) {
                        // The change handler is created only when its slot is empty, so later
                        // recompositions reuse the cached SelectorDispatchFunction1 instance
                        // instead of building a new one.
                        onValueChange = SelectorDispatchFunction1(10)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The field starts with an empty value, a fixed label and single-line input.
                    callComposable(composer, 0) { ReaderTextField(
                        "",
                        onValueChange as (String) -> Unit,
                        label = "Введите текст",
                        singleLine = true,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same skip and trace structure as selector 4, with no remembered slots.
            12 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -184447048,
                            changed,
                            -1,
                            "ru.calvovel.android.recommendationssurvey.presentation.ui.ComposableSingletons\$SurveyStepProgressKt.lambda\$-184447048.<anonymous> (SurveyStepProgress.kt:88)",
                        )
                    }

                    callComposable(composer, 0) { SurveyStepProgress(current = 3, total = 2) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // run makes the scope the receiver, so get() resolves the single dependency from it.
            13 -> (first as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingBookIdUseCase(get()) }
            14 -> {
                val scope = first as Scope
                // Six dependencies are resolved by position and type, and the dispatcher provider
                // is bound by parameter name.
                NotifyPurchaseFailedScenario(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    coroutineDispatcherProvider = scope.get(),
                )
            }
            // Returns the SetSelveNixUtil object itself and calls nothing on it.
            15 -> SetSelveNixUtil
            16 -> {
                val scope = first as Scope
                // The sixth argument is a Lazy in SYNCHRONIZED mode. The closure holding the scope
                // therefore runs at most once, on first access to the value rather than at
                // construction, and concurrent first readers wait for that single result.
                HandleResponseHelper(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED,
                        AppConnectionModuleAppConnectionModuleLambdaInlinedInjectDefaultClosure0x1x1(scope, null, null)
                    ),
                    scope.get(),
                    scope.get(),
                )
            }
            // Same pattern as selector 13: run makes the scope the receiver, so get() resolves the
            // single dependency from it.
            17 -> (first as Scope).run { ru.calvovel.android.player.shared.domain.usecase.SeekBackIncrementUseCase(get()) }
            18 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The caller must supply a ReaderBook as the first injection parameter when
                // requesting this definition; the other three dependencies come from the scope.
                val book = holder.elementAt<ReaderBook>(0, ReaderBook::class)
                ReaderUpdateDataDraftViewModel(book, scope.get(), scope.get(), scope.get())
            }
            else -> ArtGroupsQueryParamBuilder(CoreDependencyStorage.coreDependency.appConfigurationProvider)
        }
    }
}
