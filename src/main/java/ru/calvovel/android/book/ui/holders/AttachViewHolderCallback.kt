package ru.calvovel.android.book.ui.holders

/**
 * callback of attach holder view
 */
interface AttachViewHolderCallback {
    /**
     * Called when the holder's view is attached.
     */
    fun onAttach()
}
