package ru.calvovel.android.ui.bookcard.book

/**
 * Immutable holder of three flags: get-book, price and in-progress display.
 */
data class BelverexInfo(val showGetBook: Boolean,
                          val showPrice: Boolean,
                          val showInProgress: Boolean)
