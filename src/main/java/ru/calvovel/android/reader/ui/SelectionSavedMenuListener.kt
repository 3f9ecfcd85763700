/*
 * Runs after the saved-note animation ends or is cancelled, and always resets the card. It hides
 * the menu only if the menu was hidden before the save, animations were enabled, and the menu is
 * still shown.
 */
package ru.calvovel.android.reader.ui

import android.animation.Animator

class SelectionSavedMenuListener(private val helper: SelectionHelper, private val wasMenuShown: Boolean, private val animationsDisabled: Boolean) {
    fun hideMenu(animation: Animator) {
        helper.resetSelectionView()
        if (helper.readerViewActivity.isMenuShown() && !wasMenuShown && !animationsDisabled) {
            helper.readerViewActivity.hideMenu()
        }
    }
}
