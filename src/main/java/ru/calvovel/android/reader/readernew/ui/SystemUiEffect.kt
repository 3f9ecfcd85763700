/*
 * Builds the body of a disposable effect that keeps the screen on and puts the reader window into
 * immersive-sticky mode. It attaches ReaderInsetsListener to the decor view so that inset changes
 * re-measure the content, and reports the current orientation to the bridge as isLandscape.
 */
package ru.calvovel.android.reader.readernew.ui

import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

/**
 * The previous system UI visibility and requested orientation are read before any change, and they
 * go into the returned result along with the activity and deps. The immersive flag is OR-ed onto
 * the old visibility, so flags that were already set stay set.
 */
internal fun SystemUiEffect(
    activity: AppCompatActivity,
    bridge: ReaderBridge,
    sizeTracker: ReaderSizeTracker,
    deps: ReaderScreenDeps
): DisposableEffectScope.() -> DisposableEffectResult =
    {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val oldVisibility = activity.window.decorView.systemUiVisibility
        val oldOrientation = activity.requestedOrientation
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
            // System bars hidden this way reappear temporarily when the user swipes from the
            // screen edge.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        activity.window.decorView.systemUiVisibility =
            oldVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        ViewCompat.setOnApplyWindowInsetsListener(
            activity.window.decorView,
            ReaderInsetsListener(sizeTracker, activity, bridge)
        )
        bridge.reportUiSnapshot(UiSnapshotCopier(activity.resources.configuration.orientation))
        ReaderScreenEffectsReaderSystemUiEffectsLambdaInlinedOnDisposeClosure1x0x1(activity, oldVisibility, oldOrientation, deps)
    }
