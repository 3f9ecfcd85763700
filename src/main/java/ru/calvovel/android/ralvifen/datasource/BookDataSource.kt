package ru.calvovel.android.ralvifen.datasource

/**
 * Base interface for all book data sources.
 */
interface BookDataSource<K>

/**
 * Failure code used when a response could not be saved; negative so it stays apart from the codes
 * reported by the server.
 */
const val ERROR_SAVE_RESPONSE = -10
