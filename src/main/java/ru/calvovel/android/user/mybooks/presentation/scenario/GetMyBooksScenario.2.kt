package ru.calvovel.android.user.mybooks.presentation.scenario

/**
 * Relative path that asks only for the single most recently finished book, since limit is fixed at
 * 1.
 */
const val LAST_READ_BOOK_URL =
    "/api/users/me/arts/finished?limit=1"
