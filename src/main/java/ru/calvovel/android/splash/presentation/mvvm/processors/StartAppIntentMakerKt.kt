/*
 * Keys used by the start-intent logic: an analytics event name, an intent extra, and preference
 * keys for opened-book ids and the reader's native-library flag.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

internal const val PUSH_SUCCESS_CLICK = "push_success_click"
internal const val IN_APP_NOTIFICATION_TYPE = "inAppNotificationType"
internal const val OPENED_BOOK_HUBID = "ru.calvovel.android.reader.open.book.hubid"
internal const val LAST_OPENED_BOOK_HUBID = "ru.calvovel.android.reader.last.open.book.hubid"
internal const val READER_NO_NATIVE_LIBRARY = "ru.calvovel.android.reader.ReaderActivity.NoNativeLibrary"
