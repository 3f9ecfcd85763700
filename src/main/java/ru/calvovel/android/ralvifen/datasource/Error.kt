package ru.calvovel.android.ralvifen.datasource

/**
 * Describes errors which occurred in data sources
 *
 * @param code error code
 * @param message error message
 */
internal data class Error<out T: Any>(val code: Int, val message: String): Response<T>()
