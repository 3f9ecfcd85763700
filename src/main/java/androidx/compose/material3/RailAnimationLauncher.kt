/*
 * Packs an Animatable and a coroutine scope into a no-argument callback; each call launches a new
 * coroutine in that scope that animates the value to 0.
 */
package androidx.compose.material3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RailAnimationLauncher(
    val animatable: Animatable<Float, AnimationVector1D>,
    val scope: CoroutineScope,
) : () -> Unit {
    override operator fun invoke() {
        scope.launchModalWideNavRailAnimation(animatable)
    }
}

// The library's ModalWideNavigationRail back-cancel lambda: the predictive back progress animates back to 0.
private fun CoroutineScope.launchModalWideNavRailAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    // invoke returns without waiting; a later animateTo on the same Animatable cancels one still
    // running.
    launch { animatable.animateTo(0f) }
}
