/*
 * Sealed root for homepage blocks, so kotlinx.serialization decodes each one polymorphically by
 * its serial name.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.Serializable

@Serializable
sealed interface BlockResponse
