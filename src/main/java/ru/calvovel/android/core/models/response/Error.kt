/*
 * Failure branch of Response, carrying an integer code and a message but no data.
 */
package ru.calvovel.android.core.models.response

data class Error<T>(
    val code: Int,
    val message: String
) : Response<T>()
