/*
 * Callback for a sort change, passing the chosen position as an int.
 */
package ru.calvovel.android.ui.fragments.authorbookslist

interface OnAuthorSortChanged {
    fun onSortChanged(position: Int)
}
