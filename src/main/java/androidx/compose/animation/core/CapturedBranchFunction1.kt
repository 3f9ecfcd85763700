package androidx.compose.animation.core

import android.view.View
import androidx.compose.foundation.layout.BannerCaseFunction2
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.material3.SearchBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.sequences.Sequence
import kotlinx.serialization.json.JsonElement
import ru.calvovel.android.attachmail.presentation.confirm.ui.ConfirmMailCallbacks
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.slider.R

/** Shared lambda class; [branch] selects which body runs against [captured]. */
class CapturedBranchFunction1(
    val captured: Any?,
    val branch: Int
) : (Any?) -> Any? {

    /**
     * Any branch outside 0..10 takes the last body, so captured must then be a PopupLayout or the
     * cast throws.
     */
    override fun invoke(param: Any?): Any? = when (branch) {
        0 -> {
            val onUpdate = captured as (Any?, Any?) -> Unit
            val scope = param as AnimationScope<*, *>
            // The velocity cast holds only for one-dimensional animations; any other vector type
            // throws ClassCastException.
            onUpdate(scope.value, (scope.velocityVector as AnimationVector1D).value)
        }
        1 -> {
            val state = captured as LegacyTextFieldState
            val coordinates = param as LayoutCoordinates
            // If there is no layout result yet, the coordinates are dropped.
            state.layoutResult?.decorationBoxCoordinates = coordinates
            Unit
        }
        2 -> {
            val horizontalArrangeOffset = captured as State<Dp>
            // The Dp is rounded to whole pixels, e.g. 4.dp at density 2.5 gives 10px; the y offset
            // is always 0.
            IntOffset(with(param as Density) { horizontalArrangeOffset.value.roundToPx() }, 0)
        }
        3 -> {
            captured as SearchBarScrollBehavior // the library's EnterAlwaysSearchBarScrollBehavior (private in its file)
            captured.scrollOffset = ((captured.javaClass.getDeclaredField("_offset").apply { isAccessible = true }.get(captured) as MutableFloatState).floatValue + (param as Float))
            Unit
        }
        4 -> {
            val onClick = captured as () -> Unit
            onClick()
        }
        5 -> {
            val converter = captured as TwoWayConverter<IntOffset, AnimationVector2D>
            // Only the rectangle's top-left corner is converted; its size is ignored.
            converter.convertToVector((param as IntRect).topLeft)
        }
        6 -> {
            captured as ConfirmMailCallbacks
            captured.onEditMailClick()
            Unit
        }
        7 -> {
            captured as Sequence<*>
            // A non-null element is returned unchanged; null throws IllegalArgumentException
            // naming the sequence.
            requireNotNull(param) { "null element found in $captured." }
        }
        8 -> {
            val recItem = captured as Ref.ObjectRef<JsonElement>
            // Each call overwrites the holder, so after iteration it keeps the last element seen.
            recItem.element = (param as JsonElement)
            Unit
        }
        9 -> {
            val holder = captured as GenreViewHolder
            val view = param as View
            // If the view has no such ComposeView, no content is set and nothing fails.
            view.findViewById<ComposeView>(R.id.composable)
                ?.setContent(composableLambdaInstance(1316966877, true, BannerCaseFunction2(holder, 3)) as (@Composable () -> Unit))
            Unit
        }
        10 -> {
            val onToggleSyncDialogConfirm = captured as (SettingsAction.ToggleSyncDialogConfirm) -> Unit
            onToggleSyncDialogConfirm(SettingsAction.ToggleSyncDialogConfirm((param as Boolean)))
        }
        else -> {
            captured!! // the material PopupLayout (private in its file)
            // A layout with no parent throws NullPointerException here.
            val requireNotNull = (param as LayoutCoordinates).parentLayoutCoordinates!!
            val positionInWindow = requireNotNull.positionInWindow()
            // Window position is rounded to the nearest pixel, e.g. (12.5, 7.4) becomes (13, 7).
            val parentScreenBoundsWithScroll = IntRect(
                offset = IntOffset(positionInWindow.x.roundToInt(), positionInWindow.y.roundToInt()),
                size = requireNotNull.size
            )
            captured.javaClass.getMethod("setParentBounds", IntRect::class.java).invoke(captured, parentScreenBoundsWithScroll)
            captured.javaClass.getMethod("updatePosition").invoke(captured)
            Unit
        }
    }
}
