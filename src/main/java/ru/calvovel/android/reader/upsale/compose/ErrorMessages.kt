package ru.calvovel.android.reader.upsale.compose

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

/**
 * The texts of the upsell error state: a title, and a description where one is shown.
 */
enum class ErrorMessages(
    @StringRes val errorTitle: Int,
    @StringRes val errorDescription: Int?,
) {
    HTTP_FAILURE(R.string.error_something_went_wrong_try_again, null),
    NO_CONNECTION(R.string.no_internet_connection, null),
    NO_CONNECTION_BUT_HAS_DOWNLOADED_BOOKS(R.string.no_internet_connection, R.string.no_internet_connection_my_books),
}
