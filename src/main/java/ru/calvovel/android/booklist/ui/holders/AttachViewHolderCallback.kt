/*
 * Declares a single hook for a view holder's attach event.
 */
package ru.calvovel.android.booklist.ui.holders

interface AttachViewHolderCallback {
    fun onAttach()
}
