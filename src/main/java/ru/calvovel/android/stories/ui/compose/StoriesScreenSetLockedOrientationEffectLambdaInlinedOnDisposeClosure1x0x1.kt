/*
 * When the Compose effect is disposed, writes the stored orientation value back to the activity's
 * requested orientation.
 */
package ru.calvovel.android.stories.ui.compose

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

class StoriesScreenSetLockedOrientationEffectLambdaInlinedOnDisposeClosure1x0x1(private val activity: Activity, private val orientation: Int) :
     DisposableEffectResult {

     override fun dispose() {
          activity.requestedOrientation = orientation
     }
}
