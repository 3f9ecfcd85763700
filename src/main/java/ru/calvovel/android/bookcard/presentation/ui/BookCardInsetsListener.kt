/*
 * Positions the book card's floating controls clear of the system bars whenever window insets
 * arrive. The top system-bar inset plus a fixed offset becomes the top margin of the back, menu
 * and favourite icons. A bottom margin for the three action buttons is picked by asking the
 * hosting activity whether its bottom navigation is shown. Margins are applied through the
 * fragment's update helpers, and the insets are passed on unchanged.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker

/**
 * topOffset does double duty: it is added to the top inset and also serves on its own as the
 * bottom margin.
 */
class BookCardInsetsListener(val topOffset: Int, val fragment: BookCardFragment) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val systemBottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Only the top edge of the system-bar insets is used, e.g. a 24px status bar with
        // topOffset 16 gives a 40px top margin.
        val topMargin = systemWindowInsets.top + topOffset

        fragment.updateTopMargin(topMargin, fragment.binding.imageViewBookCardBack)
        fragment.updateTopMargin(topMargin, fragment.binding.imageViewBookCardMenu)
        fragment.updateTopMargin(topMargin, fragment.binding.imageViewBookCardFavourite)

        // The navigation bar inset is used only when the bottom navigation is hidden
        val bottomMargin = when (val activity = fragment.activity) {
            is BottomNavigationVisibilityChecker -> if (activity.isBottomNavShowed()) topOffset else systemBottomInsets.bottom
            else -> topOffset
        }
        fragment.updateBottomMargin(bottomMargin, fragment.binding.buttonBookCardMainAction)
        fragment.updateBottomMargin(bottomMargin, fragment.binding.buttonBookCardTrial)
        fragment.updateBottomMargin(bottomMargin, fragment.binding.buttonBookCardReadBySubscription)

        // Returning the insets as received leaves them unconsumed, so other views still see them.
        return insets
    }
}
