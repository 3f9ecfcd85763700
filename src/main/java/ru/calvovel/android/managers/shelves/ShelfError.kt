/*
 * Failure variant of ShelfResult, holding only an integer error code.
 */
package ru.calvovel.android.managers.shelves

data class ShelfError<T : Any>(val code: Int) : ShelfResult<T>()
