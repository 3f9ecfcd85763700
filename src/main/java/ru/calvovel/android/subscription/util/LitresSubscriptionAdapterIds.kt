/*
 * Declares negative Long constants; the ones from -10 to -15 are grouped under the period screen
 * heading.
 */
package ru.calvovel.android.subscription.util

const val DESCRIPTION = -3L

const val WHAT_CONTAINS = -2L

const val HEADER_ID = -1L

const val FREQUENT_QUESTIONS = -7L

//Period screen
const val PERIOD_HEADER_ITEM = -10L

const val PERIOD_FOOTER_ITEM = -11L

const val PERIOD_TOP_BUTTON_ITEM: Long = -12

const val PERIOD_TOP_CONGRATULATION_ITEM: Long = -13

const val PERIOD_TOP_ITEM: Long = -14

const val FOOTNOTE_ITEM: Long = -15
