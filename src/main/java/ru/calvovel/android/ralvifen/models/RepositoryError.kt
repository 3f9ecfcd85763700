/*
 * Carries an error code and message as a State subtype.
 */
package ru.calvovel.android.ralvifen.models

data class RepositoryError(
    val code: Int,
    val message: String
) : State()
