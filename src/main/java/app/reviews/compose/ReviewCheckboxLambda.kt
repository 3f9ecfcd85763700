/*
 * Defines a no-op review callback and the animation spec used between checkbox toggle states.
 */
package app.reviews.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState
import ru.calvovel.android.reviews.ui.compose.ReviewType

val reviewTextIgnoredChange: (Long, Boolean, ReviewType) -> Unit = { _, _, _ -> }

object LitresCheckboxLambdas {

    val checkboxTransitionSpec: @Composable Transition.Segment<ToggleableState>.() -> FiniteAnimationSpec<Float> = {
        when {
            // Leaving Off switches at once; entering Off switches after a 100 ms delay through
            // snap(100); any other change, such as On to Indeterminate, animates over 100 ms.
            initialState == ToggleableState.Off -> snap()
            targetState == ToggleableState.Off -> snap(100)
            else -> tween(100)
        }
    }
}
