/*
 * Holds the error code and optional message of a failed data-source call.
 */
package ru.calvovel.android.ralvifen.datasource

data class BookDataSourceFailure(val code: Int, val message: String?)
