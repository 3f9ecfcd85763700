/*
 * Serializable version record whose empty defaults let absent fields still decode.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class AndroidVersionSdkData(
    val currentVersion: String = "",
    val warningVersion: String = "",
    val errorSet: Set<String> = emptySet(),
)
