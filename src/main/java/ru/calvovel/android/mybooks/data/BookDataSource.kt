/*
 * An empty generic base interface for book data sources, plus a save-error code.
 */
package ru.calvovel.android.mybooks.data

interface BookDataSource<K>

const val ERROR_SAVE_RESPONSE = -10
