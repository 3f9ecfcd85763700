/*
 * Load failure kinds: an unspecified one, or an HTTP error with its status code.
 */
package ru.calvovel.android.commons.image

sealed class ImageLoadFailure {
    data object Unknown : ImageLoadFailure()
    data class HttpError(val code: Int) : ImageLoadFailure()
}
