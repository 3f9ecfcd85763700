package ru.calvovel.android.shared.homepage.ui.holders.secretroom

/**
 * The smallest number of revealed books at which the book list may be opened.
 */
const val MIN_NUM_OF_REVEALED_BOOKS_FOR_OPENING_LIST = 1
