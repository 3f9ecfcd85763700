package ru.calvovel.android.managers.adult_content

import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * A failed check is skipped silently, as without a connection; the next login checks again.
 */
object CheckAdultContentError : LTCatalitClient.ErrorHandler {
    override fun handleError(errorCode: Int, errorMessage: String?) {
    }
}
