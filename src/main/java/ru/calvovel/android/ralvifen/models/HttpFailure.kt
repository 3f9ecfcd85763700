package ru.calvovel.android.ralvifen.models

import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * The server answered a book list request with an HTTP error.
 */
data class HttpFailure(val failure: NetworkFailure.HttpFailure) : State()
