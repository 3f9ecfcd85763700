/*
 * Pairs an access token string with its link information so both travel together.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.LinkInformation

internal class AccessTokenLinkInfo(
    val accessToken: String,
    val linkInformation: LinkInformation
)
