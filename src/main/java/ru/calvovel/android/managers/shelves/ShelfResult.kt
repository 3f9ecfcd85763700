/*
 * Sealed base for shelf operation outcomes; out T makes results covariant in their value type.
 */
package ru.calvovel.android.managers.shelves

sealed class ShelfResult<out T>
