/*
 * A State reporting a failed book retrieval, with code and message.
 */
package ru.calvovel.android.ralvifen.models

data class BooksRetrieveError(val code: Int, val message: String?) : State()
