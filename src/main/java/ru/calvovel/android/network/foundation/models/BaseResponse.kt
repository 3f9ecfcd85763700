/*
 * Common shape for responses that carry a typed payload and a numeric status.
 */
package ru.calvovel.android.network.foundation.models

import kotlinx.serialization.Serializable

@Serializable
abstract class BaseResponse<T> {
    abstract val payload: T
    abstract val status: Int
}
