/*
 * Declares a single hook for when a view holder is recycled.
 */
package ru.calvovel.android.booklist.ui.holders

interface ViewHolderRecycledCallback {
    fun onRecycled()
}
