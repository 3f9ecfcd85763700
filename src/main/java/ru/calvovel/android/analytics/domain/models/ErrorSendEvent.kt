/*
 * RemotePostTypeResult variant that wraps a NetworkFailure; its toString gives the same text the
 * data class would generate.
 */
package ru.calvovel.android.analytics.domain.models

import ru.calvovel.android.network.foundation.utils.NetworkFailure

data class ErrorSendEvent(val networkFailure: NetworkFailure) : RemotePostTypeResult {
    override fun toString(): String {
        return "ErrorSendEvent(networkFailure=$networkFailure)"
    }
}
