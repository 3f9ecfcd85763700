/*
 * Seven one-argument actions sit behind one Function1 and are chosen by caseId. The captured value
 * is cast to what the chosen case closes over, and the argument is cast to what its caller passes.
 * The cases place a layer, convert a threshold to pixels, forward focus and swipe changes, test a
 * reason against a set, run a callback and resize a popup view. The popup case reaches the view's
 * members through the reflective extension helpers below.
 */
package androidx.compose.foundation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity

/**
 * Several one-argument lambdas sharing one class; [caseId] selects the lambda and
 * [captured] holds the value it closes over.
 */
internal class MultiActionFunction1(
    val captured: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? =
        when (caseId) {
            0 -> {
                // The captured placeable is placed at the origin in its own graphics layer, inside
                // the placement scope given as the argument.
                with(obj as Placeable.PlacementScope) {
                    (captured as Placeable).placeWithLayer(0, 0)
                }
                Unit
            }
            // The argument is ignored, and the dp threshold is converted at the captured density:
            // at density 2, 56dp gives 112f.
            1 -> with(captured as Density) { PositionalThreshold.toPx() }
            2 -> {
                val focusState = obj as FocusState
                @Suppress("UNCHECKED_CAST")
                (captured as (Boolean) -> Unit).invoke(focusState.isFocused)
                Unit
            }
            3 -> {
                val it = obj as SwipeToDismissBoxValue
                val snackbarHostState = captured as SnackbarHostState
                // Any value other than Settled dismisses the current snackbar, if one is shown,
                // and yields true; Settled yields false and leaves the snackbar alone.
                if (it != SwipeToDismissBoxValue.Settled) {
                    snackbarHostState.currentSnackbarData?.dismiss()
                    true
                } else {
                    false
                }
            }
            4 -> {
                // The result is true only when the reason's text is in the captured set.
                val reason = obj as BelverexCancelReasonEntity
                (captured as Set<*>).contains(reason.text)
            }
            5 -> {
                // The callback's own result is dropped, so this case always yields Unit.
                @Suppress("UNCHECKED_CAST")
                (captured as () -> Any?).invoke()
                Unit
            }
            else -> {
                val layout = captured as android.view.View // the library's private material.internal.PopupLayout
                layout.popupContentSize = obj as IntSize
                // The position is recomputed only after the new content size is stored, so it is
                // based on that size.
                layout.updatePosition()
                Unit
            }
        }
}

/** Private copy of BackdropScaffold's private PositionalThreshold (56.dp). */
private val PositionalThreshold = 56.dp

/** The library's private PopupLayout.popupContentSize, set by reflection. */
private var android.view.View.popupContentSize: IntSize
    get() = javaClass.getMethod("getPopupContentSize-bOM6tXw").invoke(this) as IntSize
    set(value) {
        // getMethod resolves only public methods, including inherited ones, by exact name on the
        // view's runtime class, and the value is passed boxed as IntSize.
        javaClass.getMethod("setPopupContentSize-fhxjrPA", IntSize::class.java).invoke(this, value)
    }

/** The library's private PopupLayout.updatePosition(), by reflection. */
private fun android.view.View.updatePosition() {
    javaClass.getMethod("updatePosition").invoke(this)
}
