/*
 * Receives a basic dialog's button clicks; only the positive click carries a book id.
 */
package ru.calvovel.android.core.di

interface BasicDialogCallbackListener {
    fun onPositiveButtonClicked(bookId: Long)
    fun onNegativeButtonClicked()
}
