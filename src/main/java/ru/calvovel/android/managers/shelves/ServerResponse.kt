/*
 * Success variant of ShelfResult, carrying a value of type T.
 */
package ru.calvovel.android.managers.shelves

data class ServerResponse<T>(val value: T) : ShelfResult<T>()
