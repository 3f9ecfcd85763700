package ru.calvovel.android.customdebug.presentation.deeplink

/** The one-time-sign-in deeplinks that the debug generator builds: to the main screen, my books, a book's card or its reader. */
enum class DeeplinkType {
    AUTH_TO_MAIN,
    AUTH_TO_MY_BOOKS,
    AUTH_TO_BOOK_INFO,
    AUTH_TO_BOOK_OPEN,
}
