/*
 * Tracks an elevation as an animated Dp value. animateElevation maps press, hover and focus to
 * their own elevations and anything else to the default, then animates toward that value.
 * snapElevation jumps straight to the value for the most recently requested interaction.
 * targetInteraction holds what was last asked for; lastInteraction holds where the animation
 * reached or was cut off.
 */
package androidx.compose.material

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class FloatingActionButtonElevationAnimatable(
    var defaultElevation: Float,
    var pressedElevation: Float,
    var hoveredElevation: Float,
    var focusedElevation: Float
) {
    val animatable = Animatable(defaultElevation.dp, Dp.VectorConverter)
    var targetInteraction: Interaction? = null
    var lastInteraction: Interaction? = null

    /**
     * Animate to the correct elevation for the given [interaction].
     *
     * @param interaction the [Interaction] that the elevation should reflect
     */
    suspend fun animateElevation(interaction: Interaction?) {
        val target =
            when (interaction) {
                is PressInteraction.Press -> pressedElevation
                is HoverInteraction.Enter -> hoveredElevation
                is FocusInteraction.Focus -> focusedElevation
                else -> defaultElevation
            }
        // Recorded before animating, so a cancelled animation still leaves snapElevation able to
        // reach the requested value.
        targetInteraction = interaction
        try {
            // Comparing against the target, not the current value, keeps a repeated request from
            // restarting a running animation.
            if (animatable.targetValue != target.dp) {
                animatable.animateElevation(target.dp, lastInteraction, interaction)
            }
        } finally {
            // Set in finally so it advances even when the animation is cancelled.
            lastInteraction = interaction
        }
    }

    /**
     * Immediately set the elevation to the target value for the current target interaction.
     */
    suspend fun snapElevation() {
        val target =
            when (targetInteraction) {
                is PressInteraction.Press -> pressedElevation
                is HoverInteraction.Enter -> hoveredElevation
                is FocusInteraction.Focus -> focusedElevation
                else -> defaultElevation
            }
        // When the target already matches, nothing snaps and lastInteraction is left unchanged.
        if (animatable.targetValue != target.dp) {
            try {
                animatable.snapTo(target.dp)
            } finally {
                lastInteraction = targetInteraction
            }
        }
    }
}
