package ru.calvovel.android.ralvifen.datasource

/**
 * Abstract type of response which can be received from data source
 *
 */
sealed class Response<out T>
