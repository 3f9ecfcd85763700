/*
 * Wraps the A/B test payload under a top-level JSON "data" key for decoding.
 */
package ru.calvovel.android.network.foundation.models.abtests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VariqubeAbTestDataNetwork(@SerialName("data") val data: VarioqubAbTestNetwork)
