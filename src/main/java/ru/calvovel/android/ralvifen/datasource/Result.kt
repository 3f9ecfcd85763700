package ru.calvovel.android.ralvifen.datasource

/**
 * Wrapper for response data received from data source
 *
 * @param data response data
 */
internal data class Result<out T>(val data: T) : Response<T>()
