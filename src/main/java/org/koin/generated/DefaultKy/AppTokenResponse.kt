/*
 * Serializable response holding an optional success flag and token data.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
public data class AppTokenResponse(
    public val success: Boolean? = null,
    public val data: AppTokenData? = null,
)
