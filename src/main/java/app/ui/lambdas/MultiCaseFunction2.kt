/*
 * Dispatches a captured value and two untyped arguments to a body chosen by caseId. Case 0
 * compares two update events by deduplication priority, case 1 consumes a pointer change and
 * records a float, and case 4 reads a fragment result bundle. Cases 2 and 3 and the else branch
 * are composable bodies that receive a Composer and a changed bitmask. Each composable body first
 * asks shouldExecute whether it must run, wraps the run in trace events while a trace is active,
 * and draws its content through callComposable; when it need not run, it skips the group instead.
 */
package app.ui.lambdas

import android.os.Bundle

import androidx.compose.material.CapturedSwitchFunction2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.navigation3.runtime.NavEntry

import app.di.callComposable
import java.util.concurrent.atomic.AtomicReference

import kotlinx.collections.immutable.PersistentList

import ru.calvovel.android.dravazo.presentation.DravaZoListState
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListCallbacks
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListLayout
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListUiState
import ru.calvovel.android.dravazo.presentation.compose.DravaZoPopupState
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonViewHolder
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent
import ru.calvovel.android.user.mybooks.presentation.observer.strategy.DeduplicationStrategy
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment

// Runs one of several two-argument lambda bodies over a captured value, selected by caseId.
class MultiCaseFunction2(val capture: Any?, val caseId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any caseId other than 0 to 4 runs the else branch, which reads capture as a NavEntry.
     */
    override fun invoke(obj: Any?, obj1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val strategy = capture as DeduplicationStrategy
                val event = obj as UpdateEvent?
                val event1 = obj1 as UpdateEvent?
                val priority = strategy.priorityProvider(event!!).priority
                val priority1 = strategy.priorityProvider(event1!!).priority
                // Returns a comparator-style result: 1 when the first event has the higher
                // priority, 0 when the priorities are equal, and -1 otherwise.
                if (priority > priority1) {
                    1
                } else if (priority >= priority1) {
                    0
                } else {
                    -1
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = capture as AtomicReference<Float?>
                val change = obj as PointerInputChange
                val floatValue = obj1 as Float
                // Consuming the change marks it as handled for other pointer handlers; the float
                // is then stored in the shared reference for whoever reads it later.
                change.consume()
                ref.set(floatValue)
                Unit
            }
            2 -> {
                val holder = capture as TrialButtonViewHolder
                val composer = obj as Composer
                val changed = obj1 as Int
                // When the low two bits of changed equal 2, no input is reported as changed and
                // the group may be skipped; bit 0 is passed to shouldExecute as its second
                // argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // The key and label only name this group in a trace, and they are used
                        // only while tracing is active.
                        traceEventStart(
                            -1009644696,
                            changed,
                            -1,
                            "ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonViewHolder.<anonymous>.<anonymous> (TrialButtonViewHolder.kt:40)"
                        )
                    }
                    callComposable(composer, 0) {
                    // The content lambda is remembered under a fixed key, so the same lambda
                    // instance is reused across recompositions.
                    LitresTheme(
                        content = rememberComposableLambda(-691047845, true, CapturedSwitchFunction2(holder, 1)) as @Composable () -> Unit,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the output of the last composition for this group; this call
                    // takes the place of running the content so the composer stays aligned with
                    // its group structure.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val offers = capture as PersistentList<*>
                val composer = obj as Composer
                val changed = obj1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1238595017,
                            changed,
                            -1,
                            "ru.calvovel.android.dravazo.presentation.compose.DravaZoListConfirmTakeByBelverexDialogPreview.<anonymous> (DravaZoListLayout.kt:404)"
                        )
                    }
                    callComposable(composer, 0) {
                    // The offers list forms the whole UI state, and the first offer starts
                    // selected, so an empty list throws here.
                    val uiState = DravaZoListUiState(offers as PersistentList<DravaZoItem>)
                    // Each remembered slot is read in the same fixed order on every recomposition,
                    // so every state and callback is created once and reused afterwards.
                    val selectedOfferState = remember {
                        mutableStateOf(offers[0] as DravaZoItem)
                    }
                    val popupState = remember {
                        // The popup starts with the confirm-dialog state built from a fixed
                        // string, and null as its second value.
                        mutableStateOf(
                            DravaZoPopupState(
                                DravaZoListState.Data.ConfirmTakeByBelverexDialogState("\u0413\u0430\u0440\u0440\u0438 \u041f\u043e\u0442\u0442\u0435\u0440 \u0438 \u0442\u0430\u0439\u043d\u0430\u044f \u043a\u043e\u043c\u043d\u0430\u0442\u0430"),
                                null
                            )
                        )
                    }
                    // The preview's callbacks do nothing.
                    val firstCallback = remember { {} }
                    val secondCallback = remember { { _: DravaZoItem -> } }
                    val thirdCallback = remember { { _: DravaZoItem -> } }
                    val fourthCallback = remember { { _: MoreInfoClickable -> } }
                    val fifthCallback = remember { {} }
                    val sixthCallback = remember { {} }
                    // DravaZoListLayout is handed the remembered state holders themselves, not
                    // their current values, so a change to selection or popup recomposes it.
                    DravaZoListLayout(
                        uiState,
                        selectedOfferState,
                        popupState,
                        DravaZoListCallbacks(
                            firstCallback,
                            secondCallback,
                            thirdCallback,
                            fourthCallback,
                            fifthCallback,
                            sixthCallback
                        )
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val fragment = capture as MyBooksFragment
                // The request key is only type-checked; this case reads nothing but the bundle.
                obj as String
                val bundle = obj1 as Bundle
                // getLong returns 0 when the key is absent, so a bundle without it requests
                // removal of book id 0.
                val bookId = bundle.getLong("KEY_RESULT_BOOK_ID")
                fragment.viewModel.processReadAndListenActionClick(TilesActionType.REMOVE_FROM_MY_BOOKS, bookId)
                Unit
            }
            else -> {
                // Renders the captured entry's content inside a group that it runs or skips by the
                // same shouldExecute check as cases 2 and 3.
                val navEntry = capture as NavEntry<*>
                val composer = obj as Composer
                val changed = obj1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1713684244,
                            changed,
                            -1,
                            "androidx.navigation3.scene.rememberBackStackAwareLifecycleNavEntryDecorator.<anonymous>.<anonymous> (BackStackAwareLifecycleNavEntryDecorator.kt:46)"
                        )
                    }
                    callComposable(composer, 0) { navEntry.Content() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
