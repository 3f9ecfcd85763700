@file:JvmName("SyncTextAndAudioBusinessLogicErrorKt")

package ru.calvovel.android.book.sync.position.domain.error

// The message is not passed on to the created failure.
fun syncTextAndAudioBusinessLogicError(
    message: String? = null
): SyncTextAndAudioFailure = SyncTextAndAudioFailure.BusinessLogicError(null)
