package app.ui.lambdas

import android.os.Bundle

import androidx.compose.foundation.gestures.m_2
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.text.l3_2
import androidx.compose.material.w
import androidx.compose.material3.hr
import androidx.compose.material3.ir_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.k_2
import androidx.navigation3.runtime.NavEntry

import java.util.concurrent.atomic.AtomicReference

import kotlinx.collections.immutable.PersistentList

import ru.calvovel.android.dravazo.presentation.DravaZoListState
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListCallbacks
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListLayout
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListUiState
import ru.calvovel.android.dravazo.presentation.compose.DravaZoPopupState
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonViewHolder
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent
import ru.calvovel.android.user.mybooks.presentation.observer.strategy.DeduplicationStrategy
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment

// Runs one of several two-argument lambda bodies over a captured value, selected by caseId.
class MultiCaseFunction2(val capture: Any?, val caseId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val strategy = capture as DeduplicationStrategy
                val event = obj as UpdateEvent?
                val event1 = obj1 as UpdateEvent?
                val priority = strategy.priorityProvider(event!!).priority
                val priority1 = strategy.priorityProvider(event1!!).priority
                // Works as a comparator over event priority: it returns 1, 0 or -1 when the first
                // event ranks above, equal to or below the second. A null event throws at the !!.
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
                // Consuming the change stops other pointer handlers from also acting on this
                // movement; the latest float value is then stored in the shared reference.
                change.consume()
                ref.set(floatValue)
                Unit
            }
            2 -> {
                val holder = capture as TrialButtonViewHolder
                val composer = obj as Composer
                val changed = obj1 as Int
                // The low bits of changed tell whether the parameters changed. When nothing
                // changed and skipping is allowed, the whole group is skipped and not rebuilt.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace markers are emitted only while a trace is being recorded, and each
                    // start is paired with the end call below.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1009644696,
                            changed,
                            -1,
                            "ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonViewHolder.<anonymous>.<anonymous> (TrialButtonViewHolder.kt:40)"
                        )
                    }
                    LitresTheme(
                        false,
                        null,
                        rememberComposableLambda(-691047845, true, w(holder, 1), composer, 54),
                        composer,
                        384,
                        3
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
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
                    val uiState = DravaZoListUiState(offers)
                    // Each remembered slot is read in the same fixed order on every recomposition.
                    // Composer.Empty shows up only on the first pass, so every state and callback
                    // is created once and reused afterwards. Reordering these blocks would hand
                    // slots to the wrong values.
                    var selectedOfferValue = composer.rememberedValue()
                    if (selectedOfferValue == Composer.Empty) {
                        // offers must not be empty, because the first offer becomes the initial
                        // selection.
                        selectedOfferValue = mutableStateOf(offers[0])
                        composer.updateRememberedValue(selectedOfferValue)
                    }
                    val selectedOfferState = selectedOfferValue as MutableState<*>
                    var popupValue = composer.rememberedValue()
                    if (popupValue == Composer.Empty) {
                        popupValue = mutableStateOf(
                            DravaZoPopupState(
                                DravaZoListState.Data.ConfirmTakeByBelverexDialogState("\u0413\u0430\u0440\u0440\u0438 \u041f\u043e\u0442\u0442\u0435\u0440 \u0438 \u0442\u0430\u0439\u043d\u0430\u044f \u043a\u043e\u043c\u043d\u0430\u0442\u0430"),
                                null
                            )
                        )
                        composer.updateRememberedValue(popupValue)
                    }
                    val popupState = popupValue as MutableState<*>
                    var firstCallbackValue = composer.rememberedValue()
                    if (firstCallbackValue == Composer.Empty) {
                        firstCallbackValue = k_2(11)
                        composer.updateRememberedValue(firstCallbackValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val firstCallback = firstCallbackValue as () -> Unit
                    var secondCallbackValue = composer.rememberedValue()
                    if (secondCallbackValue == Composer.Empty) {
                        secondCallbackValue = l3_2(7)
                        composer.updateRememberedValue(secondCallbackValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val secondCallback = secondCallbackValue as (Any?) -> Unit
                    var thirdCallbackValue = composer.rememberedValue()
                    if (thirdCallbackValue == Composer.Empty) {
                        thirdCallbackValue = u(11)
                        composer.updateRememberedValue(thirdCallbackValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val thirdCallback = thirdCallbackValue as (Any?) -> Unit
                    var fourthCallbackValue = composer.rememberedValue()
                    if (fourthCallbackValue == Composer.Empty) {
                        fourthCallbackValue = m_2(6)
                        composer.updateRememberedValue(fourthCallbackValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val fourthCallback = fourthCallbackValue as (Any?) -> Unit
                    var fifthCallbackValue = composer.rememberedValue()
                    if (fifthCallbackValue == Composer.Empty) {
                        fifthCallbackValue = hr(9)
                        composer.updateRememberedValue(fifthCallbackValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val fifthCallback = fifthCallbackValue as () -> Unit
                    var sixthCallbackValue = composer.rememberedValue()
                    if (sixthCallbackValue == Composer.Empty) {
                        sixthCallbackValue = ir_2(9)
                        composer.updateRememberedValue(sixthCallbackValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val sixthCallback = sixthCallbackValue as () -> Unit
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
                        ),
                        composer,
                        432
                    )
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
                obj as String
                val bundle = obj1 as Bundle
                // A missing key makes getLong return 0, so removal is requested for book id 0.
                val bookId = bundle.getLong("KEY_RESULT_BOOK_ID")
                fragment.viewModel.processReadAndListenActionClick(TilesActionType.REMOVE_FROM_MY_BOOKS, bookId)
                Unit
            }
            else -> {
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
                    // The entry's content is drawn inside this lifecycle-aware group and skipped
                    // when its inputs are unchanged.
                    navEntry.Content(composer, 0)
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
