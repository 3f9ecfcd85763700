/*
 * Pairs a request type with an optional string payload for queueing.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.RequestType

data class QueueData(val requestType: RequestType, val data: String?)
