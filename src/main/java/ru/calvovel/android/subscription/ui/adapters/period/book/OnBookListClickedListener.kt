/*
 * Callbacks for opening a whole book list by its title, or one book by id.
 */
package ru.calvovel.android.subscription.ui.adapters.period.book

interface OnBookListClickedListener {

    fun goToBookListClicked(title: CharSequence)
    fun onBookClicked(bookId: Long)
}
