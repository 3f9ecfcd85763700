/*
 * Compile-time numeric limits shared by the quotes feature's code.
 */
package ru.calvovel.android.quotes.utils

const val LOAD_MORE_QUOTES_THRESHOLD: Int = 5
const val QUOTE_CARD_MAX_TILT_DEGREE: Float = 15f
const val MIN_HORIZONTAL_DIFF: Int = 10
