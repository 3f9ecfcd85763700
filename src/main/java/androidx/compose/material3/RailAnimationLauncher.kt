package androidx.compose.material3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps this call as a plain () -> Unit so it can be passed where a callback is expected.
 */
class RailAnimationLauncher(
    val animatable: Animatable<Float, AnimationVector1D>,
    val scope: CoroutineScope,
) : () -> Unit {
    override operator fun invoke() {
        scope.launchModalWideNavRailAnimation(animatable)
    }
}
