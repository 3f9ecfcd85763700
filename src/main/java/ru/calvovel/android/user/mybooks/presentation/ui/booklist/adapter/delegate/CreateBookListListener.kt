/*
 * Single-method callback that CreateBookListDelegateAdapter passes into each
 * CreateBookListViewHolder.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate

interface CreateBookListListener {
    fun onCreateListSelected()
}
