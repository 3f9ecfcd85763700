package slider.ui

import android.os.VibrationEffect

/**
 * The light tap that a slider tile plays on a long press: a 10 ms pulse, the light form that
 * makeHaptic uses too.
 */
internal object VibrationHelper {
    val lightImpactVibrationEffect: VibrationEffect
        get() = VibrationEffect.createOneShot(10L, VibrationEffect.DEFAULT_AMPLITUDE)
}
