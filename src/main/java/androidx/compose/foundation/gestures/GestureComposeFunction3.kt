/*
 * Runs one of three-argument callbacks, picked by kind, with a single captured value in primary.
 * Kind 0 is a pointer callback that ignores p1 and p3 and forwards the change's position as an
 * Offset. Kinds 1 and 2 are composable content bodies that take the composer in p2 and the changed
 * flags in p3 and can skip. The remaining kind composes a navigation destination from the screen
 * object in p1. The composable branches bracket their work with trace events, which are emitted
 * only while tracing is active.
 */
package androidx.compose.foundation.gestures

import androidx.compose.material.TargetSwitchFunction0
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3.qa
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginCallbacks
import ru.calvovel.android.ui.infoforlogin.presentation.LibraryCloseLayout
import ru.calvovel.android.ui.infoforlogin.presentation.getPinCode
import ru.calvovel.android.ui.infoforlogin.presentation.infoForLoginDivider
import ru.calvovel.android.user.mybooks.presentation.ui.compose.BookBecamePaidDialog

/**
 * primary must have the type the chosen kind casts it to.
 */
class GestureComposeFunction3(val primary: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (this.kind) {
            0 -> {
                val onDrag = this.primary as Function1<Offset, Any?>
                val change: PointerInputChange = p2 as PointerInputChange
                // The callback's result is discarded, and this branch returns Unit.
                onDrag.invoke(Offset.box_impl(change.getPosition_F1C5BW0()))
                return Unit
            }
            1 -> {
                val text = this.primary as String
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                // When the composer reports no need to run, skipToGroupEnd keeps this group's
                // previous output instead of recomposing it.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // traceEventStart and traceEventEnd sit inside the same executing branch, so
                    // each start is paired with an end.
                    if (isTraceInProgress()) {
                        traceEventStart(-525725952, changed, -1,
                            "ru.calvovel.android.reader.readernew.ui.components.controls.HeaderRow.<anonymous>.<anonymous> (ReaderBottomBar.kt:236)"
                        )
                    }

                    val bodyM: TextStyle = LitresTextStyles.bodyM
                    // Renders the captured text in bold with the bodyM style; the trailing
                    // integers are the flag masks that go with the defaulted arguments.
                    Text_Nvy7gAk(
                        text, null, 0L, null, 0L, null, FontWeight.Bold, null, 0L, null,
                        null, 0L, 0, false, 1, 0, null, bodyM, composer, 1572864, 24576, 114622
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            2 -> {
                val callbacks = this.primary as InfoForLoginCallbacks
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-241627419, changed, -1,
                            "ru.calvovel.android.ui.infoforlogin.presentation.ShowDataLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InfoForLoginLayout.kt:210)")
                    }

                    // The lambda is rebuilt only when callbacks changed or the slot is empty, so
                    // recompositions pass the same instance to LibraryCloseLayout.
                    val callbacksChanged: Boolean = composer.changed(callbacks)
                    var onClose: Any? = composer.rememberedValue()
                    if (callbacksChanged || onClose === Composer.Empty) {
                        onClose = TargetSwitchFunction0(callbacks, 8)
                        composer.updateRememberedValue(onClose)
                    }

                    LibraryCloseLayout(onClose as Function0<Unit>, composer, 0)
                    infoForLoginDivider(composer, 0)
                    // Each changed and rememberedValue call consumes the next slot in order. Both
                    // remember blocks must therefore run in this sequence on every recomposition.
                    val callbacksChangedAgain: Boolean = composer.changed(callbacks)
                    var onPinCode: Any? = composer.rememberedValue()
                    if (callbacksChangedAgain || onPinCode === Composer.Empty) {
                        onPinCode = qa(callbacks, 9)
                        composer.updateRememberedValue(onPinCode)
                    }

                    getPinCode(onPinCode as Function0<Unit>, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            else -> {
                val navigator = this.primary as ComposeFeatureNavigator
                val dialog: ComposeScreen.BookBecamePaidDialog = p1 as ComposeScreen.BookBecamePaidDialog
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                // This branch has no skip check and composes the dialog on every invocation.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -569634396,
                        changed,
                        -1,
                        "ru.calvovel.android.user.mybooks.navigator.showBookBecamePaidDialogNavGraph.<anonymous> (ShowBookBecamePaidDialogNavGraph.kt:10)",
                    )
                }

                // The book id comes from the destination object passed in p1.
                BookBecamePaidDialog(navigator, dialog.bookId, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }

                return Unit
            }
        }
    }
}
