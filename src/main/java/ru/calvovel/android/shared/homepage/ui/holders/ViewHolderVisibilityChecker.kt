/*
 * A lambda can implement this check of whether a position is visible.
 */
package ru.calvovel.android.shared.homepage.ui.holders

fun interface ViewHolderVisibilityChecker {
    fun isVisible(position: Int): Boolean
}
