/*
 * Two failure cases for getting a free book: a wrapped network failure, or a non-free book.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class GetFreeBookError {
    data class NetworkError(val networkFailure: NetworkFailure) : GetFreeBookError()
    object BookIsNotFree : GetFreeBookError()
}
