/*
 * Single shared success outcome for operations that return no value.
 */
package ru.calvovel.android.managers.shelves

object ShelfSuccess : ShelfResult<Unit>()
