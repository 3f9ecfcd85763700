/*
 * Holds an error code and optional message; it is not a State.
 */
package ru.calvovel.android.ralvifen.models

data class DataError(
    val errorCode: Int,
    val errorMessage: String?
)
