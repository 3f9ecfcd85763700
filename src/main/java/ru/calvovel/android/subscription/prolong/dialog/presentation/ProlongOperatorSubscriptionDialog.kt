/*
 * Bottom sheet dialog that draws behind the system bars once attached. It turns off system-window
 * fitting on the window, container and coordinator, so only inset listeners react to insets.
 */
package ru.calvovel.android.subscription.prolong.dialog.presentation

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

import prolong.TopInsetMarginListener

class ProlongOperatorSubscriptionDialog(
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        findViewById<View>(R.id.container)?.let { container ->
            container.fitsSystemWindows = false

            // The layout's top margin, or 0 when there are no margin params, is captured once and
            // passed as the listener's topOffset.
            val topMargin = (container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            ViewCompat.setOnApplyWindowInsetsListener(container, TopInsetMarginListener(topOffset = topMargin))
        }
        findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
    }
}
