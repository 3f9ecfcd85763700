/*
 * Tells whether the row at a given adapter position is visible.
 */
package ru.calvovel.android.commons.ui.list

interface ViewHolderVisibilityChecker {

    fun isVisible(position: Int): Boolean
}
