/*
 * Serializable item settings, where every field defaults to null, so absent keys decode as null.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class ItemProperty(
    val offersUrl: String? = null,
    val autoScroll: Boolean? = null,
    val showTime: Float? = null,
)
