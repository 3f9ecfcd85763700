/*
 * Shows snackbar messages from a resource id or text, and reader parse errors.
 */
package ru.calvovel.android.commons.di

interface SnackbarDependencyProvider {
    fun showMessage(messageResId: Int)
    fun showMessage(message: String)
    fun showReaderParseErrorSnackbar(messageString: String, bookId: Long)
}
