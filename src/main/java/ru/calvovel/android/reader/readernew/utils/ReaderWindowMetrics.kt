/*
 * Works out the reader's effective orientation and the pixel size left for its content. In
 * multi-window mode, readerContentSize takes the size from display metrics. Otherwise it uses the
 * real display size in portrait or the decor view's measured size in landscape, and swaps the
 * sides to fit readerContentOrientation. It then subtracts display cutout insets, plus status bar
 * insets when asked.
 */
package ru.calvovel.android.reader.readernew.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Возвращает ориентацию, фактически используемую в ридере.
 *
 * Если в Activity явно задан [ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE],
 * возвращается [Configuration.ORIENTATION_LANDSCAPE]. Если ориентация не задана,
 * используется текущая ориентация [Configuration]. Во всех остальных случаях
 * возвращается [Configuration.ORIENTATION_PORTRAIT].
 */
fun Activity.readerContentOrientation(): Int {
    return when (requestedOrientation) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
            Configuration.ORIENTATION_PORTRAIT
        }

        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
            Configuration.ORIENTATION_LANDSCAPE
        }

        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED -> {
            this.resources.configuration.orientation
        }

        else -> Configuration.ORIENTATION_PORTRAIT
    }
}

@Suppress("DEPRECATION")
fun Activity.readerContentSize(needShowStatusBar: Boolean): Pair<Int, Int>? {
    val display = ContextCompat.getDisplayOrDefault(this)
    val isSplitScreen = isInMultiWindowMode

    val (screenWidth, screenHeight) = if (isSplitScreen) {
        val dm = DisplayMetrics().also { display.getMetrics(it) }
        Pair(dm.widthPixels, dm.heightPixels)
    } else {
        val orientation = readerContentOrientation()
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        val (w, h) = if (isPortrait) {
            Point().also { display.getRealSize(it) }.let { Pair(it.x, it.y) }
        } else {
            // The decor view's measured size is zero until the view has been measured, and the
            // zero check below handles that case.
            Pair(window.decorView.measuredWidth, window.decorView.measuredHeight)
        }
        // Swaps the sides to fit the orientation: portrait wants width no greater than height, so
        // a portrait reading of 2400×1080 becomes 1080×2400.
        if (if (isPortrait) w > h else h > w) {
            Pair(h, w)
        } else {
            Pair(w, h)
        }
    }

    // в сплитскрине и при нулевом размере инсеты не вычитаются
    val insets: Insets = if (isSplitScreen || screenWidth == 0 || screenHeight == 0) {
        Insets.NONE
    } else {
        // The mask always includes display cutouts and adds status bars only when
        // needShowStatusBar is true. Missing root insets count as none.
        ViewCompat.getRootWindowInsets(this.window.decorView)?.let { windowInsets ->
            var insetInfoMask = WindowInsetsCompat.Type.displayCutout()
            if (needShowStatusBar) {
                insetInfoMask = insetInfoMask or WindowInsetsCompat.Type.statusBars()
            }
            windowInsets.getInsets(insetInfoMask)
        } ?: Insets.NONE
    }
    val horizontalInsets = (insets.left + insets.right)
    val width = screenWidth - horizontalInsets
    val height = screenHeight - (insets.top + insets.bottom)

    // A zero width or height gives null, for example when the decor view measured 0×0 in
    // landscape.
    return if (width != 0 && height != 0) Pair(width, height) else null
}
