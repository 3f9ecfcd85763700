/*
 * Extensions that turn window insets into view padding, plus a builder for a
 * WindowInsetsControllerCompat on a fragment's window. Each padding helper installs a listener via
 * ViewCompat.setOnApplyWindowInsetsListener, which replaces any listener already on the view. So
 * only the last helper applied to a given view takes effect. The listeners return the insets
 * unchanged, leaving them available to child views as well.
 */
package ru.calvovel.android.commons.ui

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

fun View.applyNavigationBarsInsets() {
    applyInsetPaddings(WindowInsetsCompat.Type.navigationBars())
}

fun View.applyStatusBarInsets() {
    applyInsetPaddings(WindowInsetsCompat.Type.statusBars())
}

/**
 * Top padding takes the system bars' top inset. Bottom padding uses the inset only when the
 * checker reports the navigation hidden: with a 48 px bottom inset, a shown navigation or a null
 * checker gives 0, and a hidden one gives 48. Left and right padding are left as they were.
 */
fun View.applySystemBarsInsets(bottomNavigationVisibilityController: BottomNavigationVisibilityChecker?) {
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        OnApplyWindowInsetsListener { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view?.updatePadding(
                bottom = systemBars.bottom.takeIf { bottomNavigationVisibilityController?.isBottomNavShowed() == false } ?: 0,
                top = systemBars.top
            )
            windowInsets
        }
    )
}

/**
 * requireActivity throws if the fragment is not attached to an activity, so call this only while
 * it is attached.
 */
fun Fragment.windowInsetsControllerCompat(view: View) = WindowInsetsControllerCompat(
    requireActivity().window,
    view
)

/**
 * Sets all four paddings to the given inset types, replacing any padding from the layout; type is
 * a WindowInsetsCompat.Type mask such as navigationBars().
 */
fun View.applyInsetPaddings(type: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        OnApplyWindowInsetsListener { view, windowInsets ->
            val inset = windowInsets.getInsets(type)
            view?.updatePadding(
                bottom = inset.bottom,
                top = inset.top,
                left = inset.left,
                right = inset.right
            )
            windowInsets
        }
    )
}
