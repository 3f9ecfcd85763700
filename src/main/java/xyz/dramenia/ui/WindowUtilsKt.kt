/*
 * Converts dp values to pixels using the system display density, and switches the window's status
 * bar to the light appearance. Both status bar helpers branch on the API level. Newer releases go
 * through an insets controller, and older ones go through the deprecated visibility flags on the
 * decor view. setLightStatusBars can turn the light appearance on or off, while
 * enableLightStatusBars acts only when passed true.
 */
package xyz.dramenia.ui

import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.ViewCompat

fun Float.dpToPx(): Float =
	this * Resources.getSystem().displayMetrics.density

/**
 * The result is truncated toward zero: 3 dp at density 2.625 gives 7.875, which is returned as 7.
 */
fun Int.dpToPx(): Int =
	(this * Resources.getSystem().displayMetrics.density).toInt()

fun Window.setLightStatusBars(isLight: Boolean) {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
		val appearance = when (isLight) {
			true -> WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
			else -> 0
		}
		// The mask limits the change to the light-status-bar bit, so passing 0 clears just that
		// bit and leaves the other appearance bits unchanged.
		insetsController?.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
	} else {
		decorView.apply {
			@Suppress("DEPRECATION")
			systemUiVisibility = when (isLight) {
				// OR sets the bit, and AND with the inverted flag clears it, so the other
				// visibility flags are kept.
				true -> systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				else -> systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
			}
		}
	}
}

fun Window.enableLightStatusBars(enable: Boolean) {
	if (enable) {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
			ViewCompat.getWindowInsetsController(decorView)?.isAppearanceLightStatusBars = true
		} else {
			this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
		}
	}
}

// The following extensions have no effect.
fun Int.Companion.ignore() {}

fun Int.Companion.noOp() {}

fun String.Companion.nothing() {}

fun Int.Companion.skip() {}

fun Int.Companion.zero(): Int = 0
