/*
 * This is the two-argument counterpart of the action-code dispatch: target and code are fixed at
 * construction, and invoke casts p1 and p2 to what the chosen branch needs. Code 0 handles a drop
 * onto a text field, and code 1 is a composable lambda that produces the toast text for an OTP
 * failure. Code 2 turns a drag amount into a true or false callback, and every other code renders
 * a list layout preview with fixed data. In the composable branches p1 is the Composer and p2
 * holds the change flags, and each group opened must be closed in the same invocation so the slot
 * table stays aligned.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.content.readPlainText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import app.di.callComposable
import app.di.callComposableValue
import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.dravazo.presentation.DravaZoListState
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListCallbacks
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListLayout
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListUiState
import ru.calvovel.android.dravazo.presentation.compose.DravaZoPopupState
import ru.calvovel.android.ralvano.presentation.confirm.ui.toastFailureText
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure

internal class MultiActionFunction2(
    val target: Any?,
    val action: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (action) {
            0 -> {
                val node = target as TextFieldDecoratorModifierNode
                val clipEntry = p1 as ClipEntry
                val dragAndDropSharedElementInfo = p2 as ClipMetadata
                // Clears the drag handle state before the drop content is applied.
                // emitDragExitEvent is private in the library node, so it is called by reflection.
                node.javaClass.getDeclaredMethod("emitDragExitEvent").also { it.isAccessible = true }.invoke(node)
                node.textFieldSelectionState.clearHandleDragging()
                // The drop's plain text is the default insert. When a receive-content
                // configuration exists, its listener sees the content first and the text is read
                // again from what it returns. A listener that consumes everything and returns null
                // therefore leaves nothing to insert.
                var editText = clipEntry.readPlainText()
                val receiveContentTransferClient = node.getReceiveContentConfiguration()
                if (receiveContentTransferClient != null) {
                    val content = TransferableContent(clipEntry, dragAndDropSharedElementInfo, TransferableContent.Source.DragAndDrop)
                    val consumed = receiveContentTransferClient.receiveContentListener.onReceive(content)
                    editText = consumed?.clipEntry?.readPlainText()
                }
                // The selection is replaced only when some text remains, but the branch returns
                // true in either case.
                if (editText != null) node.textFieldState.replaceSelectedText(editText)
                true
            }
            1 -> {
                val failure = target as AuthRequestOtpFailure?
                val composer = p1 as Composer
                val changed = p2 as Int
                // This group is closed by the last endReplaceGroup in the branch, after tracing
                // stops; the fixed key lets the composer match the group across recompositions.
                composer.startReplaceGroup(-236570916)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -236570916,
                        changed,
                        -1,
                        "ru.calvovel.android.ralvano.presentation.confirm.ui.ConfirmPhoneNumberLayout.<anonymous> (ConfirmPhoneNumberLayout.kt:100)"
                    )
                }
                val sequence: CharSequence?
                if (failure == null) {
                    composer.startReplaceGroup(357193742)
                    composer.endReplaceGroup()
                    sequence = null
                } else {
                    composer.startReplaceGroup(357193743)
                    // toastFailureText runs inside the composer, and its text becomes the branch's
                    // result.
                    sequence = callComposableValue(composer, 0) { toastFailureText(failure) }
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                sequence
            }
            2 -> {
                val localViewModel = target as (Boolean) -> Unit
                val local = p1 as PointerInputChange
                val localStartDrawerState = p2 as Float
                // Only the sign counts: 12.5f calls the callback with true, -3f calls it with
                // false, and exactly 0f calls nothing.
                if (localStartDrawerState > 0) {
                    localViewModel.invoke(true)
                } else if (localStartDrawerState < 0) {
                    localViewModel.invoke(false)
                }
                Unit
            }
            else -> {
                val localOffers = target as PersistentList<DravaZoItem>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low bits of changed drive skipping. When (changed and 3) is 2 the composer
                // may skip, and the body is then bypassed through skipToGroupEnd; changed = 3
                // always runs the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -479810052,
                            changed,
                            -1,
                            "ru.calvovel.android.dravazo.presentation.compose.DravaZoListConfirmTakeByBelverexDialogPreview.<anonymous> (DravaZoListLayout.kt:430)"
                        )
                    }
                    callComposable(composer, 0) {
                    val state = DravaZoListUiState(localOffers)
                    // Each remember reads the next slot in order, so these blocks must stay in
                    // this sequence across recompositions.
                    val currentOffer = remember {
                        // localOffers[0] throws on an empty list, so the preview needs at least
                        // one item; the first item is the initial current offer.
                        mutableStateOf(localOffers[0])
                    }
                    val popupState = remember {
                        // The popup starts as a confirm dialog state with a fixed title string and
                        // null as its second argument.
                        mutableStateOf(
                            DravaZoPopupState(
                                DravaZoListState.Data.ConfirmTakeByBelverexDialogState("\u0413\u0430\u0440\u0440\u0438 \u041f\u043e\u0442\u0442\u0435\u0440 \u0438 \u0442\u0430\u0439\u043d\u0430\u044f \u043a\u043e\u043c\u043d\u0430\u0442\u0430"),
                                null
                            )
                        )
                    }
                    // Remembering each no-op keeps the same lambda instance across recompositions,
                    // so the callbacks built below wrap the same instances on every pass.
                    val firstAction = remember { {} }
                    val firstItemAction = remember { { _: DravaZoItem -> } }
                    val secondItemAction = remember { { _: DravaZoItem -> } }
                    val thirdItemAction = remember { { _: MoreInfoClickable -> } }
                    val secondAction = remember { {} }
                    val thirdAction = remember { {} }
                    // The preview's callbacks do nothing.
                    DravaZoListLayout(
                        state,
                        currentOffer,
                        popupState,
                        DravaZoListCallbacks(
                            firstAction,
                            firstItemAction,
                            secondItemAction,
                            thirdItemAction,
                            secondAction,
                            thirdAction
                        )
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the group's previous output.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
