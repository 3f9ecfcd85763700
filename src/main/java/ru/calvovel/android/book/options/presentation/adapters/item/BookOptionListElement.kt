/*
 * Sealed root of every entry the options list can show.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

sealed interface BookOptionListElement
